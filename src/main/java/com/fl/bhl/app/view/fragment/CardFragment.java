/*
 * Builds the card screen from four independent server requests: banner images, a bank grid, six
 * card-type tiles and a popular-card list. initView attaches the adapters to the shared lists
 * first, then starts all four requests. Each success callback parses the JSON with Gson and
 * updates its own data and views, while failures are only logged. Taps lead to CardActivity with a
 * bank id or a type value, or to WebviewActivity with a card id or a banner URL. newInstance hands
 * out one shared instance, and onDestroy drops it.
 */
package com.fl.bhl.app.view.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.GridCardAdapter;
import com.fl.bhl.app.adapter.ListCardAdapter;
import com.fl.bhl.app.base.BaseFragment;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.Bank;
import com.fl.bhl.app.mode.CardList;
import com.fl.bhl.app.mode.CardType;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.util.GlideImageLoader;
import com.fl.bhl.app.util.GlideUtil;
import com.fl.bhl.app.util.GsonUtil;
import com.fl.bhl.app.util.OnItemClickListener;
import com.fl.bhl.app.util.RequestUtil;
import com.fl.bhl.app.view.activity.CardActivity;
import com.fl.bhl.app.view.activity.WebviewActivity;
import com.fl.bhl.app.weight.NoscorGridview;
import com.fl.bhl.app.weight.NoscorListview;
import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * onItemClick from OnItemClickListener is left empty; the grid and the list use the AdapterView
 * listeners set in initView instead.
 */
