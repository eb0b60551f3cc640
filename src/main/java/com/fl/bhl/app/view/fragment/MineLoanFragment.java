/*
 * Shows loan entries in a vertical list, using the fragment_mineloan layout that
 * MineCollectionNewsFragment also uses. initView builds the adapter over an initially empty list.
 * Nothing in this class adds items or attaches refresh listeners.
 */
package com.fl.bhl.app.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.MineLoanAdapter;
import com.fl.bhl.app.base.BaseFragment;
import com.fl.bhl.app.mode.Loanlist;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineLoanFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private MineLoanAdapter adapter;

    /**
     * The adapter reads this same list instance, so any added items must be followed by an adapter
     * notify to appear.
     */
    private List<Loanlist.DataBean> list = new ArrayList<>();

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mineloan;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        adapter = new MineLoanAdapter(getActivity(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }
}
