/*
 * Binds CardList.DataBean items to rows inflated from item_mine_card_collection, one row per list
 * entry. The adapter is itself every row's click listener: onBindViewHolder stores the row's
 * position in the view's tag, and onClick reads it back and passes view and position to the
 * listener given to setOnItemClickListener. The list is kept by reference, not copied, so changes
 * the caller makes to it show only after the adapter is notified.
 */
package com.fl.bhl.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.mode.CardList;
import com.fl.bhl.app.util.GlideUtil;
import com.fl.bhl.app.util.OnItemClickListener;

import java.util.List;

/**
 * Card rows: logo, name, description and this month's apply count. A row tap reports the row's
 * index in the list.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<CardList.DataBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public CardAdapter(Context mContext, List<CardList.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_card_collection, parent, false);
        // One listener is set when the view is created rather than on each bind, because the tag,
        // not the listener, tells which row was tapped.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The tag is rewritten on every bind because recycled views move between positions; it
        // holds the position as of the last bind.
        holder.itemView.setTag(position);
        CardList.DataBean bean = mDatas.get(position);
        GlideUtil.setImgUrl(mContext, bean.getLogo(), holder.img);
        holder.title.setText(bean.getName());
        holder.context.setText(bean.getAbilityDesc());
        // Only the count sits inside the font tag, so it alone is orange: applyNum "35" reads
        // 本月已有, then 35 in colour, then 人申请.
        holder.num.setText(Html.fromHtml("本月已有" + "<font color=\"#f24c09\">"
                + bean.getApplyNum() + "</font>" + "人申请"));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // Taps made before a listener is set are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title, context, num;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            title = view.findViewById(R.id.title);
            context = view.findViewById(R.id.context);
            num = view.findViewById(R.id.num);
        }
    }
}
