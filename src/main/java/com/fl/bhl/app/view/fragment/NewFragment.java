/*
 * Hosts the news screen: a search box, a city label and a tab strip whose pages are NewsFragment
 * instances. initView tints the status bar, shows the stored district or a fixed default, wires
 * the search and city taps, and then calls Getcolumn. Getcolumn posts a category request and, on a
 * "200" status, rebuilds the tab titles and child fragments from three fixed entries followed by
 * the server's categories. Each child receives its tab index and category id as arguments, which
 * NewsFragment uses to choose its requests. A city chosen in the picker comes back through
 * onActivityResult and is broadcast on EventBus rather than applied here.
 */
package com.fl.bhl.app.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.TabPageAdapter;
import com.fl.bhl.app.base.BaseFragment;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.Column;
import com.fl.bhl.app.mode.EventMode;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.util.GsonUtil;
import com.fl.bhl.app.util.RequestUtil;
import com.fl.bhl.app.view.activity.SearchActivity;
import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.zaaach.citypicker.CityPickerActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻栏目
 */
public class NewFragment extends BaseFragment {

    /**
     * Single shared instance: newInstance() hands back this same fragment on every call until its
     * screen is destroyed, so its fields and tabs persist across callers.
     */
    private static NewFragment instance;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.logo)
    TextView logo;
    @BindView(R.id.alllogo)
    LinearLayout alllogo;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Created anew on every successful Getcolumn and given the child fragment manager, so the
     * pages are nested children of this fragment.
     */
    private TabPageAdapter adapter;
    /**
     * The three lists run in parallel: entry i of each describes the same tab, and all three are
     * cleared together before a rebuild.
     */
    private List<Column.DataBean> titlemodelist=new ArrayList<>();
    private List<String>titlelist=new ArrayList<>();
    private List<Fragment>listFragments=new ArrayList<>();
    /**
     * Read once in initView from preferences; Getcolumn reads it later, when the response arrives.
     */
    private String district;
    /**
     * Matched in onActivityResult to recognise the city picker's reply.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // getStatusBarColor returns white, whose luminance is 1.0, so the light-status-bar flag is
        // set; a subclass returning a color below 0.5 luminance would get the plain visible flag
        // instead.
        if (isLightColor(getStatusBarColor())) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // Same preferences file that NewsFragment reads longitude and latitude from.
        SharedPreferences preferences = getActivity().getSharedPreferences("", Context.MODE_PRIVATE);
        district = preferences.getString("district", "");
        // An absent or empty stored district falls back to a fixed city label.
        if (!TextUtils.isEmpty(district)) {
            msg.setText(district);
        } else {
            msg.setText("西安");
        }
        // Tapping the search box opens SearchActivity instead of accepting typed text here.
        searchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(), SearchActivity.class);
                startActivity(i);
            }
        });
        // The request starts before the city listener is set; its callback only touches views that
        // are already bound.
        Getcolumn();
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's answer returns to onActivityResult under REQUEST_CODE_PICK_CITY.
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class),REQUEST_CODE_PICK_CITY);
            }
        });
    }

    /**
     * Treats a color as light when its relative luminance, from 0 for black to 1 for white, is at
     * least 0.5.
     */
    protected boolean isLightColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }


    /**
     * 获取栏目
     */
    private void Getcolumn() {
        // The map starts empty, and the map RequestUtil returns replaces it before being sent as
        // the JSON body.
        Map<String,Object> map=new HashMap<>();
        map= RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)
                .getApiService(ApiService.class)
                .queryCategory(body);
        HttpManager.get()
                .subscriber(observable,
                        new ProgressObserver<String>(getActivity()) {

                            @Override
                            public void onSuccess(String response) {
                                // Clearing first means a repeated call rebuilds the tabs instead
                                // of appending duplicates; on a non-"200" status the lists stay
                                // empty and the pager keeps its previous adapter.
                                titlemodelist.clear();
                                titlelist.clear();
                                listFragments.clear();
                                Column column = new Gson().fromJson(response, Column.class);
                                if (column.getStatus().equals("200")) {
                                    // Three fixed tabs always come first, so server categories
                                    // begin at index 3.
                                    Column.DataBean dataBean=new Column.DataBean();
                                    dataBean.setTitle("最新");
                                    dataBean.setCategoryId("tj");

                                    Column.DataBean dataBean1 = new Column.DataBean();
                                    if (!TextUtils.isEmpty(district)){
                                        dataBean1.setCategoryId("dd");
                                        dataBean1.setTitle("本地故事");
                                    }else{
                                        dataBean1.setTitle("本地故事");
                                        dataBean1.setCategoryId("dd");
                                    }
                                    Column.DataBean dataBean2 = new Column.DataBean();
                                    dataBean2.setCategoryId("jx");
                                    dataBean2.setTitle("精选故事");
                                    titlemodelist.add(dataBean);
                                    titlemodelist.add(dataBean1);
                                    titlemodelist.add(dataBean2);
                                    titlemodelist.addAll(column.getData());
                                    // Each page's index is its position as a string, so the first
                                    // fixed tab gets "0" and the second "1"; NewsFragment loads
                                    // banners for "0" and sends coordinates for "1".
                                    for (int i = 0; i < titlemodelist.size(); i++) {
                                        titlelist.add(titlemodelist.get(i).getTitle());
                                        NewsFragment fragment = new NewsFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("index", i + "");
                                        bundle.putString("name",titlemodelist.get(i).getCategoryId() );
                                        fragment.setArguments(bundle);
                                        listFragments.add(fragment);
                                    }
                                    adapter = new TabPageAdapter(getChildFragmentManager());
                                    adapter.setTitles(titlelist);
                                    adapter.setFragments(listFragments);
                                    viewpager.setAdapter(adapter);
                                    tabLayout.setupWithViewPager(viewpager);
                                    // Keeps up to three pages on each side of the current one
                                    // alive, so nearby tabs are not recreated when swiped back to.
                                    viewpager.setOffscreenPageLimit(3);
                                    // With the three fixed tabs, six or more titles (three or more
                                    // server categories) switch to a scrollable strip; five or
                                    // fewer keep the default mode.
                                    if(titlelist.size()>5){
                                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                    }

                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                Log.e("xx", msg);
                            }
                        });
    }
    /**
     * Synchronized so two callers that both see a null instance cannot create two fragments.
     */
    public static synchronized NewFragment newInstance() {
        if (instance == null) {
            instance = new NewFragment();
        }
        return instance;
    }

    /** The shared instance ends with its screen, so that a new screen gets a new one. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick carrying data is forwarded; a cancelled picker does nothing.
        if(requestCode == REQUEST_CODE_PICK_CITY){
            if(resultCode == Activity.RESULT_OK && data != null){
               // The picked name is posted as a city-type EventMode on the default EventBus;
               // neither msg nor the stored district is updated in this method.
               String name=data.getStringExtra("picked_city");
                EventMode mode=new EventMode();
                mode.setCity(name);
                mode.setType(Contants.CITY);
                EventBus.getDefault().post(mode);
            }
        }
    }

    //状态栏颜色
    @ColorInt
    protected int getStatusBarColor() {
        // The value isLightColor checks in initView to choose the status bar flag.
        return Color.WHITE;
    }
}
