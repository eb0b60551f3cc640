/*
 * Shows a paged, pull-to-refresh list of entries fetched by the current user number, and opens a
 * detail page for a tapped entry. initView wires the adapter and both gestures and loads page 1.
 * onRefresh and onLoadMore only reset or advance page before calling Getlist again. Getlist posts
 * the user number and page as JSON. On status 200 it rebuilds the list for page 1 or appends to it
 * for later pages.
 */
package com.fl.bhl.app.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.CardAdapter;
import com.fl.bhl.app.base.BaseFragment;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.CardList;
import com.fl.bhl.app.util.AccountUtils;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.util.GsonUtil;
import com.fl.bhl.app.util.OnItemClickListener;
import com.fl.bhl.app.util.RequestUtil;
import com.fl.bhl.app.view.activity.LoginActivity;
import com.fl.bhl.app.view.activity.WebviewActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineCardFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
            @BindView(R.id.refreshLayout)

    SmartRefreshLayout refreshLayout;

    /**
     * Data the adapter was built with. The reply handlers clear and extend it in place and then
     * notify the adapter, and taps index into it by position.
     */
    private List<CardList.DataBean> list = new ArrayList<>();
    private CardAdapter adapter;
    /**
     * One-based page, shared by the gestures and the reply handlers; 1 means the next successful
     * reply replaces the list.
     */
    private int page=1;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mineloan;
    }

    @Override
    protected void initView() {
        adapter = new CardAdapter(getActivity(),list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        Getlist();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty user number sends the tap to LoginActivity. Otherwise the entry's id
                // and the detail page address go to WebviewActivity.
                if (AccountUtils.getUserNo().equals("")){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("from","card");
                    intent.putExtra("id",list.get(position).getId());
                    intent.putExtra("url", Contants.baseUrl+"consult/html/cardDetail.html?");
                    startActivity(intent);

                }


            }
        });
    }

    @Override
    protected void initListener() {

    }


    private void Getlist() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUserNo());

        // RequestUtil.getRequestData combines the filter map with the current page. GsonUtil
        // serializes the result, which is posted as a UTF-8 JSON body.
        Map<String, Object> requestData = RequestUtil.getRequestData(map, page);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(requestData));


        Observable<String> observable = HttpManager.get().localBaseUrl(Contants.baseUrl).getApiService(ApiService.class).
                queryCollectCreditByUserId(body);

        HttpManager.get().subscriber(observable, new ProgressObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String data) {

                if (refreshLayout!=null){
                    // Both finish calls run because Getlist serves the refresh gesture and the
                    // load-more gesture alike.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                CardList cardList = new Gson().fromJson(data, CardList.class);
                if (cardList.getStatus().equals("200")){
                // Example: after pages 1 and 2 are shown, a refresh sets page to 1. This reply
                // then clears both pages' rows before adding the new first page, so no row appears
                // twice.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(cardList.getData());
                adapter.notifyDataSetChanged();
                } else if (page > 1) {
                    // A refused next page is asked for again on the next pull.
                    page--;
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("xx",msg);
                // The spinners stop, and a failed next page is asked for again on the next pull.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (page > 1) {
                    page--;
                }
            }
        });

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the fetch. For example, from 1 a pull asks for 2, and a refused or
        // failed reply returns page to 1.
        page++;
        Getlist();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        Getlist();
    }

}
