/*
 * Shows one author's profile header and a paged list of that author's articles, and lets the user
 * switch the concern flag on that author. The author id comes in with the launching intent.
 * GetNewlist fetches a page, fills the header and either replaces or extends the list shared with
 * AuthorAdapter. The page counter is moved by the pull-to-refresh and load-more callbacks and
 * moved back when a later page fails. The isguanzhu field decides which of shoucang and qvshoucang
 * a click sends, and each of them rewrites that field and the button background once the server
 * answers with status 200.
 */
package com.fl.bhl.app.view.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.AuthorAdapter;
import com.fl.bhl.app.mode.AuthorNew;
import com.fl.bhl.app.base.BaseActivity;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.Register;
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
import com.v8090.dev.http.callback.SimpleObserver;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener{
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Read from the intent extra "id" in initView; sent as authorId by the list request and as
     * resId by both toggle requests.
     */
    private String authorId;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.lin)
    RelativeLayout lin;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One-based page number: onRefresh sets it to 1, onLoadMore adds 1, and the response callbacks
     * subtract 1 again when a page above 1 fails.
     */
    private int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private AuthorAdapter adapter;
    /**
     * The adapter holds this same instance, so it is cleared and filled in place and then
     * notifyDataSetChanged is called; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<AuthorNew.DataBean.ArticleBean> list = new ArrayList<>();
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.guanzhunum)
    TextView guanzhunum;
    private List<String> piclist = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_mine;
    }

    @Override
    protected void initView() {
        authorId = getIntent().getStringExtra("id");
        adapter = new AuthorAdapter(this, list);
        adapter.setImgs(piclist);
        // With canScrollVertically returning false and nested scrolling turned off, the
        // RecyclerView never scrolls by itself, so scrolling and the refresh and load-more
        // gestures stay with the enclosing layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // First load, with page still 1, so the header and the first page of articles arrive
        // together.
        GetNewlist();
        guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first list response arrives isguanzhu is still false, so a click at
                // that point always calls shoucang.
                if (isguanzhu){
                    qvshoucang();
                }else {
                    shoucang();
}
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
    }
    /**
     * Mirrors the server's concern flag: set from isConcernFlag on every successful list response
     * and flipped by shoucang and qvshoucang on status 200.
     */
    private boolean isguanzhu;
    /**
     * The current page is handed to RequestUtil.getRequestData together with authorId and userId,
     * and the result goes out as a JSON body to getSpecialColumn.
     */
    private void GetNewlist(){
        Map<String, Object> data = new HashMap<>();
        data.put("authorId",authorId);
        data.put("userId", AccountUtils.getUserNo());
        data = RequestUtil.getRequestData(data,page);
        String json = GsonUtil.mapToJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        Observable observable = HttpManager.get().localBaseUrl(Contants.baseUrl).getApiService(ApiService.class).getSpecialColumn(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>(){
            @Override
            public void onSuccess(String s) {
                // Both spinners are stopped because the same method serves refresh and load-more,
                // and the response does not say which of them started it.
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                AuthorNew bean = new Gson().fromJson(s,AuthorNew.class);
                // Any status other than "200" leaves the header and list unchanged.
                if (bean.getStatus().equals("200")){
                    isguanzhu = bean.getData().getUser().isConcernFlag();
                    name.setText(bean.getData().getUser().getName());
                    guanzhunum.setText(bean.getData().getUser().getConcernNumber());
                    Glide.with(mContext).load(bean.getData().getUser().getPhoto()).into(head);
                    if (bean.getData().getUser().isConcernFlag()) {
                        guanzhu.setBackground(getResources().getDrawable(R.mipmap.yiguanzhu));
                    }else {
                        guanzhu.setBackground(getResources().getDrawable(R.mipmap.mine_guanzhu));
                    }
                    // Page 1 replaces the list and later pages append to it: a refresh clears, for
                    // example, 20 loaded rows before the new first page is added, while page 2
                    // adds its rows after them.
                    if (page==1){
                        list.clear();
                    }
                    list.addAll(bean.getData().getArticle());
                    adapter.notifyDataSetChanged();
                }else if (page>1){
                    // A refused next page is asked for again on the next pull.
                    page--;
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("xx",msg);
                // The spinners stop, and a failed next page is asked for again on the next pull.
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (page>1){
                    page--;
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so a failure or refusal in GetNewlist has to
        // lower it again.
        page++;
        GetNewlist();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page; the response then clears the list before filling it.
        page=1;
        GetNewlist();
    }

    /**
     * Sends userId, resId set to authorId and resType "1" to addUserOperation, with a progress
     * indicator shown by ProgressObserver.
     */
    private void shoucang() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUserNo());
        map.put("resId",authorId);
        map.put("resType","1");
        map = RequestUtil.getRequestData(map);
        String json = GsonUtil.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        Observable o = HttpManager.get().localBaseUrl(Contants.baseUrl).getApiService(ApiService.class).addUserOperation(body);
        HttpManager.get().subscriber(o, new ProgressObserver<String>(this){
            @Override
            public void onSuccess(String s) {
                Register register = new Gson().fromJson(s, Register.class);
                // Only status "200" sets the flag and the background; any other status, or a
                // network failure, leaves both as they were.
                if (register.getStatus().equals("200")){
                    isguanzhu = true;
                    guanzhu.setBackground(getResources().getDrawable(R.mipmap.yiguanzhu));
                    Toast.makeText(MineActivity.this,"关注成功",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("xx",msg);
            }
        });
    }

    /**
     * Mirror of shoucang against cancelUserOperation, with the same three fields; on status "200"
     * it clears isguanzhu and restores the other background.
     */
    private void qvshoucang() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUserNo());
        map.put("resId",authorId);
        map.put("resType","1");
        map = RequestUtil.getRequestData(map);
        String json = GsonUtil.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        Observable o = HttpManager.get().localBaseUrl(Contants.baseUrl).getApiService(ApiService.class).cancelUserOperation(body);
        HttpManager.get().subscriber(o, new ProgressObserver<String>(this){
            @Override
            public void onSuccess(String s) {
                Register register = new Gson().fromJson(s, Register.class);
                if (register.getStatus().equals("200")){
                    isguanzhu = false;
                    guanzhu.setBackground(getResources().getDrawable(R.mipmap.mine_guanzhu));
                    Toast.makeText(MineActivity.this,"已取消关注",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("xx",msg);
            }
        });
    }
}
