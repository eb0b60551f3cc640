/*
 * Binds Loanlist.DataBean items to item_loan rows and reports row taps. onBindViewHolder writes
 * the row's position into the view's tag; onClick, which the adapter registers on each inflated
 * row, reads that tag back and passes view and position to the OnItemClickListener given to
 * setOnItemClickListener. The list is held by reference, not copied.
 */
package com.fl.bhl.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.mode.Loanlist;
import com.fl.bhl.app.util.GlideUtil;
import com.fl.bhl.app.util.OnItemClickListener;

import java.util.List;

/**
 * Loan rows: logo, name, description, amount range, monthly rate, term and apply count. A row tap
 * reports the row's index in the list.
 */
public class MineLoanAdapter extends RecyclerView.Adapter<MineLoanAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<Loanlist.DataBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public MineLoanAdapter(Context mContext, List<Loanlist.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_loan, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Set again on every bind because a recycled view can show a different position from the
        // one it was created for.
        holder.itemView.setTag(position);
        Loanlist.DataBean bean = mDatas.get(position);
        GlideUtil.setImgUrl(mContext, bean.getLogo(), holder.logo);
        holder.name.setText(bean.getName());
        holder.desc.setText(bean.getDescription());
        // Amounts are server strings joined as is: minAmount "500" and maxAmount "5000" give "额度
        // 500-5000元".
        holder.amount.setText("额度 " + bean.getMinAmount() + "-" + bean.getMaxAmount() + "元");
        // The rate gets a percent sign and two spaces before the term, with nothing appended after
        // period: rate "1.2" and period "12" give "月利率 1.2%  期限 12".
        holder.rate.setText("月利率 " + bean.getRate() + "%  期限 " + bean.getPeriod());
        holder.num.setText(bean.getApplyNum() + "人已申请");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks made before a listener is set do nothing.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name, desc, amount, rate, num;

        ViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.loan_logo);
            name = view.findViewById(R.id.loan_name);
            desc = view.findViewById(R.id.loan_desc);
            amount = view.findViewById(R.id.loan_amount);
            rate = view.findViewById(R.id.loan_rate);
            num = view.findViewById(R.id.loan_num);
        }
    }
}