public class CardFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.more)
    TextView more;
    private Banner banner;
    @BindView(R.id.listview)
    NoscorListview listview;
    private ListCardAdapter listCardAdapter;
    private GridCardAdapter adapter;
    @BindView(R.id.gridview)
    NoscorGridview gridview;
    @BindView(R.id.viewpager)
    Banner viewpager;
    @BindView(R.id.lin)
    RelativeLayout lin;
    @BindView(R.id.chaxun)
    LinearLayout chaxun;
    /**
     * Backing list of ListCardAdapter. Getlist must clear and refill this same object, because the
     * adapter keeps the reference.
     */
    private List<CardList.DataBean> listviewlist = new ArrayList<>();
    /**
     * Whether the bank grid is expanded; the more button toggles it.
     */
    private boolean iszhan = false;
    /**
     * Getimglist replaces this list wholesale. Banner click positions index into it, in the same
     * order as piclist.
     */
    private List<com.fl.bhl.app.mode.Banner.DataBean> bannerlist = new ArrayList<>();
    /**
     * Icon URLs handed to the banner, one per bannerlist entry in the same order.
     */
    private List<String> piclist = new ArrayList<>();
    /**
     * Backing list of GridCardAdapter, refilled in place by Getbanklist. Grid click positions
     * index into it.
     */
    private List<Bank.DataBean> banklist = new ArrayList<>();
    /**
     * Card types from Getcode. Tiles one to six read entries 0 to 5 by position.
     */
    private List<CardType.DataBean> onelist = new ArrayList<>();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.oneimg)
    ImageView oneimg;
    @BindView(R.id.onename)
    TextView onename;
    @BindView(R.id.oneneng)
    TextView oneneng;
    @BindView(R.id.twoimg)
    ImageView twoimg;
    @BindView(R.id.twoname)
    TextView twoname;
    @BindView(R.id.twoneng)
    TextView twoneng;
    @BindView(R.id.threeimg)
    ImageView threeimg;
    @BindView(R.id.threename)
    TextView threename;
    @BindView(R.id.fourimg)
    ImageView fourimg;
    @BindView(R.id.fourname)
    TextView fourname;
    @BindView(R.id.fiveimg)
    ImageView fiveimg;
    @BindView(R.id.fivename)
    TextView fivename;
    @BindView(R.id.siximg)
    ImageView siximg;
    @BindView(R.id.sixname)
    TextView sixname;
    @BindView(R.id.cardmore)
    TextView cardmore;
    @BindView(R.id.remore)
    TextView remore;
    @BindView(R.id.one)
    RelativeLayout one;
    @BindView(R.id.two)
    RelativeLayout two;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.four)
    LinearLayout four;
    @BindView(R.id.five)
    LinearLayout five;
    @BindView(R.id.six)
    LinearLayout six;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Sets the decor view's flags to just the light-status-bar flag, so status-bar icons draw
        // dark. Other visibility flags are replaced, not combined.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        listviewlist.clear();
        // The adapters must exist before the requests below start, because the request callbacks
        // call notifyDataSetChanged on them.
        adapter = new GridCardAdapter(banklist, getActivity());
        adapter.settype(1);
        gridview.setAdapter(adapter);
        listCardAdapter = new ListCardAdapter(listviewlist, getActivity());
        listview.setAdapter(listCardAdapter);
        // iszhan, the label and the adapter type always change together. One tap from the initial
        // false state sets type 2, and the next tap restores type 1.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!iszhan) {
                    more.setText("收起");
                    iszhan = true;
                    adapter.settype(2);
                } else {
                    iszhan = false;
                    more.setText("展开更多");
                    adapter.settype(1);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The four requests run independently and may finish in any order. Each callback touches
        // only its own data and views.
        Getimglist();
        Getbanklist();
        Getcode();
        Getlist();
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CardActivity.class);
                // position indexes banklist, which is the list the grid adapter displays, so the
                // tapped bank's id is the one passed.
                intent.putExtra("bankId", banklist.get(position).getId());
                intent.putExtra("lei", "");
                startActivity(intent);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("from", "card");
                intent.putExtra("id", listviewlist.get(position).getId());
                // The detail page address is built from Contants.baseUrl and ends in "?"; the card
                // id travels as a separate extra.
                intent.putExtra("url", Contants.baseUrl + "consult/html/cardDetail.html?");
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the advertisement list with adveType "2". RequestUtil wraps the parameters, and the
     * result is posted as a JSON body.
     */
    private void Getimglist() {
        Map<String, Object> rawParameters = new HashMap<String, Object>();
        rawParameters.put("adveType", "2");
        Map<String, Object> objectMap = RequestUtil.getRequestData(rawParameters);
        // The body is the JSON form of the wrapped map, sent as UTF-8 application/json. The same
        // pattern recurs in every request in this class.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(objectMap));
        Observable<String> advetiseList = HttpManager.get().localBaseUrl(Contants.baseUrl).
                getApiService(ApiService.class).getAdvetiseList(requestBody);
        HttpManager.get().subscriber(advetiseList, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String result) {
                piclist.clear();
                com.fl.bhl.app.mode.Banner mbanner = new Gson().fromJson(result, com.fl.bhl.app.mode.Banner.class);
                // bannerlist is replaced rather than refilled, so only piclist, which was cleared
                // first, needs to stay in step with it.
                bannerlist = mbanner.getData();
                for (com.fl.bhl.app.mode.Banner.DataBean bean : bannerlist) {
                    piclist.add(bean.getAdveIcon());
                    setBanner(viewpager);
                }

            }

            @Override
            public void onFailure(int errcode, String errmsg) {
                // Failures are only logged under the tag "xx", and the banner keeps whatever it
                // showed before.
                Log.e("xx", errmsg);
            }
        });
    }

    /**
     * Loads the bank grid. The request body is built the same way and with the same parameter as
     * in Getimglist.
     */
    private void Getbanklist() {
        Map<String, Object> rawParameters = new HashMap<String, Object>();
        rawParameters.put("adveType", "2");
        Map<String, Object> objectMap = RequestUtil.getRequestData(rawParameters);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(objectMap));
        Observable<String> bankObserver = HttpManager.get().localBaseUrl(Contants.baseUrl).
                getApiService(ApiService.class).queryBankList(requestBody);
        HttpManager.get().subscriber(bankObserver, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String result) {
                banklist.clear();
                Bank bank = new Gson().fromJson(result, Bank.class);
                banklist.addAll(bank.getData());
                adapter.notifyDataSetChanged();
                // The more button appears only when there are more than six banks. For example, 7
                // banks show it, and 6 or fewer hide it.
                if (banklist.size() > 6) {
                    more.setVisibility(View.VISIBLE);
                } else {
                    more.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errcode, String errmsg) {
                Log.e("xx", errmsg);
            }
        });
    }

    /**
     * Loads the dictionary of card types and uses it to fill the six fixed tiles.
     */
    private void Getcode() {
        Map<String, Object> rawParameters = new HashMap<String, Object>();
        rawParameters.put("type", "app_card_type");
        Map<String, Object> objectMap = RequestUtil.getRequestData(rawParameters);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(objectMap));
        Observable<String> observable = HttpManager.get().localBaseUrl(Contants.baseUrl).
                getApiService(ApiService.class).queryDictByType(requestBody);
        // Unlike the first two requests, Getcode and Getlist subscribe with a ProgressObserver
        // built from the activity.
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(getActivity()) {

            @Override
            public void onSuccess(String result) {
                CardType cardType = new Gson().fromJson(result, CardType.class);
                // Only a status of "200" updates anything. Any other status is ignored without
                // logging.
                if (cardType.getStatus().equals("200")) {
                    onelist = cardType.getData();
                    // Tiles are filled only when at least six types arrive; five entries, for
                    // example, leave all six tiles untouched. The first two tiles also show
                    // remarks, while the other four show only a label.
                    if (onelist.size() > 5) {
                        GlideUtil.setImgUrl(getActivity(), onelist.get(0).getIconUrl(), oneimg);
                        onename.setText(onelist.get(0).getLabel());
                        oneneng.setText(onelist.get(0).getRemarks());
                        GlideUtil.setImgUrl(getActivity(), onelist.get(1).getIconUrl(), twoimg);
                        twoname.setText(onelist.get(1).getLabel());
                        twoneng.setText(onelist.get(1).getRemarks());
                        GlideUtil.setImgUrl(getActivity(), onelist.get(2).getIconUrl(), threeimg);
                        threename.setText(onelist.get(2).getLabel());
                        GlideUtil.setImgUrl(getActivity(), onelist.get(3).getIconUrl(), fourimg);
                        fourname.setText(onelist.get(3).getLabel());
                        GlideUtil.setImgUrl(getActivity(), onelist.get(4).getIconUrl(), fiveimg);
                        fivename.setText(onelist.get(4).getLabel());
                        GlideUtil.setImgUrl(getActivity(), onelist.get(5).getIconUrl(), siximg);
                        sixname.setText(onelist.get(5).getLabel());
                    }
                }
            }

            @Override
            public void onFailure(int errcode, String errmsg) {
                Log.e("xx", errmsg);
            }
        });
    }

    /**
     * Loads the popular-card list, sending all three filters as empty strings.
     */
    private void Getlist() {
        Map<String, Object> rawParameters = new HashMap<String, Object>();
        rawParameters.put("bankId", "");
        rawParameters.put("cardType", "");
        rawParameters.put("cardLevel", "");
        // This call passes an extra argument, 1, to RequestUtil.getRequestData, unlike the other
        // three requests.
        Map<String, Object> objectMap = RequestUtil.getRequestData(rawParameters, 1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(objectMap));
        Observable<String> observable = HttpManager.get().localBaseUrl(Contants.baseUrl).
                getApiService(ApiService.class).queryCreditByBankPopular(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(getActivity()) {

            @Override
            public void onSuccess(String result) {
                CardList cardList = new Gson().fromJson(result, CardList.class);
                if (cardList.getStatus().equals("200")) {
                    // Cleared and refilled in place, because ListCardAdapter holds this list
                    // object.
                    listviewlist.clear();
                    listviewlist.addAll(cardList.getData());
                    listCardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errcode, String errmsg) {
                Log.e("xx", errmsg);
            }
        });
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * The instance is shared until its screen is destroyed. synchronized makes concurrent first
     * callers receive the same object.
     */
    public static synchronized CardFragment newInstance() {
        if (CardFragment.instance == null) {
            CardFragment.instance = new CardFragment();
        }
        return CardFragment.instance;
    }

    /** The shared instance ends with its screen, so that a new screen gets a new one. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Configures the banner with piclist as its images, a depth-page transition and autoplay every
     * 3000 ms, then starts it. A click opens WebviewActivity on the ad URL of the entry at the
     * clicked position.
     */
    private void setBanner(Banner banner) {
        //设置banner样式（无指示器）
        banner.setBannerStyle(0);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(piclist);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mContext, WebviewActivity.class);
                intent.putExtra("from", "guanggao");
                intent.putExtra("id", "");
                // position indexes bannerlist, which lines up with piclist because both come from
                // the same response in the same order.
                intent.putExtra("url", bannerlist.get(position).getAdveUrl());
                mContext.startActivity(intent);
            }
        });
        banner.start();
    }

    /**
     * Holds the one instance that newInstance hands out; access there is guarded by the class
     * lock.
     */
    private static CardFragment instance = null;

    /**
     * cardmore and remore both open CardActivity with no bank and no type. Tiles one to six pass
     * the value of onelist entries 0 to 5, so they rely on Getcode having stored at least that
     * many entries.
     */
    @OnClick({R.id.cardmore, R.id.remore, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardmore:
                Intent intent = new Intent(getActivity(), CardActivity.class);
                intent.putExtra("bankId", "");
                intent.putExtra("lei", "");
                startActivity(intent);
                break;
            case R.id.remore:
                Intent intent2= new Intent(getActivity(), CardActivity.class);
                intent2.putExtra("bankId", "");
                intent2.putExtra("lei", "");
                startActivity(intent2);
                break;
            case R.id.one:
                Intent intent3 = new Intent(getActivity(), CardActivity.class);
                intent3.putExtra("bankId", "");
                intent3.putExtra("lei", onelist.get(0).getValue());
                startActivity(intent3);
                break;
            case R.id.two:
                Intent intent4 = new Intent(getActivity(), CardActivity.class);
                intent4.putExtra("bankId", "");
                intent4.putExtra("lei", onelist.get(1).getValue());
                startActivity(intent4);
                break;
            case R.id.three:
                Intent intent5 = new Intent(getActivity(), CardActivity.class);
                intent5.putExtra("bankId", "");
                intent5.putExtra("lei", onelist.get(2).getValue());
                startActivity(intent5);
                break;
            case R.id.four:
                Intent intent6 = new Intent(getActivity(), CardActivity.class);
                intent6.putExtra("bankId", "");
                intent6.putExtra("lei", onelist.get(3).getValue());
                startActivity(intent6);
                break;
            case R.id.five:
                Intent intent7 = new Intent(getActivity(), CardActivity.class);
                intent7.putExtra("bankId", "");
                intent7.putExtra("lei", onelist.get(4).getValue());
                startActivity(intent7);
                break;
            case R.id.six:
                Intent intent8 = new Intent(getActivity(), CardActivity.class);
                intent8.putExtra("bankId", "");
                intent8.putExtra("lei", onelist.get(5).getValue());
                startActivity(intent8);
                break;
        }
    }
}
