/*
 * Feeds a RecyclerView with a banner header at position 0 followed by one row per article, so
 * every article index is the adapter position minus one. getItemViewType picks the row kind from
 * each article, onCreateViewHolder inflates the matching layout and ButterKnife-bound holder, and
 * onBindViewHolder fills it with title, author, date, read count and photos loaded through
 * GlideUtil. Each article row gets this adapter as click listener and its position as tag, which
 * onClick hands to the OnItemClickListener. The header plays the imgs list as a banner whose
 * clicks open WebviewActivity with the matching bannerlist URL.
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
import com.fl.bhl.app.mode.AuthorNew;
import com.fl.bhl.app.mode.Banner;
import com.fl.bhl.app.util.GlideImageLoader;
import com.fl.bhl.app.util.GlideUtil;
import com.fl.bhl.app.util.OnItemClickListener;
import com.fl.bhl.app.view.activity.WebviewActivity;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class AuthorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * The list passed to the constructor, kept by reference; rows follow its order, shifted down
     * one by the header.
     */
    private List<AuthorNew.DataBean.ArticleBean> mDatas;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View view;
    /**
     * Image URLs for the header banner; read when position 0 binds, so it must be set before the
     * header is bound.
     */
    private List<String> imgs;
    /**
     * Banner entries matched to imgs by index: a click on slide i opens the URL of entry i, so
     * this list must be in the same order and at least as long.
     */
    private List<Banner.DataBean> bannerlist;

    public void setBannerlist(List<Banner.DataBean> bannerlist) {
        this.bannerlist = bannerlist;
    }

    public List<String> getImgs() {
        return imgs;
    }
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public AuthorAdapter(Context mContext, List<AuthorNew.DataBean.ArticleBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Header is type 0; articles are typed by the entry at position − 1, with newsType "2" checked
     * first. E.g. an article with newsType "2" and three photos gives 3, one with another newsType
     * and two photos gives 2, and one with zero or one photo gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            if (mDatas.get(position - 1).getNewsType().equals("2")) {
                return 3;
            } else if (mDatas.get(position - 1).getTitleResourcePhotoList().size() > 1) {
                return 2;
            } else {
                return 1;
            }
        }

    }

    /**
     * Maps view types 0 to 3 to the header, single-picture, multi-picture and big-picture layouts;
     * only article rows register this adapter as click listener, so a tap on the header row never
     * reaches onItemClick.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_head, parent, false);
                holder = new HeadView(view);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_item, parent, false);
                holder = new ViewHolder(view);
                view.setOnClickListener(this);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_pic_item, parent, false);
                holder = new ViewHolderPic(view);
                view.setOnClickListener(this);
                break;
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_pic_item_big, parent, false);
                holder = new ViewHolderPicBig(view);
                view.setOnClickListener(this);
                break;

        }
        return holder;

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tag carries the adapter position for onClick; it is set on every bind because a
        // recycled view moves to a new position.
        holder.itemView.setTag(position);
        if (position != 0) {
            switch (getItemViewType(position)) {
                case 1:
                    final ViewHolder viewHolder = (ViewHolder) holder;
                    // With no photo the image view is hidden, else shown again, since a recycled
                    // row may still carry the other state.
                    if (mDatas.get(position - 1).getTitleResourcePhotoList().size() == 0) {
                        viewHolder.img.setVisibility(View.GONE);

                    } else {
                        viewHolder.img.setVisibility(View.VISIBLE);
                        GlideUtil.setImgUrl(mContext, mDatas.get(position - 1).getTitleResourcePhotoList().get(0).getPhotoUrl(), viewHolder.img);

                    }
                    // The label view shows the author and the acthor view the update date; the
                    // read count gets a text suffix.
                    viewHolder.tvTitle.setText(mDatas.get(position - 1).getTitle());
                    viewHolder.label.setText(mDatas.get(position - 1).getAuthor());
                    viewHolder.acthor.setText(mDatas.get(position - 1).getUpdateDate());
                    viewHolder.tvTime.setText(mDatas.get(position - 1).getReadTime() + "阅读");

                    break;
                case 2:
                    ViewHolderPic viewpic = (ViewHolderPic) holder;
                    // Each photo count loads that many slots, starting from imgPic1, up to three; a
                    // slot without a photo is cleared of a recycled row's picture.
                    switch (mDatas.get(position - 1).getTitleResourcePhotoList().size()) {
                        case 1:
                            GlideUtil.setImgUrl(mContext, mDatas.get(position - 1).getTitleResourcePhotoList().get(0).getPhotoUrl(), viewpic.imgPic1);

                            break;
                        case 2:
                            GlideUtil.setImgUrl(mContext, mDatas.get(position - 1).getTitleResourcePhotoList().get(0).getPhotoUrl(), viewpic.imgPic1);
                            GlideUtil.setImgUrl(mContext, mDatas.get(position - 1).getTitleResourcePhotoList().get(1).getPhotoUrl(), viewpic.imgPic2);
                            Glide.with(mContext).clear(viewpic.imgPic3);

                            break;
                        default:
                            GlideUtil.setImgUrl(mContext, mDatas.get(position - 1).getTitleResourcePhotoList().get(0).getPhotoUrl(), viewpic.imgPic1);
                            GlideUtil.setImgUrl(mContext, mDatas.get(position - 1).getTitleResourcePhotoList().get(1).getPhotoUrl(), viewpic.imgPic2);
                            GlideUtil.setImgUrl(mContext, mDatas.get(position - 1).getTitleResourcePhotoList().get(2).getPhotoUrl(), viewpic.imgPic3);

                            break;

                    }
                    viewpic.tvTitle.setText(mDatas.get(position - 1).getTitle());
                    viewpic.label.setText(mDatas.get(position - 1).getAuthor());
                    viewpic.acthor.setText(mDatas.get(position - 1).getUpdateDate());
                    // Same read-count suffix as the big-picture row, longer than the one used for
                    // type 1.
                    viewpic.tvTime.setText(mDatas.get(position - 1).getReadTime() + "次人阅读");

                    break;
                case 3:
                    ViewHolderPicBig viewpicBig = (ViewHolderPicBig) holder;
                    // Type 3 is chosen by newsType alone, so the photo list may be empty; the
                    // image is loaded only when one exists, else cleared.
                    if (mDatas.get(position - 1).getTitleResourcePhotoList().size() > 0) {
                        GlideUtil.setImgUrl(mContext, mDatas.get(position - 1).getTitleResourcePhotoList().get(0).getPhotoUrl(), viewpicBig.imgPic1);

                    } else {
                        Glide.with(mContext).clear(viewpicBig.imgPic1);
                    }
                    viewpicBig.tvTitle.setText(mDatas.get(position - 1).getTitle());
                    viewpicBig.label.setText(mDatas.get(position - 1).getAuthor());
                    viewpicBig.acthor.setText(mDatas.get(position - 1).getUpdateDate());
                    viewpicBig.tvTime.setText(mDatas.get(position - 1).getReadTime() + "次人阅读");

                    break;

            }
        } else {
            HeadView headView = (HeadView) holder;
            // An empty imgs list hides the banner; otherwise setBanner configures and restarts it
            // on every header bind.
            if (imgs.size() > 0) {
                headView.viewPager.setVisibility(View.VISIBLE);
                setBanner(headView.viewPager);
            } else {
                headView.viewPager.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty article list still yields one row.
        return mDatas.size() + 1;
    }

    @Override
    public void onClick(View view) {
        // The position passed on includes the header, so the article is mDatas.get(position − 1);
        // with no listener set, clicks are ignored.
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * Row for type 1: optional thumbnail plus title, time, label and acthor texts, bound by
     * ButterKnife in the constructor.
     */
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Header row holding only the banner view.
     */
    class HeadView extends RecyclerView.ViewHolder {
        @BindView(R.id.viewpager)
        com.youth.banner.Banner viewPager;

        HeadView(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Row for type 3: one large image and the same four text views.
     */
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

        ViewHolderPicBig(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    /**
     * Row for type 2: up to three image slots plus the four text views.
     */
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

        ViewHolderPic(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Builds and starts the banner from imgs with GlideImageLoader, depth-page transitions and
     * autoplay; it runs on each header bind, so the settings and listener are applied again each
     * time.
     */
    private void setBanner(com.youth.banner.Banner banner) {
        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(imgs);
        //设置轮播的动画效果,内含多种特效,可点入方法内逐一体验使用.
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播间隔时间
        banner.isAutoPlay(true);
        // 3000 ms, so each slide shows for three seconds before the next.
        banner.setDelayTime(3000);
        //设置指示器的位置，小点点，居中显示
        banner.setIndicatorGravity(6);
        //设置点击监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The slide position indexes bannerlist, so the two lists must line up; the page
                // opens with a fixed from marker, an empty id and the entry's getAdveUrl value.
                Intent intent = new Intent(mContext, WebviewActivity.class);
                intent.putExtra("from", "guanggao");
                intent.putExtra("id", "");
                intent.putExtra("url", bannerlist.get(position).getAdveUrl());
                mContext.startActivity(intent);

            }
        });
        //轮播图开启
        banner.start();
    }
}
