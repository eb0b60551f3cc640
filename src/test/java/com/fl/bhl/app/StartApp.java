/*
 * Runs the app's start sequence as a command rather than a set of checks: launcher, start-up ad,
 * then main screen. Each screen is opened from the Intent the one before it started. It uses a
 * fixed 360 by 640 dp xhdpi screen and RealSleepClock, so the ad's countdown thread waits in real
 * time. It then prints the main screen's texts and draws the decor view into a PNG file.
 */
package com.fl.bhl.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
        // the ad's three-second ring runs out (the looper's clock moves on while it is idle)
        AdvertisementActivity adPage = start(AdvertisementActivity.class, ad);
        Intent main = next(adPage);
        System.out.println("the ad page opened " + main.getComponent().getShortClassName());
        MainActivity mainActivity = start(MainActivity.class, main);
        View decor = mainActivity.getWindow().getDecorView();
        // The news list counts as loaded only once it has more than one row.
        waitFor(() -> {
            RecyclerView news = decor.findViewById(R.id.rv);
            return news != null && news.getAdapter().getItemCount() > 1;
        });
        // Fifty rounds of a looper turn plus a 20 ms real pause give about one second for picture
        // downloads to finish and post their results.
        for (int i = 0; i < 50; i++) { // the pictures arrive a little later
            waitFor(() -> true);
            Thread.sleep(20);
        }
        System.out.println("main screen texts:");
        for (String text : texts(decor)) {
            System.out.println("  " + text);
        }
        // The decor view is laid out by now, so its width and height set the bitmap size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream does not create the
        // target folder.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/main-screen.png");
    }
}
