/*
 * Shows a paged, pull-to-refresh list of messages addressed to the signed-in account. initView
 * sets up the RecyclerView and the refresh layout and loads page 1. A pull-down resets page to 1
 * and a pull-up advances it, and both go through Getmsg. Getmsg posts the receiver ID, a fixed
 * type and the page. It then replaces the list for page 1 or appends later pages, and steps page
 * back when a later page fails or is refused.
 */
package com.fl.bhl.app.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.MsgAdapter;
import com.fl.bhl.app.base.BaseFragment;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.Msg;
import com.fl.bhl.app.util.AccountUtils;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.util.GsonUtil;
import com.fl.bhl.app.util.RequestUtil;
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

public class MesFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page the next request asks for; a pull-up raises it first, and the callbacks lower it again
     * when a later page does not arrive.
     */
    private int page = 1;
    private List<Msg.ListBean> list = new ArrayList<>();
    private MsgAdapter adapter;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mes;
    }

    @Override
    protected void initView() {
        adapter = new MsgAdapter(getActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The first page loads as soon as the views are wired.
        Getmsg();
    }

    @Override
    protected void initListener() {

    }

    private void Getmsg() {
        Map<String, Object> map = new HashMap<>();
        // The signed-in account is always the receiver, and type is fixed at "0" for every request
        // from this screen.
        map.put("receiverId", AccountUtils.getUserNo());
        map.put("type", "0");
        // RequestUtil merges these filters with the current page number into the payload sent as
        // JSON.
        Map<String, Object> data = RequestUtil.getRequestData(map, page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(data));
        Observable<String> observable = HttpManager.get().localBaseUrl(Contants.baseUrl).getApiService(ApiService.class)
                .queryPrivateMessageTypeList(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String response) {
                // Both spinners are ended because either gesture may have started this request;
                // the null check covers a layout field that is no longer bound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                Msg msg = new Gson().fromJson(response, Msg.class);
                // Only the string "200" counts as success; any other status is treated as a
                // refused page.
                if (msg.getStatus().equals("200")) {
                    // Page 1 replaces the rows and later pages are appended, so 10 messages on
                    // screen plus a page of 10 gives 20.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(msg.getList());
                    adapter.notifyDataSetChanged();
                } else if (page > 1) {
                    // A refused next page is asked for again on the next pull.
                    page--;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("xx", msg);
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
        // The increment comes before Getmsg so the request asks for the following page.
        page = page + 1;
        Getmsg();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down starts again from page 1, whose reply clears the list first.
        page = 1;
        Getmsg();
    }
}
