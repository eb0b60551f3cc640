/*
 * Lists credit cards for one bank, with paging, pull-to-refresh and two dropdown filters for card
 * type and card level. initView reads bankId and a starting type from the intent and loads page 1
 * through Getlist. Tapping a filter header sets the field type. If that filter's labels are not
 * cached yet, Getcode fetches them from the dictionary service and then opens the PopMenu. Picking
 * an entry stores its value in lei or jibie, resets page to 1 and reloads. Getlist sends the three
 * filters with the page number, and onRefresh and onLoadMore drive the page counter. A tapped card
 * opens its detail in WebviewActivity.
 */
package com.fl.bhl.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.CardAdapter;
import com.fl.bhl.app.base.BaseActivity;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.CardList;
import com.fl.bhl.app.mode.CardType;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.util.GsonUtil;
import com.fl.bhl.app.util.OnItemClickListener;
import com.fl.bhl.app.util.RequestUtil;
import com.fl.bhl.app.weight.PopMenu;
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

public class CardActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.leixing)
    LinearLayout leixing;
    @BindView(R.id.dengji)
    LinearLayout dengji;
    @BindView(R.id.more)
    LinearLayout more;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ontext)
    TextView ontext;
    @BindView(R.id.oneimg)
    ImageView oneimg;
    @BindView(R.id.twotext)
    TextView twotext;
    @BindView(R.id.twoimg)
    ImageView twoimg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PopMenu popMenu;
    private CardAdapter adapter;
    /**
     * Popup labels for card types; entry i comes from onelist entry i, so a popup position indexes
     * both lists.
     */
    private ArrayList<String> leixinglist = new ArrayList<>();
    private ArrayList<String> levlist = new ArrayList<>();
    /**
     * Shared with the adapter and changed in place, which is why each change is followed by
     * notifyDataSetChanged.
     */
    private List<CardList.DataBean> list = new ArrayList<>();
    /**
     * Holds "app_card_type" or "app_card_level". It is sent as the dictionary type in Getcode and
     * decides which filter a popup pick updates.
     */
    private String type = "app_card_type";
    private List<CardType.DataBean> onelist = new ArrayList<>();
    private List<CardType.DataBean> twolist = new ArrayList<>();
    /**
     * Card-type filter value; initView replaces it with the "lei" extra, which is null when that
     * extra is missing.
     */
    private String lei = "";
    /**
     * Card-level filter value, empty until a level is picked from the popup.
     */
    private String jibie = "";
    private String bankId = "";
    /**
     * One-based page number. Refresh and filter changes set it to 1, and load-more raises it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @ColorInt
    protected int getStatusBarColor() {
        //返回状态栏颜色
        return Color.WHITE;
    }

    protected boolean isLightColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    @Override
    protected void initView() {
        if (isLightColor(getStatusBarColor())) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        // The dismiss callback puts the window alpha back to fully opaque when the menu closes.
        popMenu = new PopMenu(this, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        //添加监听
        popMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup shows whichever filter was tapped last, so type decides the source
                // list: picking the second level entry sets jibie to twolist.get(1).getValue().
                if (type.equals("app_card_type")) {
                    lei = onelist.get(position).getValue();
                } else {
                    jibie = twolist.get(position).getValue();
                }
                // Going back to page 1 makes the reply replace the list instead of appending to
                // the old filter's results.
                page = 1;
                Getlist();
                popMenu.dismiss();
            }
        });

        // The extras are read before the first Getlist so that first request already carries the
        // bank and type filters.
        bankId = getIntent().getStringExtra("bankId");
        lei = getIntent().getStringExtra("lei");
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        adapter = new CardAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        Getlist();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CardActivity.this,WebviewActivity.class);
                intent.putExtra("from","card");
                intent.putExtra("id",list.get(position).getId());
                // The card id travels as its own extra beside the detail page address, which ends
                // in "?".
                intent.putExtra("url",Contants.baseUrl+"consult/html/cardDetail.html?");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.leixing, R.id.dengji, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.leixing:
                // Highlights the tapped header in orange and resets the other header to black with
                // a grey arrow.
                ontext.setTextColor(getResources().getColor(R.color.juse));
                oneimg.setBackground(getResources().getDrawable(R.mipmap.xiajiantou_juse));
                twotext.setTextColor(getResources().getColor(R.color.black));
                twoimg.setBackground(getResources().getDrawable(R.mipmap.xiajiantou_huise));
                type = "app_card_type";
                // Labels already fetched are reused; otherwise Getcode loads them and opens the
                // menu itself once they arrive.
                if (leixinglist.size() > 0) {
                    popMenu.setItems(leixinglist);
                    popMenu.showAsDropDown(leixing);//依附控件弹出
                } else {
                    Getcode();
                }
                break;
            case R.id.dengji:
                twotext.setTextColor(getResources().getColor(R.color.juse));
                twoimg.setBackground(getResources().getDrawable(R.mipmap.xiajiantou_juse));
                ontext.setTextColor(getResources().getColor(R.color.black));
                oneimg.setBackground(getResources().getDrawable(R.mipmap.xiajiantou_huise));
                type = "app_card_level";
                if (levlist.size() > 0) {
                    popMenu.setItems(levlist);
                    popMenu.showAsDropDown(dengji);//依附控件弹出
                } else {
                    Getcode();
                }

                break;

        }
    }

    private void Getcode() {
        Map<String, Object> code = new HashMap<>();
        // The current filter kind is the dictionary type being asked for.
        code.put("type", type);
        Map<String, Object> requestData = RequestUtil.getRequestData(code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)//全局Base Url
                .getApiService(ApiService.class)
                .queryDictByType(body);
        HttpManager.get()
                .subscriber(observable, new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String json) {
                        CardType cardType = new Gson().fromJson(json, CardType.class);
                        if (cardType.getStatus().equals("200")) {
                            // type is read when the reply arrives, and it picks which label cache,
                            // value list and anchor view to fill.
                            if (type.equals("app_card_type")) {
                                onelist = cardType.getData();
                                for (CardType.DataBean bean : onelist) {
                                    // Only labels go to the popup; the matching values stay in
                                    // onelist at the same positions for onItemClick.
                                    leixinglist.add(bean.getLabel());
                                }
                                popMenu.setItems(leixinglist);
                                popMenu.showAsDropDown(leixing);//依附控件弹出
                            } else {
                                twolist = cardType.getData();
                                for (CardType.DataBean bean : twolist) {
                                    levlist.add(bean.getLabel());
                                }
                                popMenu.setItems(levlist);
                                popMenu.showAsDropDown(dengji);//依附控件弹出
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.e("xx", msg);
                    }
                });
    }

    private void Getlist() {
        Map<String, Object> mapre = new HashMap<>();
        // Filters that are not chosen are sent as empty strings.
        mapre.put("bankId", bankId);
        mapre.put("cardType", lei);
        mapre.put("cardLevel", jibie);
        // The page number is passed to RequestUtil together with the filters so the server returns
        // that slice.
        Map<String, Object> requestData = RequestUtil.getRequestData(mapre, page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)//全局Base Url
                .getApiService(ApiService.class)
                .queryCreditByBank(body);
        HttpManager.get()
                .subscriber(observable, new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String json) {
                        // Both spinners stop whichever one started the request. The null check
                        // covers a reply that arrives after the binding has cleared the view.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                        CardList cardList = new Gson().fromJson(json, CardList.class);
                        if (cardList.getStatus().equals("200")) {
                            // Page 1 replaces the list, and any later page appends; for example,
                            // page 3 adds its cards after pages 1 and 2.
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
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The counter rises before the request, so a pull from page 2 asks for page 3, and a
        // failure brings it back to 2.
        page++;
        Getlist();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh restarts at page 1 but keeps the current bank, type and level filters.
        page = 1;
        Getlist();
    }


}
