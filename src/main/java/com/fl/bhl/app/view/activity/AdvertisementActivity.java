/*
 * Runs a full-screen splash ad that shows an image and leaves for MainActivity after about three
 * seconds. Two timers run side by side: a 3000 ms circular progress animation and a background
 * thread that counts seconds down and relabels the skip button through a Handler on the main
 * thread. When the animation ends, or the skip button is tapped, MainActivity opens and the ad
 * closes. Tapping the image with a non-empty advurl also opens WebviewActivity on top. The shared
 * isCounting flag stops the countdown thread and keeps the animation end from forwarding a second
 * time.
 */
package com.fl.bhl.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eralp.circleprogressview.CircleProgressView;
import com.eralp.circleprogressview.ProgressAnimationListener;
import com.fl.bhl.app.R;
import com.fl.bhl.app.base.BaseActivity;

/**
 * 广告页
 */
public class AdvertisementActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.jump)
    TextView jump;
    @BindView(R.id.circle_progress_view)
    CircleProgressView circleProgressView;

    /**
     * Image address taken from the "img" extra and handed to Glide.
     */
    private String imguri;
    /**
     * Stays true while the countdown may still forward to MainActivity. Skipping, tapping the ad or
     * the automatic forward sets it false.
     */
    private boolean isCounting = true;
    /**
     * The initializer value is replaced in initView by the "advurl" extra, which is null when
     * absent; TextUtils.isEmpty treats null and "" alike.
     */
    private String advurl = "";
    /**
     * Written by the countdown thread and read by the Handler on the main thread; starting at 3,
     * the label reads "跳过  2", "1", then "0" at one-second steps.
     */
    private int seconds = 3;
    /**
     * The no-argument Handler binds to the looper of the thread building this activity, so
     * handleMessage runs on the main thread. Every message refreshes the label no matter what code
     * it carries. Negative counts leave the last label in place, and the null check skips the
     * update once the binding has cleared jump.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (jump != null) {
                if (seconds == 0) {
                    jump.setText("跳过  " + seconds);
                } else if (seconds > 0) {
                    Log.e("ii==", "i=" + seconds);
                    jump.setText("跳过  " + seconds);
                }
            }

        }
    };

    /**
     * Decrements seconds once a second and posts a tick each time. The body runs at least once,
     * and the loop ends only after isCounting turns false.
     */
    public void gettime() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is tested only after each tick, so once isCounting turns false the loop
                // still finishes its current sleep, decrement and message before it ends.
                do {
                    SystemClock.sleep(1000);
                    seconds--;
                    handler.sendEmptyMessage(1);
                } while (isCounting);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //全屏设置，隐藏窗口所有装饰
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A window feature only takes effect if it is requested before the content view is set, so
        // these calls come ahead of super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        //initialize views (使用ButterKnife绑定界面元素)
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void initView() {
        // The countdown starts before the image loads, so its one-second ticks run alongside the
        // 3000 ms progress animation set below.
        gettime();
        imguri = getIntent().getStringExtra("img");
        advurl = getIntent().getStringExtra("advurl");
        // Glide loads the image in the background and sets it into img when ready; mContext is the
        // context field inherited from BaseActivity.
        Glide.with(mContext).load(imguri).into(img);
        circleProgressView.setTextEnabled(false);//显示隐藏文孜
        circleProgressView.setInterpolator(new AccelerateDecelerateInterpolator());//动画进度
        circleProgressView.setStartAngle(275);//起始角度
        // Fills the ring from 0 to 100 over 3000 ms, matching the three-second countdown; the end
        // of this animation is what triggers the automatic forward.
        circleProgressView.setProgressWithAnimation(100, 3000);//动画时间
        circleProgressView.addAnimationListener(new ProgressAnimationListener() {
            @Override
            public void onValueChanged(float value) {
                Log.e("xx", "" + (int) value);

            }

            @Override
            public void onAnimationEnd() {
                // If skip or an ad tap already forwarded and cleared the flag, the animation end
                // does nothing, so MainActivity opens only once.
                if (isCounting) {
                    // Ends the countdown loop as a skip does.
                    isCounting = false;
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag both ends the countdown loop and disarms the forward in
                // onAnimationEnd.
                isCounting = false;
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ad link, taps on the image are ignored and the countdown keeps running.
                if (!TextUtils.isEmpty(advurl)) {
                    isCounting = false;
                    // MainActivity starts first and the web page second, so the web page sits on
                    // top and going back from it returns to MainActivity.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    Intent wetintent = new Intent(getApplicationContext(), WebviewActivity.class);
                    wetintent.putExtra("url", advurl);
                    // The "from" extra tells WebviewActivity that it was opened from the ad
                    // screen.
                    wetintent.putExtra("from", "guanggao");
                    startActivity(wetintent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void initListener() {

    }
}
