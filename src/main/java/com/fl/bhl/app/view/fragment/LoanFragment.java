/*
 * Shows a paged list of loan entries that three tabs can re-sort, refreshed by a pull-down and
 * extended by a pull-up. initView sets up the list and the refresh layout and loads page 1 with
 * the first tab selected. A tab click resets page to 1, sets sort and reloads. GetLoanlist posts
 * sort and page, then clears or extends the list. The page and sort fields are the state each
 * request reads. A reply is applied only if page still equals the page it was sent for. Tapping a
 * row opens WebviewActivity with that entry's id.
 */
package com.fl.bhl.app.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.MineLoanAdapter;
import com.fl.bhl.app.base.BaseFragment;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.Loanlist;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoanFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.text01)
    TextView text01;
    @BindView(R.id.text02)
    TextView text02;
    @BindView(R.id.text03)
    TextView text03;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<Loanlist.DataBean> list = new ArrayList<>();
    private MineLoanAdapter adapter;
    private int page = 1;
    /**
     * Sort value sent with each request: empty for the first tab, "1" for the second and "2" for
     * the third; it is kept across page loads, so later pages use the same order.
     */
    private String sort = "";
    private static LoanFragment instance;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_loan;
    }

    @Override
    protected void initView() {
        // Sets the window's system UI flags to the light-status-bar flag alone, which asks for
        // dark status-bar icons; any other visibility flags set on that window are replaced.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        adapter = new MineLoanAdapter(getActivity(), list);
        // This list never scrolls by itself; with nested scrolling turned off below, vertical
        // drags are left to the views that enclose it.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Row taps come back to onItemClick, which looks up the tapped row in list by position.
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        GetLoanlist();
        // Marks the first tab as chosen, matching the empty sort used by the first load.
        text01.setSelected(true);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.text01, R.id.text02, R.id.text03})
    public void onViewClicked(View view) {
        // Each case puts page back to 1 so that the reply replaces the list instead of extending
        // it, and marks only the clicked tab as selected; clicking the current tab again just
        // reloads page 1 in the same order.
        switch (view.getId()) {
            case R.id.text01:
                page = 1;
                sort = "";
                GetLoanlist();
                text01.setSelected(true);
                text02.setSelected(false);
                text03.setSelected(false);
                break;
            case R.id.text02:
                page = 1;
                sort = "1";
                GetLoanlist();
                text01.setSelected(false);
                text02.setSelected(true);
                text03.setSelected(false);
                break;
            case R.id.text03:
                page = 1;
                sort = "2";
                GetLoanlist();
                text01.setSelected(false);
                text02.setSelected(false);
                text03.setSelected(true);
                break;
        }
    }

    /**
     * Lazy singleton: every call after the first returns the same fragment until it is destroyed.
     */
    public static synchronized LoanFragment newInstance() {
        if (instance == null) {
            instance = new LoanFragment();
        }
        return instance;
    }

    /** The shared instance ends with its screen, so that a new screen gets a new one. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    private void GetLoanlist() {
        Map<String, Object> map = new HashMap<>();
        // Only sort and the page go into this request; no user ID is added here.
        map.put("sort", sort);
        Map<String, Object> data = RequestUtil.getRequestData(map, page);
        // A reply is dropped when page has changed since its request was sent.
        final int requested = page;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(data));
        Observable<String> observable = HttpManager.get().localBaseUrl(Contants.baseUrl).getApiService(ApiService.class)
                .getLoanProject(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String response) {
                // The spinners stop before the stale-reply check, so even a reply that is dropped
                // ends the pull animation.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Example: a tab click sets page to 1 while page 3 is still loading; the page-3
                // reply sees 1 != 3 and returns, so it cannot append to the new page-1 list.
                if (requested != page) {
                    return;
                }
                Loanlist loanlist = new Gson().fromJson(response, Loanlist.class);
                // status is compared as a string, and anything but "200" is treated as a refused
                // page.
                if (loanlist.getStatus().equals("200")) {
                    // Page 1 clears the rows first; for example, after a tab click the old order's
                    // rows are replaced by the new order's first page.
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

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so that it carries the next page number, such as 2 after the
        // first load.
        page = page + 1;
        GetLoanlist();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down keeps the current sort and reloads page 1.
        page = 1;
        GetLoanlist();

    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes list, the list the adapter was built from; the id extra names the
        // tapped entry, and url points to a page under Contants.baseUrl.
        Intent intent = new Intent(mContext, WebviewActivity.class);
        intent.putExtra("from", "daikuan");
        intent.putExtra("id", list.get(position).getId());
        intent.putExtra("url", Contants.baseUrl + "consult/html/chanpinxiangqing.html?");
        mContext.startActivity(intent);
    }

}
