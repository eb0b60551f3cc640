/*
 * Binds News.DataBean articles to one of three row layouts and routes taps two ways.
 * getItemViewType picks the kind from each bean, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder recomputes the kind to decide which image views to fill, so all three must
 * agree on the numbers 1, 2 and 3. A tap on the row passes its bound position to the
 * OnItemClickListener, while a tap on the author label starts MineActivity with the author's id.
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
import android.widget.TextView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.mode.News;
import com.fl.bhl.app.util.GlideUtil;
import com.fl.bhl.app.util.OnItemClickListener;
import com.fl.bhl.app.view.activity.MineActivity;

import java.util.List;

/**
 * News rows without a header, so adapter position p shows mDatas item p. Row kinds as in
 * NewsAdapter: 3 (big picture) when newsType is "2", 2 (three pictures) for two or more photos,
 * otherwise 1 (one picture or none).
 */
public class NewsAdapter2 extends RecyclerView.Adapter<NewsAdapter2.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<News.DataBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public NewsAdapter2(Context mContext, List<News.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item needs a non-null newsType and photo list, since both are dereferenced here.
        // newsType is checked first, so a type "2" article with five photos still gets the big
        // layout.
        if (mDatas.get(position).getNewsType().equals("2")) {
            return 3;
        } else if (mDatas.get(position).getTitleResourcePhotoList().size() > 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case 2:
                layout = R.layout.news_pic_item;
                break;
            case 3:
                layout = R.layout.news_pic_item_big;
                break;
            default:
                layout = R.layout.news_item;
                break;
        }
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        // Rows are wired once at creation; the position tag set in onBindViewHolder tells onClick
        // which item was tapped.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final News.DataBean bean = mDatas.get(position);
        List<News.DataBean.TitleResourcePhotoListBean> photos = bean.getTitleResourcePhotoList();
        // Recomputing the kind from the same bean gives the type this holder was created for, so
        // the image views used below exist in its layout.
        switch (getItemViewType(position)) {
            case 1:
                // Visibility is set on both branches because holders are reused: a row that hid
                // its picture would otherwise stay hidden when rebound to an article with a photo.
                if (photos.size() == 0) {
                    holder.img.setVisibility(View.GONE);
                } else {
                    holder.img.setVisibility(View.VISIBLE);
                    GlideUtil.setImgUrl(mContext, photos.get(0).getPhotoUrl(), holder.img);
                }
                break;
            case 2:
                // Type 2 is chosen only for two or more photos, so indexes 0 and 1 exist; the
                // third picture is loaded only when a third photo exists.
                GlideUtil.setImgUrl(mContext, photos.get(0).getPhotoUrl(), holder.imgPic1);
                GlideUtil.setImgUrl(mContext, photos.get(1).getPhotoUrl(), holder.imgPic2);
                if (photos.size() > 2) {
                    GlideUtil.setImgUrl(mContext, photos.get(2).getPhotoUrl(), holder.imgPic3);
                }
                break;
            case 3:
                if (photos.size() > 0) {
                    GlideUtil.setImgUrl(mContext, photos.get(0).getPhotoUrl(), holder.imgPic1);
                }
                break;
        }
        holder.tvTitle.setText(bean.getTitle());
        holder.label.setText(bean.getAuthor());
        holder.acthor.setText(bean.getUpdateDate());
        holder.tvTime.setText(bean.getReadTime() + "阅读");
        // The label shows the author, and tapping it opens MineActivity with authorId under the
        // "id" extra. A new listener is set on each bind so that it captures the current bean.
        // Because the label handles its own click, that tap does not reach the row listener.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(mContext, MineActivity.class);
                it.putExtra("id", bean.getAuthorId());
                mContext.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * One holder for all three row kinds; views a layout lacks stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img, imgPic1, imgPic2, imgPic3;
        TextView tvTitle, tvTime, label, acthor;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            imgPic1 = view.findViewById(R.id.img_pic1);
            imgPic2 = view.findViewById(R.id.img_pic2);
            imgPic3 = view.findViewById(R.id.img_pic3);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            label = view.findViewById(R.id.label);
            acthor = view.findViewById(R.id.acthor);
        }
    }
}
