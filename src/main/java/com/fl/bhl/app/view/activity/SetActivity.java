/*
 * Settings screen under a white status bar with dark icons. The back entry closes it, tvAbout
 * opens AboutActivity and tvXieyi opens WebviewActivity.
 */
package com.fl.bhl.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.base.BaseActivity;

/**
 * 设置: links to the about page and the user agreement.
 */
public class SetActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @ColorInt
    protected int getStatusBarColor() {
        //返回状态栏颜色
        return Color.WHITE;
    }

    protected boolean isLightColor(@ColorInt int color) {
        // Color.WHITE gives luminance 1.0, which passes the 0.5 threshold, so initView sets the
        // light-status-bar flag.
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
        tvAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so back returns here.
                startActivity(new Intent(mContext, AboutActivity.class));
            }
        });
        tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebviewActivity.class);
                // The only data passed is the "from" extra set to "xieyi"; no address is sent from
                // here.
                intent.putExtra("from", "xieyi");
                startActivity(intent);
            }
        });
    }
}
