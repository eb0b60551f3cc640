/*
 * Shows the splash layout and, once its view is set up, asks the server for the start-up ad. It
 * posts a JSON body to the advertisement list endpoint at Contants.baseUrl. When the answer
 * carries at least one ad, it opens AdvertisementActivity with that ad's image and link; on any
 * other answer, or when the request fails, it opens MainActivity. Either way the splash screen
 * finishes itself straight after starting the next screen, so it only ever shows once per launch.
 */
package com.fl.bhl.app.view.activity;

import android.content.Intent;
import android.util.Log;

import com.fl.bhl.app.R;
import com.fl.bhl.app.base.BaseActivity;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.Banner;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.util.GsonUtil;
import com.fl.bhl.app.util.RequestUtil;
import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 启动页: opens the start-up ad when the server has one, otherwise the main screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * The request starts here, so the splash screen has no delay of its own: it stays up only as
     * long as the network answer takes.
     */
    @Override
    protected void initView() {
        Getadvertise();
    }

    @Override
    protected void initListener() {

    }

    private void Getadvertise() {
        Map<String, Object> map = new HashMap<>();
        // adveType "3" is the start-up ad.
        map.put("adveType", "3");
        // The parameter map is wrapped by RequestUtil.getRequestData before it is turned into JSON
        // and sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)
                .getApiService(ApiService.class)
                .getAdvetiseList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                Banner banner = new Gson().fromJson(response, Banner.class);
                // Only the first entry of data is passed on. A status other than "200", a null
                // list or an empty list all lead to the main screen instead.
                if (banner.getStatus().equals("200") && banner.getData() != null && banner.getData().size() > 0) {
                    Intent intent = new Intent(mContext, AdvertisementActivity.class);
                    intent.putExtra("img", banner.getData().get(0).getAdveIcon());
                    intent.putExtra("advurl", banner.getData().get(0).getAdveUrl());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, MainActivity.class));
                }
                // Finishing after startActivity removes the splash screen from the back stack, so
                // Back from the next screen does not return here.
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("xx", msg);
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        });
    }
}
