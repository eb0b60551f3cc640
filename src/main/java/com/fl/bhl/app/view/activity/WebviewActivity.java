/*
 * Shows a web page in an in-app WebView whose address is built in initView from the "from" intent
 * extra, with user and device values appended for some sources. For article pages, the share
 * button calls Getshare. It fetches the title, description, link, thumbnail and collect flag into
 * fields, and share() then opens a bottom dialog whose entries read those fields. From the dialog
 * the user can share through ShareAction, copy the link, or toggle collection through shoucang and
 * qvshoucang. The share entries for the five platforms also post a record through zhuanf. The page
 * itself can call JsInteration to share or to open MineActivity, and both the back key and the
 * back icon walk WebView history before finishing.
 */
package com.fl.bhl.app.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.base.BaseActivity;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.H5share;
import com.fl.bhl.app.mode.Register;
import com.fl.bhl.app.mode.Share;
import com.fl.bhl.app.util.AccountUtils;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.util.DeviceUtils;
import com.fl.bhl.app.util.GsonUtil;
import com.fl.bhl.app.util.RequestUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WebviewActivity extends BaseActivity {


    /**
     * These five fields are written only by a successful Getshare response and read later by the
     * share dialog and its click handlers; until then the strings are null and collecFlag is
     * false.
     */
    private String title;
    private String miaoshu;
    private String lianjie;
    private String photoUrl;
    private boolean collecFlag;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Recreated on every WeChat or moments action, in the dialog and in JsInteration, so no
     * earlier instance is reused.
     */
    private IWXAPI api;
    /**
     * A new Dialog is built on each share() call; it stays null until the first one, which the
     * JsInteration handlers check before dismissing.
     */
    private Dialog shareDialog;
    @BindView(R.id.tankuang)
    TextView tankuang;
    @BindView(R.id.title)
    TextView titlename;
    /**
     * url is assembled once in initView; articleId, from the "id" extra, is the resId or articleId
     * in every request, while arcid is only forwarded to MineActivity.
     */
    private String url;
    private String from;
    private String articleId;
    private String arcid;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    /**
     * Always empty here, and "".contains(title) is true only for an empty title, so
     * onReceivedTitle skips only blank titles.
     */
    private String titleUrl = "";
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // A switch on a String throws NullPointerException for null, so every caller must supply
        // the "from" extra.
        from = getIntent().getStringExtra("from");
        arcid = getIntent().getStringExtra("arcid");
        articleId = getIntent().getStringExtra("id");
        switch (from) {
            case "news":
                tankuang.setVisibility(View.VISIBLE);
                // The parameters are appended with a leading "&", so the passed url must already
                // hold a query, e.g. ".../a.html?id=7" becomes
                // ".../a.html?id=7&userId=...&deviceId=...&token=...".
                url = getIntent().getStringExtra("url")+"&userId=" + AccountUtils.getUserNo() +
                        "&deviceId=" + DeviceUtils.getDeviceId()+"&token="+AccountUtils.getToken();

                break;
            // This case leaves the share button's visibility as the layout defines it and loads
            // the passed url unchanged.
            case "guanggao":
                url = getIntent().getStringExtra("url");

                break;
            case "xieyi":
                tankuang.setVisibility(View.GONE);
                url = Contants.baseUrl+"consult/html/sunProtocol.html";
                break;
            case "card":
                tankuang.setVisibility(View.GONE);
                // No separator is added before "cardId=", so the passed url must already end in
                // "?" or "&", e.g. ".../card.html?" + "cardId=5&user_id=...&user_phone=...".
                url = getIntent().getStringExtra("url")+ "cardId="+articleId + "&user_id="+ AccountUtils.getUserNo()+"&user_phone="+ AccountUtils.getPhone();

                break;
            case "daikuan":
                tankuang.setVisibility(View.GONE);
                // Same rule as the card case: the passed url must end in "?" or "&", because "id="
                // is appended directly.
                url = getIntent().getStringExtra("url")+ "id="+articleId + "&user_id="+ AccountUtils.getUserNo()+"&user_phone="+ AccountUtils.getPhone();
                break;

            default:
                tankuang.setVisibility(View.GONE);
                // Any other source, including an unknown value, loads this fixed account page
                // under Contants.baseUrl.
                url = Contants.baseUrl+"/bankcard/account.html?token=YOUR_TOKEN&id=YOUR_ACCOUNT_ID&deviceId=YOUR_DEVICE_ID";
                break;
        }
        // With the white status bar from getStatusBarColor, luminance is 1.0, which is at least
        // 0.5, so the light-status-bar flag makes the system icons dark.
        if (isLightColor(getStatusBarColor())) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        WebSettings mWebSettings = webview.getSettings();
        // JavaScript must be on both for the pages and for the JsInteration bridge added below;
        // LOAD_NO_CACHE makes each load fetch from the network.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(false);//是否可以缩放，默认true
        mWebSettings.setBuiltInZoomControls(false);//是否显示缩放按钮，默认false
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setAppCacheEnabled(false);
        mWebSettings.setAllowFileAccess(true);

        // Page scripts reach the JsInteration methods as window.android.wecat(...),
        // window.android.circle(...) and window.android.jump().
        webview.addJavascriptInterface(new JsInteration(), "android");
        // Installing a WebViewClient keeps link navigation inside this WebView; the override
        // returns the superclass result and changes nothing.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webview.loadUrl(url);


        // WebChromeClient 能处理js的事件，网页内容标题，浏览器进度，提示信息
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                //获取标题
                if (titleUrl.contains(title)) {
                    return;
                } else {
                    // Double quotes are removed before the page title replaces the bar text; the
                    // early return above fires only for an empty title.
                    titlename.setText(title.replace("\"", ""));
                }
                Log.d("ANDROID_LAB", "TITLE=" + title);
            }
        };
        webview.setWebChromeClient(webChromeClient);

    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon first steps back through the WebView history and finishes the
                // activity only when no earlier page remains.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
        tankuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not shown here: Getshare must first fetch the share data, and it
                // opens the dialog only on status "200".
                Getshare();
            }
        });

    }

    @ColorInt
    protected int getStatusBarColor() {
        // Fixed to white; isLightColor uses this value in initView to choose the status bar icon
        // style.
        return Color.WHITE;
    }

    protected boolean isLightColor(@ColorInt int color) {
        // calculateLuminance returns 0.0 for black and 1.0 for white, so 0.5 splits colours into
        // light and dark.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When history remains, the key is consumed after goBack; otherwise finish() runs and the
        // event still reaches super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            } else {
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a full-width bottom sheet from R.layout.share and wires each entry; it expects
     * Getshare to have filled title, miaoshu, lianjie, photoUrl and collecFlag.
     */
    public void share() {
        shareDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share, null);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        LinearLayout layout_weChat = contentView.findViewById(R.id.layout_weChat);
        LinearLayout layout_circle = contentView.findViewById(R.id.layout_circle);
        LinearLayout layout_copy = contentView.findViewById(R.id.layout_copy);
        LinearLayout layout_report = contentView.findViewById(R.id.layout_report);
        LinearLayout layout_collect = contentView.findViewById(R.id.layout_collect);
        LinearLayout layout_qq = contentView.findViewById(R.id.layout_qq);
        LinearLayout layout_qZone = contentView.findViewById(R.id.layout_qz);
        LinearLayout layout_weibo = contentView.findViewById(R.id.layout_weibo);
        TextView tv_collect = contentView.findViewById(R.id.tv_collect);
        ImageView img_collect = contentView.findViewById(R.id.img_collect);
        // The collect label and icon reflect collecFlag as returned by the last Getshare call.
        if (collecFlag) {
            tv_collect.setText("已收藏");
            img_collect.setBackground(getResources().getDrawable(R.mipmap.shoucang));
        } else {
            tv_collect.setText("收藏");
            img_collect.setBackground(getResources().getDrawable(R.mipmap.weishoucang));
        }

        shareDialog.setContentView(contentView);
        // The view was inflated with a null parent, so it has layout params only after
        // setContentView has attached it; the width is then set to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        layout_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This entry registers the app id with the WeChat API before the install check; if
                // the client is missing, it shows a toast and skips the share and zhuanf.
                api = WXAPIFactory.createWXAPI(WebviewActivity.this, Contants.WXAPPID, false);
                api.registerApp(Contants.WXAPPID);
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(WebviewActivity.this, "请您先安装微信客户端！", Toast.LENGTH_LONG).show();
                    shareDialog.dismiss();
                } else {
                    // Card built from the fetched fields; photoUrl, when empty or null, falls back
                    // to the bundled logo as the thumbnail.
                    UMWeb web = new UMWeb(lianjie);
                    web.setDescription(miaoshu);
                    web.setTitle(title);
                    if (!TextUtils.isEmpty(photoUrl)) {
                        web.setThumb(new UMImage(WebviewActivity.this, photoUrl));
                    } else {
                        web.setThumb(new UMImage(WebviewActivity.this, R.mipmap.logo));
                    }
                    new ShareAction(WebviewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).
                            setCallback(umShareListener).share();
                    shareDialog.dismiss();
                    // zhuanf posts right after the share is launched and does not wait for
                    // umShareListener to report the outcome.
                    zhuanf();
                }
            }
        });
        layout_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The moments entry uses the two-argument factory and does not call registerApp
                // before checking the install.
                api = WXAPIFactory.createWXAPI(WebviewActivity.this, Contants.WXAPPID);
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(WebviewActivity.this, "请您先安装微信客户端！", Toast.LENGTH_LONG).show();
                    shareDialog.dismiss();
                } else {
                    UMWeb web = new UMWeb(lianjie);
                    web.setDescription(miaoshu);
                    web.setTitle(title);
                    if (!TextUtils.isEmpty(photoUrl)) {
                        web.setThumb(new UMImage(WebviewActivity.this, photoUrl));
                    } else {
                        web.setThumb(new UMImage(WebviewActivity.this, R.mipmap.logo));
                    }
                    new ShareAction(WebviewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).
                            setCallback(umShareListener).share();
                    shareDialog.dismiss();
                    zhuanf();
                }
            }
        });
        layout_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SINA, QZONE and QQ entries do no install check; they build the same card and
                // always call zhuanf.
                UMWeb web = new UMWeb(lianjie);
                web.setDescription(miaoshu);
                web.setTitle(title);
                if (!TextUtils.isEmpty(photoUrl)) {
                    web.setThumb(new UMImage(WebviewActivity.this, photoUrl));
                } else {
                    web.setThumb(new UMImage(WebviewActivity.this, R.mipmap.logo));
                }
                new ShareAction(WebviewActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).
                        setCallback(umShareListener).share();
                shareDialog.dismiss();
                zhuanf();
            }
        });
        layout_qZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMWeb web = new UMWeb(lianjie);
                web.setDescription(miaoshu);
                web.setTitle(title);
                if (!TextUtils.isEmpty(photoUrl)) {
                    web.setThumb(new UMImage(WebviewActivity.this, photoUrl));
                } else {
                    web.setThumb(new UMImage(WebviewActivity.this, R.mipmap.logo));
                }
                new ShareAction(WebviewActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).
                        setCallback(umShareListener).share();
                shareDialog.dismiss();
                zhuanf();
            }
        });
        layout_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMWeb web = new UMWeb(lianjie);
                web.setDescription(miaoshu);
                web.setTitle(title);
                if (!TextUtils.isEmpty(photoUrl)) {
                    web.setThumb(new UMImage(WebviewActivity.this, photoUrl));
                } else {
                    web.setThumb(new UMImage(WebviewActivity.this, R.mipmap.logo));
                }
                new ShareAction(WebviewActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).
                        setCallback(umShareListener).share();
                shareDialog.dismiss();
                zhuanf();
            }
        });
        layout_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the fetched share link on the clipboard; no server request is made for a
                // copy.
                cm.setText(lianjie);
                Toast.makeText(WebviewActivity.this, "复制成功！", Toast.LENGTH_LONG).show();
                shareDialog.dismiss();

            }
        });
        layout_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report entry only closes the dialog.
                shareDialog.dismiss();

            }
        });
        layout_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is judged by the stored status string being exactly "true"; a logged-out
                // user is sent to LoginActivity instead.
                if (AccountUtils.getLoginstatus().equals("true")) {
                    // Chooses add or cancel from collecFlag, which is set only by Getshare, so
                    // each new open of the dialog brings a fresh value.
                    if (!collecFlag) {
                        shoucang();
                    } else {
                        qvshoucang();
                    }
                } else {
                    Intent intent = new Intent(WebviewActivity.this, LoginActivity.class);
                    startActivity(intent);
                    shareDialog.dismiss();
                }


            }
        });

    }

    /**
     * Posts a record to addGuestUserTransfer with resType "4" for the current articleId; both
     * callbacks are empty, so the result is ignored.
     */
    private void zhuanf() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", AccountUtils.getUserNo());
        requestMap.put("resId", articleId);
        requestMap.put("resType", "4");
        // The map returned by RequestUtil.getRequestData, not the one built above, is serialized
        // as the JSON body.
        requestMap = RequestUtil.getRequestData(requestMap);
        String reqStr = GsonUtil.mapToJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                reqStr);
        Observable apiService = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)
                .getApiService(ApiService.class)
                .addGuestUserTransfer(requestBody);
        HttpManager.get().subscriber(apiService, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailure(int errCode, String message) {

            }
        });
    }

    /**
     * Requests the share data for articleId through shareArticle; a ProgressObserver is used, so
     * the user sees progress while the dialog waits for the data.
     */
    private void Getshare() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", AccountUtils.getUserNo());
        requestMap.put("articleId", articleId);
        requestMap = RequestUtil.getRequestData(requestMap);
        String reqStr = GsonUtil.mapToJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                reqStr);
        Observable apiService = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)
                .getApiService(ApiService.class)
                .shareArticle(requestBody);
        HttpManager.get().subscriber(apiService, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String info) {
                Share share = new Gson().fromJson(info, Share.class);
                // Any status other than "200" leaves the fields unchanged and opens no dialog.
                if (share.getStatus().equals("200")) {
                    title = share.getData().getTitle();
                    miaoshu = share.getData().getDescription();
                    lianjie = share.getData().getShareLink();
                    collecFlag = share.getData().isCollecFlag();
                    photoUrl = share.getData().getPhotoUrl();
                    // All five fields are assigned before share() runs, since the dialog and its
                    // handlers read them.
                    share();

                }
            }

            @Override
            public void onFailure(int errCode, String message) {
                // Failures are only logged; no dialog opens, so the user can tap the button again.
                Log.e("xx", message);
            }
        });
    }

    /**
     * Adds the article to the user's collection through addUserOperation with resType "2"; on
     * status "200" it shows a toast and closes the dialog.
     */
    private void shoucang() {

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", AccountUtils.getUserNo());
        requestMap.put("resId", articleId);
        requestMap.put("resType", "2");
        requestMap = RequestUtil.getRequestData(requestMap);
        String reqStr = GsonUtil.mapToJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                reqStr);
        Observable apiService = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)
                .getApiService(ApiService.class)
                .addUserOperation(requestBody);
        HttpManager.get().subscriber(apiService, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String info) {
                Register register = new Gson().fromJson(info, Register.class);
                if (register.getStatus().equals("200")) {
                    Toast.makeText(WebviewActivity.this, "收藏成功", Toast.LENGTH_LONG).show();

                    shareDialog.dismiss();
                }


            }

            @Override
            public void onFailure(int errCode, String message) {
                Log.e("xx", message);
            }
        });
    }


    /**
     * Mirrors shoucang with the same body but calls cancelUserOperation; on status "200" it shows
     * a toast and closes the dialog.
     */
    private void qvshoucang() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", AccountUtils.getUserNo());
        requestMap.put("resId", articleId);
        requestMap.put("resType", "2");
        requestMap = RequestUtil.getRequestData(requestMap);
        String reqStr = GsonUtil.mapToJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                reqStr);
        Observable apiService = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)
                .getApiService(ApiService.class)
                .cancelUserOperation(requestBody);
        HttpManager.get().subscriber(apiService, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String info) {
                Register register = new Gson().fromJson(info, Register.class);
                if (register.getStatus().equals("200")) {
                    Toast.makeText(WebviewActivity.this, "取消收藏成功", Toast.LENGTH_LONG).show();
                    shareDialog.dismiss();
                }


            }

            @Override
            public void onFailure(int errCode, String message) {
                Log.e("xx", message);
            }
        });
    }

    /**
     * Shared by every ShareAction in this class; each callback only logs the platform.
     */
    private UMShareListener umShareListener = new UMShareListener() {


        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("xx", share_media + "");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("xx", share_media + "");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("xx", share_media + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("xx", share_media + "");
        }
    };

    /**
     * The bridge registered under the name "android"; its methods share cards built from JSON sent
     * by the page rather than from Getshare data.
     */
    public class JsInteration {

        @JavascriptInterface
        public void wecat(String shareinfo) {
            // The page's JSON is parsed into H5share, whose url, description, title and logo make
            // up the card; an empty logo falls back to the bundled image.
            H5share h5share = new Gson().fromJson(shareinfo, H5share.class);
            api = WXAPIFactory.createWXAPI(WebviewActivity.this, Contants.WXAPPID, false);
            api.registerApp(Contants.WXAPPID);
            if (!api.isWXAppInstalled()) {
                Toast.makeText(WebviewActivity.this, "请您先安装微信客户端！", Toast.LENGTH_LONG).show();
                // the share dialog may never have been opened when the page calls this
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            } else {
                UMWeb web = new UMWeb(h5share.getUrl());
                web.setDescription(h5share.getDesc());
                web.setTitle(h5share.getTitle());
                if (!TextUtils.isEmpty(h5share.getLogo())) {
                    web.setThumb(new UMImage(WebviewActivity.this, h5share.getLogo()));
                } else {
                    web.setThumb(new UMImage(WebviewActivity.this, R.mipmap.logo));
                }
                new ShareAction(WebviewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).
                        setCallback(umShareListener).share();
            }

        }

        @JavascriptInterface
        public void circle(String shareinfo) {
            H5share h5share = new Gson().fromJson(shareinfo, H5share.class);


            // As in the dialog's moments entry, this uses the two-argument factory without
            // registerApp.
            api = WXAPIFactory.createWXAPI(WebviewActivity.this, Contants.WXAPPID);
            if (!api.isWXAppInstalled()) {
                Toast.makeText(WebviewActivity.this, "请您先安装微信客户端！", Toast.LENGTH_LONG).show();
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            } else {
                UMWeb web = new UMWeb(h5share.getUrl());
                web.setDescription(h5share.getDesc());
                web.setTitle(h5share.getTitle());
                if (!TextUtils.isEmpty(h5share.getLogo())) {
                    web.setThumb(new UMImage(WebviewActivity.this, h5share.getLogo()));
                } else {
                    web.setThumb(new UMImage(WebviewActivity.this, R.mipmap.logo));
                }
                new ShareAction(WebviewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).
                        setCallback(umShareListener).share();
            }

        }

        @JavascriptInterface
        public void jump() {
            // Opens MineActivity with the arcid received from the launching intent as its "id"
            // extra.
            Intent intent = new Intent(mContext,MineActivity.class);
            intent.putExtra("id", arcid);
            mContext.startActivity(intent);
        }
    }

}
