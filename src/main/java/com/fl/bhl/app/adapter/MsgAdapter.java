/*
 * Binds Msg.ListBean entries to item_msg rows, one per list entry, copying title, creation date
 * and content into three TextViews. The list is kept by reference and rows have no click handling.
 */
package com.fl.bhl.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.mode.Msg;

import java.util.List;

/**
 * Message rows: title, date and text.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {
    private Context mContext;
    private List<Msg.ListBean> mDatas;

    public MsgAdapter(Context mContext, List<Msg.ListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Msg.ListBean bean = mDatas.get(position);
        holder.title.setText(bean.getTitle());
        // createDate is shown exactly as the server formats it; no date parsing happens here.
        holder.time.setText(bean.getCreateDate());
        holder.content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so the list must not be null when the
        // RecyclerView first asks.
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, time, content;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.msg_title);
            time = view.findViewById(R.id.msg_time);
            content = view.findViewById(R.id.msg_content);
        }
    }
}
