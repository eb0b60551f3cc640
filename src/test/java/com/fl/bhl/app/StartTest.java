/*
 * Checks the start flow. The launcher chooses between the start-up ad and the main screen, and the
 * ad page counts down and opens the main screen exactly once. An ad tap with a URL opens the web
 * page, and the bottom bar shows one of four pages at a time. Screens are opened with start, and
 * what they launched is read back with next, which gives null once nothing more was started.
 */
package com.fl.bhl.app;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fl.bhl.app.view.activity.AdvertisementActivity;
import com.fl.bhl.app.view.activity.MainActivity;
import com.fl.bhl.app.view.activity.SplashActivity;
import com.fl.bhl.app.view.activity.WebviewActivity;
import com.fl.bhl.app.view.fragment.CardFragment;
import com.fl.bhl.app.view.fragment.LoanFragment;
import com.fl.bhl.app.view.fragment.MineFragment;
import com.fl.bhl.app.view.fragment.NewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the start-up ad and the main screen's tabs. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensTheStartUpAdOrMainScreenWithoutOne() {
        SplashActivity splash = start(SplashActivity.class, null);
        waitFor(splash::isFinishing);
        Intent ad = next(splash);
        assertEquals(AdvertisementActivity.class.getName(), ad.getComponent().getClassName());
        // A picture URL on the test server shows the ad came from the server's answer.
        assertTrue(ad.getStringExtra("img").startsWith(server.baseUrl()));
        assertTrue(ad.getStringExtra("advurl").length() > 0);

        // With the server stopped the ad request fails, so the launcher must go straight to the
        // main screen.
        server.stop();
        SplashActivity noAd = start(SplashActivity.class, null);
        waitFor(noAd::isFinishing);
        assertEquals(MainActivity.class.getName(), next(noAd).getComponent().getClassName());
    }

    @Test
    public void adPageCountsDownAndOpensMainScreenOnceOnSkipOrAtTheEnd() throws Exception {
        Intent intent = new Intent().putExtra("img", server.baseUrl() + "img/ad.png").putExtra("advurl", "");
        // the ring runs out while the screen settles: the main screen opens once, at its end
        AdvertisementActivity waited = start(AdvertisementActivity.class, intent);
        assertTrue(waited.isFinishing());
        assertEquals(MainActivity.class.getName(), next(waited).getComponent().getClassName());
        // A second null shows the end of the ring did not start the main screen again.
        assertNull(next(waited));
        // The countdown thread must be gone before the next part, so a leftover thread cannot tick
        // into it.
        waitFor(() -> !countdownRuns());

        // With the frame clock paused, the next ad page cannot run through its ring during start,
        // so the countdown can be seen part way.
        ShadowChoreographer.setPaused(true);
        AdvertisementActivity ad = start(AdvertisementActivity.class, intent);
        TextView jump = ad.findViewById(R.id.jump);
        // A real wait of 1.1 s, a little over one tick of the one-second countdown.
        Thread.sleep(1100);
        // the paused frame clock holds the screen's messages until a frame passes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The remaining count may be anywhere from 0 to 2 to allow for timing slack; on failure,
        // the label itself is the message.
        assertTrue(jump.getText().toString(), jump.getText().toString().matches("跳过  [0-2]"));
        // With advurl empty, a tap on the picture starts nothing.
        ad.findViewById(R.id.img).performClick();
        assertNull("a tap without an ad URL does nothing", next(ad));
        jump.performClick();
        assertEquals(MainActivity.class.getName(), next(ad).getComponent().getClassName());
        // Four seconds of looper time outlast the rest of the ring, which must not open the main
        // screen again after the skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull("not opened twice", next(ad));

    }

    /** Whether a start-up ad's one-second countdown thread is still alive. */
    private static boolean countdownRuns() {
        // Scans every live thread's stack for a frame of a nested or anonymous class of the ad
        // screen, matched by class name plus the $ separator.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(AdvertisementActivity.class.getName() + "$")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void adTapWithUrlOpensMainScreenThenThePage() {
        Intent intent = new Intent().putExtra("img", "").putExtra("advurl", server.baseUrl() + "consult/html/sunProtocol.html");
        // Paused so the ring cannot run out and open the main screen before the tap.
        ShadowChoreographer.setPaused(true);
        AdvertisementActivity ad = start(AdvertisementActivity.class, intent);
        ad.findViewById(R.id.img).performClick();
        // The tap starts the web page first and then the main screen, so the two next calls read
        // them in that order.
        Intent page = next(ad);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next(ad).getComponent().getClassName());
        assertEquals("guanggao", page.getStringExtra("from"));
        assertEquals(intent.getStringExtra("advurl"), page.getStringExtra("url"));
    }

    @Test
    public void bottomBarSwitchesTheFourPagesAndANewMainScreenGetsNewOnes() {
        // Built through a controller so the first main screen can be torn down fully before the
        // second starts.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        List<Fragment> old = pages(first.get());
        // After the first screen is destroyed, none of the second screen's pages may be one of the
        // old objects.
        first.pause().stop().destroy();
        List<Fragment> pages = pages(start(MainActivity.class, null));
        for (Fragment page : pages) {
            assertFalse(old.contains(page));
        }
    }

    /**
     * Taps each tab in turn and checks that only the matching page is added and not hidden.
     * tabs[i] must pair with pages[i]. It returns the four pages as newInstance gave them.
     */
    private static List<Fragment> pages(MainActivity main) {
        int[] tabs = {R.id.tab_card, R.id.tab_loan, R.id.tab_mine, R.id.tab_new};
        // The checks compare pages by identity, so newInstance must return the fragments this main
        // screen uses.
        List<Fragment> pages = Arrays.asList(CardFragment.newInstance(), LoanFragment.newInstance(), MineFragment.newInstance(), NewFragment.newInstance());
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            waitFor(() -> true);
            for (Fragment page : pages) {
                assertEquals(page == pages.get(i), page.isAdded() && !page.isHidden());
            }
        }
        return pages;
    }
}
