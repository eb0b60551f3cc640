/*
 * Shows one tab's article list in a RecyclerView with pull-to-refresh and load-more, and opens a
 * tapped article in WebviewActivity. Its arguments, set by NewFragment, give the tab index and
 * category id. Index "0" first fetches banner ads and then articles, every other index fetches
 * articles directly, and only index "1" sends coordinates. The page counter is shared by refresh,
 * load-more and the article callback: refresh resets it to 1 and clears the list on success,
 * load-more raises it, and a failed or refused next page lowers it again.
 */
package com.fl.bhl.app.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.NewsAdapter;
import com.fl.bhl.app.base.BaseFragment;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.Banner;
import com.fl.bhl.app.mode.News;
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

public class NewsFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener,OnItemClickListener{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NewsAdapter adapter;
    /**
     * Passed to the adapter in initView and then changed in place, with notifyDataSetChanged after
     * each change.
     */
    private List<News.DataBean>list=new ArrayList<>();
    private String index;
    private List<String> piclist=new ArrayList<>();
    /**
     * Starts empty; Getimglist replaces it with the server's banner list.
     */
    private List<Banner.DataBean> bannerlist=new ArrayList<>();
    private String longitude;
    private String latitude;
    private String id;
    /**
     * One-based page number sent with each article request.
     */
    private int page=1;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_new;
    }

    @Override
    protected void initView() {
         adapter = new NewsAdapter(getActivity(), list);
        adapter.setOnItemClickListener(this);
        adapter.setBannerlist(bannerlist);
        // On first creation bannerlist is still the empty starting list, so nothing is added;
        // piclist is rebuilt after each article response.
        for (Banner.DataBean bean:bannerlist){
            piclist.add(bean.getAdveIcon());
        }
        adapter.setImgs(piclist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        SharedPreferences preferences=getActivity().getSharedPreferences("", Context.MODE_PRIVATE);
        longitude = preferences.getString("longitude", "");
        latitude = preferences.getString("latitude", "");
        // If either coordinate is missing, both take the Contants defaults together, so a stored
        // value is never paired with a default.
        if (TextUtils.isEmpty(longitude)||TextUtils.isEmpty(latitude)){
            longitude= Contants.longitude;
            latitude=Contants.latitude;
        }

        // Arguments must be set with both index and name, or the lookups and the equals call below
        // throw.
        Bundle arguments = getArguments();
        index= arguments.getString("index");
        id = arguments.getString("name");
        if (index.equals("0")){
            Getimglist();
        }else{
            GetNewlist();
        }


    }

    /**
     * Requests ads of type "1"; on success the banner list is replaced and handed to the adapter
     * before articles are loaded, so banners always come first. A failure only logs, so no
     * articles are requested on this tab.
     */
    private void Getimglist() {
        Map<String,Object>map=new HashMap<>();
        map.put("adveType","1");
        map= RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable<String> advetiseList = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)
                .getApiService(ApiService.class)
                .getAdvetiseList(body);
        HttpManager.get()
                .subscriber(advetiseList,
                        new SimpleObserver<String>() {

                            @Override
                            public void onSuccess(String response) {
                                Banner banner = new Gson().fromJson(response, Banner.class);
                                bannerlist=banner.getData();
                                adapter.setBannerlist(bannerlist);
                                GetNewlist();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                Log.e("xx", msg);
                            }
                        });
    }

    private void GetNewlist() {
        Map<String,Object>map=new HashMap<>();
        // categoryId is the tab's id passed in by NewFragment.
        map.put("categoryId",id);
        // Only the second tab sends coordinates; every other tab sends empty strings for both
        // keys.
        if (index.equals("1")){
            map.put("longitude",longitude);
            map.put("latitude",latitude);
        }else{
            map.put("longitude","");
            map.put("latitude","");
        }
        // The page number travels through RequestUtil together with the map.
        map= RequestUtil.getRequestData(map,page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)
                .getApiService(ApiService.class)
                .getArticleList(body);
        HttpManager.get()
                .subscriber(observable,
                        new SimpleObserver<String>() {

                            @Override
                            public void onSuccess(String response) {
                                // The views may already be unbound when the response arrives,
                                // hence the null check before stopping the spinners.
                                if (refreshLayout!=null){
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                }
                                News news = new Gson().fromJson(response, News.class);
                                // A "200" on page 1 replaces the list, while on page 2 and later
                                // it appends; piclist is rebuilt from the current banners each
                                // time.
                                if (news.getStatus().equals("200")){
                                    piclist.clear();
                                    if (page==1){
                                        list.clear();
                                    }
                                    list.addAll(news.getData());
                                    for (Banner.DataBean bean:bannerlist){
                                        piclist.add(bean.getAdveIcon());
                                    }
                                    adapter.notifyDataSetChanged();
                                }else if (page>1){
                                    // A refused next page is asked for again on the next pull.
                                    page--;
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                Log.e("xx", msg);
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
    protected void initListener() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        //加载更多
        page++;
        // page is raised before the request, and GetNewlist lowers it again if that page fails or
        // is refused.
        GetNewlist();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        //刷新
        page=1;
        // A refresh restarts at page 1, so a successful response clears the list before adding;
        // banners are not requested again.
        GetNewlist();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Adapter positions are read one lower against list, so position 1 opens list entry 0. The
        // article's link is used when present, otherwise its visit link.
        String url=list.get(position-1).getLink();
        if (TextUtils.isEmpty(url)){
            url=list.get(position-1).getVisitLink();
        }
        Intent i=new Intent(getActivity(), WebviewActivity.class);
        i.putExtra("url",url);
        i.putExtra("from","news");
        i.putExtra("id",list.get(position-1).getId());
        i.putExtra("arcid",list.get(position-1).getAuthorId());
        startActivity(i);
    }
}
