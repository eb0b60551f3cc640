/*
 * Lists loan entries in a pull-to-refresh list. The "type" argument chooses between the user's
 * entries, fetched by user number, and search results for a title that arrives over EventBus. The
 * fragment is its own item click listener and opens the tapped entry's detail page in
 * WebviewActivity. initView registers with EventBus, wires the adapter and the gestures, and loads
 * page 1; onRefresh and onLoadMore reset or advance page and call the current mode's loader. Both
 * loaders parse the reply as Loanlist and replace the list on page 1 or append to it on later
 * pages.
 */
package com.fl.bhl.app.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.MineLoanAdapter;
import com.fl.bhl.app.base.BaseFragment;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.EventMode;
import com.fl.bhl.app.mode.Loanlist;
import com.fl.bhl.app.util.AccountUtils;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.util.GsonUtil;
import com.fl.bhl.app.util.OnItemClickListener;
import com.fl.bhl.app.util.RequestUtil;
import com.fl.bhl.app.view.activity.WebviewActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCollectionLoanFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
            @BindView(R.id.refreshLayout)

    SmartRefreshLayout refreshLayout;
    private MineLoanAdapter adapter;
    private List<Loanlist.DataBean> list = new ArrayList<>();
    /**
     * Null or empty selects GetLoanlist, and anything else selects GetSearchlist, each time the
     * list loads.
     */
    private String type;
    /**
     * Search title from the last matching event; it stays empty until one arrives.
     */
    private String search = "";
    /**
     * Shared by both loaders and both gestures; 1 means the next successful reply replaces the
     * list.
     */
    private int page = 1;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mineloan;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // getArguments() must be non-null here. TextUtils.isEmpty treats a missing "type" the same
        // as an empty one.
        type = getArguments().getString("type");
        adapter = new MineLoanAdapter(getActivity(), list);
        // The fragment itself handles taps, so onItemClick below reads list by the tapped
        // position.
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        if (TextUtils.isEmpty(type)) {
            GetLoanlist();
        } else {
            GetSearchlist();
        }


    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView, so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void GetSearchlist() {
        Map<String, Object> map = new HashMap<>();
        // Searches send the title and the fixed kind "loan" to the search endpoint, not the user
        // number.
        map.put("title", search);
        map.put("type", "loan");
        Map<String, Object> requestData = RequestUtil.getRequestData(map, page);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(requestData));


        Observable<String> observable = HttpManager.get().localBaseUrl(Contants.baseUrl).getApiService(ApiService.class).
                search(body);

        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                Loanlist loanlist = new Gson().fromJson(data, Loanlist.class);
                // With status 200, page 1 clears the list first. For example, a refresh after
                // three loaded pages leaves only the new first page.
                if (loanlist.getStatus().equals("200")) {
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(loanlist.getData());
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

    private void GetLoanlist() {
        Map<String, Object> map = new HashMap<>();
        // The user number is the only filter. RequestUtil.getRequestData adds the page, and
        // GsonUtil turns the result into the JSON body posted to queryCollectLoanByUserId.
        map.put("userId", AccountUtils.getUserNo());

        Map<String, Object> requestData = RequestUtil.getRequestData(map, page);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(requestData));


        Observable<String> observable = HttpManager.get().localBaseUrl(Contants.baseUrl).getApiService(ApiService.class).
                queryCollectLoanByUserId(body);

        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {

                // Both gestures are ended before parsing, since this loader serves refresh and
                // load-more alike.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                Loanlist loanlist = new Gson().fromJson(data, Loanlist.class);
                if (loanlist.getStatus().equals("200")) {
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(loanlist.getData());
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

    /**
     * Only type 10002 is handled. It stores the new title, restarts at page 1 and always runs the
     * search, even when the type argument chose the user-number list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMode mode) {
        if (mode.getType() == 10002) {
            search = mode.getNickename();
            page = 1;
            GetSearchlist();
        }
    }


    ;


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the load. For example, with page at 3 a pull asks for 4, and a refused
        // or failed reply sets it back to 3.
        page++;
        if (TextUtils.isEmpty(type)) {
            GetLoanlist();
        } else {
            GetSearchlist();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (TextUtils.isEmpty(type)) {
            GetLoanlist();
        } else {
            GetSearchlist();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped entry's id goes to WebviewActivity together with the "daikuan" source tag and
        // a detail page address under the base URL.
        Intent intent = new Intent(mContext, WebviewActivity.class);
        intent.putExtra("from", "daikuan");
        intent.putExtra("id", list.get(position).getId());
        intent.putExtra("url", Contants.baseUrl + "consult/html/chanpinxiangqing.html?");
        mContext.startActivity(intent);
    }
}
