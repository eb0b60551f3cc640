/*
 * Feeds a RecyclerView with a news list headed by an image carousel: row 0 is always the header,
 * and row n shows news item n-1. getItemViewType picks one of four row kinds from the item's type
 * and photo count, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it. Row clicks go through the adapter's own onClick, which reports the
 * row position stored as the item view's tag, while author-label clicks open MineActivity with the
 * author id. The news list, imgs and bannerlist are kept by reference and read at bind time.
 */
package com.fl.bhl.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fl.bhl.app.R;
import com.fl.bhl.app.mode.Banner;
import com.fl.bhl.app.mode.News;
import com.fl.bhl.app.util.GlideImageLoader;
import com.fl.bhl.app.util.GlideUtil;
import com.fl.bhl.app.util.OnItemClickListener;
import com.fl.bhl.app.view.activity.MineActivity;
import com.fl.bhl.app.view.activity.WebviewActivity;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Also serves as the click listener for every content row view; the header row is given no row
 * click.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View
        .OnClickListener {
    private Context mContext;
    private List<News.DataBean> mDatas;
    /**
     * URLs shown in the carousel; the header hides the carousel when this list is empty.
     */
    private List<String> imgs;
    /**
     * Click targets for the carousel, indexed by the clicked page position.
     */
    private List<Banner.DataBean> bannerlist;
    /**
     * Holds only the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    private View view;
    /**
     * May stay null, in which case row clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;


    public void setBannerlist(List<Banner.DataBean> bannerlist) {
        this.bannerlist = bannerlist;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public NewsAdapter(Context mContext, List<News.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 定义类型
    @Override
    public int getItemViewType(int position) {
        // Returns 0 for the header, 3 when newsType is "2", 2 when there is more than one photo,
        // and 1 otherwise. For example, position 4 reads mDatas[3]; with newsType "1" and two
        // photos it yields 2. The newsType test comes first, so a type "2" item with three photos
        // still gets the big layout.
        if (position == 0) {
            return 0;
        } else {
            if (mDatas.get(position - 1).getNewsType().equals("2")) {
                return 3;
            } else {
                if (mDatas.get(position - 1).getTitleResourcePhotoList().size() > 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        }
    }

    // 1. 定义主要的Item View ,  含有一张图片 click 默认的

    // 2.定义 三张图片的 ViewHolder

    //3. 定义 大图的 ViewHolder


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.layout_hot)
        LinearLayout layoutHot;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.acthor)
        TextView acthor;

        /**
         * ButterKnife binds the fields before label is touched; the label listener set here is
         * replaced whenever onBindViewHolder sets its own.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(mContext, MineActivity.class);
                    it.putExtra("id", mDatas.get((Integer) view.getTag()).getAuthorId());
                    mContext.startActivity(it);
                }
            });
        }
    }


    class ViewHolderPic extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_pic1)
        ImageView imgPic1;
        @BindView(R.id.img_pic2)
        ImageView imgPic2;
        @BindView(R.id.img_pic3)
        ImageView imgPic3;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.acthor)
        TextView acthor;

        /**
         * Same setup as ViewHolder, for the three-picture row; its label listener is likewise
         * overwritten on each bind.
         */
        ViewHolderPic(View view) {
            super(view);
            ButterKnife.bind(this, view);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(mContext, MineActivity.class);
                    it.putExtra("id", mDatas.get((Integer) view.getTag()).getAuthorId());
                    mContext.startActivity(it);
                }
            });
        }
    }

    class ViewHolderPicBig extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_pic1)
        ImageView imgPic1;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.acthor)
        TextView acthor;

        /**
         * Sets no label listener; onBindViewHolder attaches one on each bind.
         */
        ViewHolderPicBig(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeadView extends RecyclerView.ViewHolder {
        /**
         * The header's only widget is this carousel from news_head.
         */
        @BindView(R.id.viewpager)
        com.youth.banner.Banner viewPager;

        HeadView(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for a viewType outside 0 to 3, but getItemViewType only produces those four
        // values.
        RecyclerView.ViewHolder vHolder = null;
        switch (viewType) {
            case 0:
                // The header row gets no click listener, so it never reaches onClick.
                view = LayoutInflater.from(mContext).inflate(R.layout.news_head, parent, false);
                vHolder = new HeadView(view);
                break;


            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_item, parent, false);
                vHolder = new ViewHolder(view);
                // Content rows route clicks to this adapter's onClick, which reads the tag that
                // onBindViewHolder writes.
                view.setOnClickListener(this);
                break;

            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_pic_item, parent, false);
                vHolder = new ViewHolderPic(view);
                view.setOnClickListener(this);
                break;

            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_pic_item_big, parent,
                        false);
                vHolder = new ViewHolderPicBig(view);
                view.setOnClickListener(this);
                break;


        }

        return vHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tag is the adapter position with the header counted, so the first news item carries
        // tag 1 rather than 0; onClick passes this value on unchanged.
        holder.itemView.setTag(position);
        // Every content row reads mDatas at position - 1 to skip the header.
        if (position != 0) {
            switch (getItemViewType(position)) {
                case 1:

                    ViewHolder vh1 = (ViewHolder) holder;
                    // A one-picture row can have zero photos, since type 1 covers counts of 0 and
                    // 1. The image is hidden then, and shown again when a recycled row gets a
                    // photo.
                    if (mDatas.get(position - 1).getTitleResourcePhotoList().size() == 0) {
                        vh1.img.setVisibility(View.GONE);
                    } else {
                        vh1.img.setVisibility(View.VISIBLE);
                        GlideUtil.setImgUrl(mContext,mDatas.get(position - 1).getTitleResourcePhotoList().get(0).getPhotoUrl(),vh1.img);

                    }
                    // Text mapping is the same for all three content kinds: title, author, update
                    // date and read count go to tvTitle, label, acthor and tvTime, and the read
                    // count gets a fixed text suffix.
                    vh1.tvTitle.setText(mDatas.get(position - 1).getTitle());
                    vh1.label.setText(mDatas.get(position - 1).getAuthor());
                    vh1.acthor.setText(mDatas.get(position - 1).getUpdateDate());
                    vh1.tvTime.setText(mDatas.get(position - 1).getReadTime() + "阅读");


                    break;
                case 2:
                    ViewHolderPic vh2 = (ViewHolderPic) holder;
                    // Only the first three photos are loaded; any beyond the third are ignored, and a
                    // third slot without a photo is cleared.
                    switch (mDatas.get(position - 1).getTitleResourcePhotoList().size()) {
                        case 1:

                            GlideUtil.setImgUrl(mContext,mDatas.get(position - 1).getTitleResourcePhotoList().get(0).getPhotoUrl(),vh2.imgPic1);
                            break;
                        case 2:
                            GlideUtil.setImgUrl(mContext,mDatas.get(position - 1).getTitleResourcePhotoList().get(0).getPhotoUrl(),vh2.imgPic1);
                            GlideUtil.setImgUrl(mContext,mDatas.get(position - 1).getTitleResourcePhotoList().get(1).getPhotoUrl(),vh2.imgPic2);
                            Glide.with(mContext).clear(vh2.imgPic3);
                            break;
                        default:
                            GlideUtil.setImgUrl(mContext,mDatas.get(position - 1).getTitleResourcePhotoList().get(0).getPhotoUrl(),vh2.imgPic1);
                            GlideUtil.setImgUrl(mContext,mDatas.get(position - 1).getTitleResourcePhotoList().get(1).getPhotoUrl(),vh2.imgPic2);
                            GlideUtil.setImgUrl(mContext,mDatas.get(position - 1).getTitleResourcePhotoList().get(2).getPhotoUrl(),vh2.imgPic3);
                            break;
                    }

                    vh2.tvTitle.setText(mDatas.get(position - 1).getTitle());
                    vh2.label.setText(mDatas.get(position - 1).getAuthor());
                    vh2.acthor.setText(mDatas.get(position - 1).getUpdateDate());
                    vh2.tvTime.setText(mDatas.get(position - 1).getReadTime() + "阅读");
                    break;
                case 3:
                    ViewHolderPicBig vh3 = (ViewHolderPicBig) holder;
                    // The big layout can be chosen with no photos, so the image load is guarded by
                    // the size check, and a recycled row's picture is cleared.
                    if (mDatas.get(position - 1).getTitleResourcePhotoList().size() > 0)
                        GlideUtil.setImgUrl(mContext,mDatas.get(position-1).getTitleResourcePhotoList().get(0).getPhotoUrl(),vh3.imgPic1);
                    else
                        Glide.with(mContext).clear(vh3.imgPic1);
                    vh3.tvTitle.setText(mDatas.get(position - 1).getTitle());
                    vh3.label.setText(mDatas.get(position - 1).getAuthor());
                    vh3.acthor.setText(mDatas.get(position - 1).getUpdateDate());
                    vh3.tvTime.setText(mDatas.get(position - 1).getReadTime() + "阅读");
                    break;
            }
        } else {
            HeadView hv = (HeadView) holder;
            // imgs must be set through setImgs before the header binds, because its size decides
            // whether the carousel is shown; an empty list hides it and skips setBanner.
            if (imgs.size() > 0) {
                hv.viewPager.setVisibility(View.VISIBLE);
                // The carousel is reconfigured and restarted each time the header binds, not only
                // when it is created.
                setBanner(hv.viewPager);
            } else {
                hv.viewPager.setVisibility(View.GONE);
            }

        }

        // 设置点击事件

        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).label.setOnClickListener(new View.OnClickListener() {
                // This bind-time listener replaces the one from the constructor, since a view
                // keeps a single click listener. It captures this bind's position, so the author
                // id comes from mDatas at position - 1.
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(mContext, MineActivity.class);
                    it.putExtra("id", mDatas.get(position-1).getAuthorId());
                    mContext.startActivity(it);
                }
            });
        }else if(holder instanceof ViewHolderPic){
            ((ViewHolderPic) holder).label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(mContext, MineActivity.class);
                    it.putExtra("id", mDatas.get(position-1).getAuthorId());
                    mContext.startActivity(it);
                }
            });
        }else if(holder instanceof ViewHolderPicBig){
            ((ViewHolderPicBig) holder).label.setOnClickListener(new View.OnClickListener() {
                // Big-picture rows get their only label listener here, because ViewHolderPicBig's
                // constructor sets none.
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(mContext, MineActivity.class);
                    it.putExtra("id", mDatas.get(position-1).getAuthorId());
                    mContext.startActivity(it);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 10 news items give 11 rows, and an empty list still shows
        // the header.
        return mDatas.size() + 1;
    }


    @Override
    public void onClick(View view) {
        // Row clicks are dropped until setOnItemClickListener has been called.
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取数据 这里获取的是子View也即是item的位置
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }



    /**
     * Runs on every header bind, so each bind hands the current imgs list and a fresh click
     * listener to the same banner widget.
     */
    private void setBanner(com.youth.banner.Banner viewPager) {
        // 设置轮播属性
        viewPager.setBannerStyle(1);

        viewPager.setImageLoader(new GlideImageLoader());
        viewPager.setImages(imgs);

        viewPager.setBannerAnimation(Transformer.DepthPage);


        //设置是否自动轮播
        viewPager.isAutoPlay(true);
        //设置轮播时间
        viewPager.setDelayTime(3000);
        //设置指示器位置
        viewPager.setIndicatorGravity(6);

        viewPager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only emptiness is checked, so the clicked page position must be a valid index
                // into bannerlist. Because the pages come from imgs, the two lists need the same
                // length and order. An empty bannerlist makes clicks do nothing.
                if (bannerlist.size() > 0) {
                    Intent it = new Intent(mContext, WebviewActivity.class);
                    it.putExtra("from", "guanggao");
                    it.putExtra("url", bannerlist.get(position).getAdveUrl());
                    mContext.startActivity(it);
                }

            }
        });
        // banner设置方法全部调用完毕时最后调用
        viewPager.start();
    }


}
