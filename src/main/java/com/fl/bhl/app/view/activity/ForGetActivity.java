/*
 * On confirm, updatePassword checks that both inputs are non-empty. It then posts phone, password
 * and the stored token as JSON to the server's updatePassword call and reads the answer as a
 * Register. A "200" status toasts success and closes the screen; any other status toasts the
 * server's msg. Request failures go only to the log.
 */
package com.fl.bhl.app.view.activity;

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
 * 修改密码: sets a new password for a phone number.
 */
public class ForGetActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @ColorInt
    protected int getStatusBarColor() {
        //返回状态栏颜色
        return Color.WHITE;
    }

    /**
     * Luminance of 0.5 or more counts as light. White at 1.0 passes, so the status bar icons turn
     * dark.
     */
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
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePassword();
            }
        });
    }

    /**
     * Runs on the main thread from the confirm click, and both checks happen before any request is
     * built.
     */
    private void updatePassword() {
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        // TextUtils.isEmpty is true only for null and "", so input made only of spaces passes and
        // is sent unchanged.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(mContext, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new map on each click means a repeated tap sends a fresh request with the current
        // inputs.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        // RequestUtil adds the token from AccountUtils, so the body carries phone, password and
        // token keys, in the order the HashMap iterates.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Contants.baseUrl)
                .getApiService(ApiService.class)
                .updatePassword(body);
        // The observer is given this activity and receives the raw body text, which is parsed
        // below.
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String response) {
                // Only status and msg of the parsed answer are used here.
                Register register = new Gson().fromJson(response, Register.class);
                // status is a string, so the test compares with equals("200") and not as a number.
                if (register.getStatus().equals("200")) {
                    Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // The screen stays open so the user can correct the inputs and confirm again.
                    Toast.makeText(mContext, register.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The user sees no toast on a failure; only the message is logged under the tag
                // "xx".
                Log.e("xx", msg);
            }
        });
    }
}
