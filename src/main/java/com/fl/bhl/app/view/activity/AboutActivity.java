/*
 * Shows an informational text page that is fetched from the server each time the screen opens.
 * initView first picks dark or light status-bar icons from the white status-bar color, then calls
 * Getlist. Getlist posts a JSON body to getAboutMe and parses the reply as ObjBody<About>. When
 * the status is "200", it renders the content as HTML into the bound text view. The back icon
 * closes the screen. AboutActivity_ViewBinding fills the view fields.
 */
package com.fl.bhl.app.view.activity;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.ColorUtils;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.base.BaseActivity;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.About;
import com.fl.bhl.app.mode.ObjBody;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.util.GsonUtil;
import com.fl.bhl.app.util.RequestUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AboutActivity extends BaseActivity {

    /**
     * Set by AboutActivity_ViewBinding from the layout ids and reset to null by its unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.avout)
    TextView avout1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_avout;
    }

    @ColorInt
    protected int getStatusBarColor() {
        //返回状态栏颜色
        return Color.WHITE;
    }

    /**
     * calculateLuminance gives 0.0 for black up to 1.0 for white, so white scores 1.0 and counts
     * as light, while a dark color such as 0xFF202020 scores about 0.01 and does not.
     */
    protected boolean isLightColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    @Override
    protected void initView() {
        // For white the first branch runs: setSystemUiVisibility replaces every flag with just the
        // light-status-bar flag, which draws dark icons on the white bar.
        if (isLightColor(getStatusBarColor())) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        // The request starts here and its reply arrives later in the observer, so the text view
        // shows its layout content until then.
        Getlist();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void Getlist() {
        // The map starts empty, so the body holds only the fields that RequestUtil adds.
        Map<String, Object> requestData = RequestUtil.getRequestData(new HashMap<>());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)//全局Base Url
                .getApiService(ApiService.class)
                .getAboutMe(body);
        // ProgressObserver gets this activity as its context and delivers either onSuccess with
        // the raw JSON text or onFailure with a code and message.
        HttpManager.get()
                .subscriber(observable, new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String json) {
                        ObjBody<About> objBody = new Gson().fromJson(json, new TypeToken<ObjBody<About>>() {
                        }.getType());
                        // The status is compared as the string "200"; any other status leaves the
                        // text view unchanged.
                        if (objBody.getStatus().equals("200")) {
                            // The content field holds HTML, and Html.fromHtml turns its tags into
                            // styled spans before display.
                            avout1.setText(Html.fromHtml(objBody.getData().getContent()));
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure is only logged, and the page keeps whatever text the layout
                        // gave it.
                        Log.e("xx", msg);
                    }
                });

    }

}
