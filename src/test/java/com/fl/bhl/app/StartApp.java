package com.fl.bhl.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fl.bhl.app.view.activity.AdvertisementActivity;
import com.fl.bhl.app.view.activity.MainActivity;
import com.fl.bhl.app.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

/**
 * The start command (see README): launcher, start-up ad, main screen; prints the main screen's
 * texts and writes target/main-screen.png.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = RealSleepClock.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        waitFor(() -> splash.isFinishing());
        Intent ad = next(splash);
        System.out.println("launcher opened " + ad.getComponent().getShortClassName());
        AdvertisementActivity adPage = start(AdvertisementActivity.class, ad);
        adPage.findViewById(R.id.jump).performClick();
        Intent main = next(adPage);
        MainActivity mainActivity = start(MainActivity.class, main);
        View decor = mainActivity.getWindow().getDecorView();
        waitFor(() -> {
            ViewPager pager = decor.findViewById(R.id.viewpager);
            return pager != null && pager.getAdapter() != null && texts(decor).size() > 20;
        });
        for (int i = 0; i < 50; i++) {
            waitFor(() -> true);
            Thread.sleep(20);
        }
        System.out.println("main screen texts:");
        for (String text : texts(decor)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/main-screen.png");
    }
}
