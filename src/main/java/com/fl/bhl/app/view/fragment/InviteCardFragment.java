/*
 * Shows a pull-to-refresh, paged list of invite entries for the signed-in account and the user ID
 * given to newInstance. initView sets up the RecyclerView and the refresh layout, then loads page
 * 1. Pulling up advances page and pulling down resets it to 1, and both go through Getlist.
 * Getlist posts both IDs and the page as JSON. Its callback replaces the list for page 1 or
 * appends later pages, and steps page back when a later page fails or is refused.
 */
package com.fl.bhl.app.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.InviteDetailAdapter;
import com.fl.bhl.app.base.BaseFragment;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.InviteDetail;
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

public class InviteCardFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, starting at 1; onLoadMore raises it before the call, and the callbacks
     * lower it again when a later page does not arrive.
     */
    private int page = 1;
    private List<InviteDetail.ListBean> list = new ArrayList<>();
    private InviteDetailAdapter adapter;
    private static InviteCardFragment instance;
    /**
     * Stays empty unless newInstance sets it, and is sent unchanged as the userId field of every
     * request.
     */
    private String userID = "";

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_invite;
    }

    /**
     * The user ID is kept in a plain field, not in fragment arguments, so only the object built
     * here carries it.
     */
    public static InviteCardFragment newInstance(String userID) {
        instance = new InviteCardFragment();
        instance.userID = userID;
        return instance;
    }

    /** The static instance ends with its screen. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void initView() {
        adapter = new InviteDetailAdapter(getActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The first page is fetched as soon as the views are wired, while page is still 1.
        Getlist();
    }

    @Override
    protected void initListener() {

    }

    private void Getlist() {
        // inviteId is the signed-in account's number and userId is the ID given to newInstance;
        // the server gets both on every page.
        Map<String, Object> map = new HashMap<>();
        map.put("inviteId", AccountUtils.getUserNo());
        map.put("userId", userID);
        // RequestUtil combines the filter map with the current page number to form the payload
        // that becomes the JSON body.
        Map<String, Object> data = RequestUtil.getRequestData(map, page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(data));
        Observable<String> observable = HttpManager.get().localBaseUrl(Contants.baseUrl).getApiService(ApiService.class)
                .getInviteCardList(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String response) {
                // Both spinners are stopped because the callback cannot tell whether a pull-down
                // or a pull-up started this request; the null check covers a layout field that is
                // no longer bound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                InviteDetail inviteDetail = new Gson().fromJson(response, InviteDetail.class);
                // status is compared as a string, and any value other than "200" counts as a
                // refused page.
                if (inviteDetail.getStatus().equals("200")) {
                    // Page 1 replaces the list, as on a refresh, while later pages add to its end:
                    // 10 rows on screen plus a page of 10 gives 20.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(inviteDetail.getList());
                    // An exception thrown while the adapter redraws is printed instead of leaving
                    // the callback.
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
        // Raised before Getlist so the request carries the new number, for example 2 after the
        // first load.
        page = page + 1;
        Getlist();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down goes back to page 1, and that reply clears the list before filling it.
        page = 1;
        Getlist();
    }

}
