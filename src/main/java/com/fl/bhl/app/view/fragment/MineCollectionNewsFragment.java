/*
 * Shows a paged, pull-to-refresh list of news articles: either the articles tied to the logged-in
 * user or the results of a title search, chosen by whether the "type" argument is empty. initView
 * wires the adapter and refresh listeners and loads page 1. onRefresh resets page to 1, and
 * onLoadMore advances it; both then call the same loader. Each loader posts a JSON body and, on a
 * "200" reply, fills the list shared with the adapter. A bus event of type 10002 replaces the
 * search text and reloads from page 1, and tapping a row opens a web view for that article.
 */
package com.fl.bhl.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.NewsAdapter2;
import com.fl.bhl.app.base.BaseFragment;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.EventMode;
import com.fl.bhl.app.mode.News;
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

public class MineCollectionNewsFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the arguments. Empty or missing selects the user's article list; any other value
     * selects search.
     */
    private String type;
    /**
     * Built over the same list instance as the list field, so mutating the list and then notifying
     * is all a reload needs.
     */
    private NewsAdapter2 adapter;
    /**
     * One-based page number sent with each request. onRefresh and the search event reset it to 1,
     * onLoadMore increments it, and a failed or refused page above 1 decrements it.
     */
    private int page = 1;

    /**
     * Row data shown by the adapter. Click positions index straight into it, so it must stay in
     * step with what was last notified.
     */
    private List<News.DataBean> list = new ArrayList<>();
    private List<String> piclist = new ArrayList<>();
    /**
     * Title text sent by GetSearchlist. It changes only through the 10002 event.
     */
    private String search = "";

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mineloan;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Registration lets onEventMainThread receive search updates; onDestroy undoes it.
        EventBus.getDefault().register(this);

        Bundle arguments = getArguments();
        // The fragment must be created with an arguments Bundle, since its result is dereferenced
        // here.
        type = arguments.getString("type");

        adapter = new NewsAdapter2(getActivity(), list);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // The same empty-type test appears in onLoadMore and onRefresh, so every reload uses the
        // loader chosen here.
        if (TextUtils.isEmpty(type)) {
            GetNewlist();
        } else {
            GetSearchlist();
        }

    }

    /**
     * Requests the current page of articles for the stored user number and merges the reply into
     * the list.
     */
    private void GetNewlist() {
        Map<String, Object> map = new HashMap<>();

        map.put("userId", AccountUtils.getUserNo());

        // Wraps the filter map together with the current page number into the request payload.
        Map<String, Object> requestData = RequestUtil.getRequestData(map, page);
        // A reply is dropped when page has changed since its request was sent.
        final int requested = page;

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable<String> articleListByUserId = HttpManager.get().localBaseUrl(Contants.baseUrl)
                .getApiService(ApiService.class)
                .getArticleListByUserId(body);

        // Results come back through SimpleObserver as onSuccess with the raw JSON text or
        // onFailure with a code and message.
        HttpManager.get().subscriber(articleListByUserId, new SimpleObserver<String>() {


            @Override
            public void onSuccess(String s) {

                // The spinners are stopped before the stale check, so even a dropped reply ends a
                // pending refresh or load-more. The null test covers a reply that arrives after
                // the bound view field is cleared.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Example: load-more sends page 2, then a pull-to-refresh sets page to 1 before
                // the reply. The page-2 reply has requested 2, which is not 1, so it is ignored.
                if (requested != page) {
                    return;
                }

                News news = new Gson().fromJson(s, News.class);
                // Only the exact status string "200" counts as success.
                if (news.getStatus().equals("200")) {
                    // Page 1 replaces the rows and later pages append. Example: page 1 brings 10
                    // items and page 2 brings 10 more, for 20 rows.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(news.getData());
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
     * Same flow as GetNewlist, but it filters by the search title with type "article" and calls
     * the search endpoint.
     */
    private void GetSearchlist() {
        Map<String, Object> map = new HashMap<>();

        map.put("title", search);
        map.put("type", "article");

        Map<String, Object> requestData = RequestUtil.getRequestData(map, page);
        // A reply is dropped when page has changed since its request was sent.
        final int requested = page;


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable<String> observable = HttpManager.get().localBaseUrl(Contants.baseUrl)
                .getApiService(ApiService.class)
                .search(body);

        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {


            @Override
            public void onSuccess(String s) {

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (requested != page) {
                    return;
                }

                News news = new Gson().fromJson(s, News.class);
                if (news.getStatus().equals("200")) {
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(news.getData());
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
     * Example: with page 1 shown, this requests page 2. If that request fails, page returns to 1,
     * so the next pull asks for page 2 again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        if (TextUtils.isEmpty(type)) {
            GetNewlist();
        } else {
            GetSearchlist();
        }
    }

    /**
     * Resetting to 1 makes the next successful reply clear the list instead of appending to it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (TextUtils.isEmpty(type)) {
            GetNewlist();
        } else {
            GetSearchlist();
        }
    }


    /**
     * Delivered on the main thread, so the list and adapter are only touched from the UI thread.
     * Type 10002 carries the search text in its nickname field and always runs a search, whatever
     * type was set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMode mode) {
        if (mode.getType() == 10002) {
            search = mode.getNickename();
            page = 1;
            GetSearchlist();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Uses the row's link when it is non-empty and its visit link otherwise. It also passes the
     * row id and author id to the web view.
     */
    @Override
    public void onItemClick(View view, int position) {
        String link = list.get(position).getLink();
        String url = TextUtils.isEmpty(link)?list.get(position).getVisitLink():link;
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("from", "news");
        intent.putExtra("id",list.get(position).getId());
        intent.putExtra("arcid",list.get(position).getAuthorId());
        startActivity(intent);
    }
}
