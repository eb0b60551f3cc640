/*
 * Lists card entries in a pull-to-refresh list, in one of two modes chosen by the "type" argument.
 * Without it, entries are fetched by user number; with it, by a search title that arrives over
 * EventBus. initView registers with EventBus, picks the mode and loads page 1, and onRefresh and
 * onLoadMore reset or advance page and call that mode's loader. An EventMode of type 10002 stores
 * the search text and reloads page 1 of the search. Both loaders record the page they asked for
 * and ignore a reply once page has moved on, so an older request cannot overwrite newer rows.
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
import com.fl.bhl.app.adapter.CardAdapter;
import com.fl.bhl.app.base.BaseFragment;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.CardList;
import com.fl.bhl.app.mode.EventMode;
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
import com.v8090.dev.http.callback.ProgressObserver;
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

public class MineCollectionCardFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
            @BindView(R.id.refreshLayout)

    SmartRefreshLayout refreshLayout;
    private CardAdapter adapter;
    private List<CardList.DataBean> list = new ArrayList<>();
    /**
     * Read once from the arguments. Null or empty selects the user-number query, and anything else
     * selects the search query, in initView, onLoadMore and onRefresh alike.
     */
    private String type;
    /**
     * Last search title received from an event. It starts empty, so a search made before any event
     * sends an empty title.
     */
    private String search = "";
    private int page = 1;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mineloan;
    }

    @Override
    protected void initView() {
        // Registration here is undone in onDestroy. getArguments() must be non-null, since
        // getString is called on it directly.
        EventBus.getDefault().register(this);
        type = getArguments().getString("type");
        adapter = new CardAdapter(getActivity(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        if (TextUtils.isEmpty(type)) {
            Getlist();
        } else {
            GetSearchlist();
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Unlike MineCardFragment, a tap here opens the detail page without checking the
                // user number.
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("from", "card");
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("url", Contants.baseUrl + "consult/html/cardDetail.html?");
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    protected void initListener() {

    }


    private void Getlist() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUserNo());

        Map<String, Object> requestData = RequestUtil.getRequestData(map, page);
        // A reply is dropped when page has changed since its request was sent.
        final int requested = page;

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(requestData));


        // Getlist queries the same endpoint by user number as MineCardFragment, with a progress
        // observer built from the hosting activity.
        Observable<String> observable = HttpManager.get().localBaseUrl(Contants.baseUrl).getApiService(ApiService.class)
                .queryCollectCreditByUserId(body);

        HttpManager.get().subscriber(observable, new ProgressObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String data) {

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Example: load-more sends page 2, then a refresh sets page to 1 before that reply
                // returns. The page-2 reply arrives with requested 2 and page 1 and is dropped,
                // after the spinners above were already stopped.
                if (requested != page) {
                    return;
                }
                CardList cardList = new Gson().fromJson(data, CardList.class);
                // Status is compared as a string. On a match, page 1 clears the list first, and
                // later pages append.
                if (cardList.getStatus().equals("200")) {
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
        // Advanced before the loader is chosen, so either loader reads the new page; the reply
        // handlers undo it on refusal or failure.
        page++;
        if (TextUtils.isEmpty(type)) {
            Getlist();
        } else {
            GetSearchlist();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (TextUtils.isEmpty(type)) {
            Getlist();
        } else {
            GetSearchlist();
        }
    }
    /**
     * Runs on the main thread for each EventMode post, but only type 10002 is acted on. It
     * switches to the search endpoint with the new title from page 1, whatever the type argument
     * was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMode mode) {
        if (mode.getType() == 10002) {
            search = mode.getNickename();
            page = 1;
            GetSearchlist();
        }};

    private void GetSearchlist() {
        Map<String, Object> map = new HashMap<>();
        // Searches send the title and the fixed kind "card" to the search endpoint instead of the
        // user number.
        map.put("title", search);
        map.put("type", "card");
        Map<String, Object> requestData = RequestUtil.getRequestData(map, page);
        // A reply is dropped when page has changed since its request was sent.
        final int requested = page;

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
                if (requested != page) {
                    return;
                }
                CardList cardList = new Gson().fromJson(data, CardList.class);
                if (cardList.getStatus().equals("200")) {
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
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so events stop reaching this fragment once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
