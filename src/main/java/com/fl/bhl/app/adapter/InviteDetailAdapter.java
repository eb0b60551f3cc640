/*
 * Binds InviteDetail.ListBean entries to item_invite rows, one per list entry, writing each bean's
 * strings straight into four TextViews. Rows have no click handling, and the list is kept by
 * reference, so rows update only after the caller changes the list and notifies the adapter.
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
import com.fl.bhl.app.mode.InviteDetail;

import java.util.List;

/**
 * Invite rows: who applied (nickname and phone), for what, when, and the application's state.
 */
public class InviteDetailAdapter extends RecyclerView.Adapter<InviteDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<InviteDetail.ListBean> mDatas;

    public InviteDetailAdapter(Context mContext, List<InviteDetail.ListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_invite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InviteDetail.ListBean bean = mDatas.get(position);
        // Nickname and phone share one view, separated by two spaces; a null field prints as
        // "null" through string concatenation.
        holder.name.setText(bean.getNickName() + "  " + bean.getPhone());
        holder.product.setText(bean.getProductName());
        holder.time.setText(bean.getCreateDate());
        // The status string is shown as the server sends it, with no mapping to other text.
        holder.status.setText(bean.getStatus());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, product, time, status;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.invite_name);
            product = view.findViewById(R.id.invite_product);
            time = view.findViewById(R.id.invite_time);
            status = view.findViewById(R.id.invite_status);
        }
    }
}
