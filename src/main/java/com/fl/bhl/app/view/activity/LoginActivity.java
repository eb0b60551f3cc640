/*
 * Signs the user in. login() checks that phone and password are non-empty, posts them as a JSON
 * body through HttpManager, and on status "200" stores the returned account fields in AccountUtils
 * before closing. initView sets only the status bar icon style, derived from the white bar colour.
 * initListener wires the back and login buttons.
 */
package com.fl.bhl.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.base.BaseActivity;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.Register;
import com.fl.bhl.app.util.AccountUtils;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.util.GsonUtil;
import com.fl.bhl.app.util.RequestUtil;
import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 登录: signs in with phone and password and stores the returned account.
 */
public class LoginActivity extends BaseActivity {

    /**
     * LoginActivity_ViewBinding writes these fields directly when it binds and clears them on
     * unbind, so they cannot be private.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @ColorInt
    protected int getStatusBarColor() {
        //返回状态栏颜色
        return Color.WHITE;
    }

    /**
     * Luminance runs from 0 for black to 1 for white; Color.WHITE gives 1.0, which passes the 0.5
     * cut-off.
     */
    protected boolean isLightColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    @Override
    protected void initView() {
        // A light bar gets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so its icons draw dark; otherwise 0
        // clears every system UI flag, including that one.
        if (isLightColor(getStatusBarColor())) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        // Phone is checked before password, so with both empty only the phone prompt shows, and
        // nothing is sent until both are non-empty. Whitespace-only input counts as non-empty.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        // The map goes through RequestUtil.getRequestData before being turned into JSON, and the
        // body is sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)
                .getApiService(ApiService.class)
                .login(body);
        // ProgressObserver is built with this activity; the callbacks below run once the login
        // response or failure arrives.
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String response) {
                Register register = new Gson().fromJson(response, Register.class);
                // Status is compared as the string "200"; any other value shows the server's msg
                // as a toast and keeps the user on this screen.
                if (register.getStatus().equals("200")) {
                    Register.DataBean data = register.getData();
                    // Every account field is written before finish(), so the next screen can read
                    // the new session from AccountUtils. Login status is stored as the string
                    // "true".
                    AccountUtils.putUserNo(data.getId());
                    AccountUtils.putToken(data.getToken());
                    AccountUtils.putLoginstatus("true");
                    AccountUtils.putPhone(data.getPhone());
                    AccountUtils.putNickname(data.getNickName());
                    AccountUtils.putPhoto(data.getPhoto());
                    AccountUtils.putSex(data.getSex());
                    AccountUtils.putBirthdayStr(data.getBirthdayStr());
                    // After a logout no screen is left under this one: a new main screen opens.
                    if (isTaskRoot()) {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                    finish();
                } else {
                    Toast.makeText(mContext, register.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are only logged under tag "xx"; no toast is shown here.
                Log.e("xx", msg);
            }
        });
    }
}
