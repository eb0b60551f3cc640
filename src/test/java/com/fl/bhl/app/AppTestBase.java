package com.fl.bhl.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.fl.bhl.app.util.AccountUtils;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.view.fragment.CardFragment;
import com.fl.bhl.app.view.fragment.LoanFragment;
import com.fl.bhl.app.view.fragment.MineFragment;
import com.fl.bhl.app.view.fragment.NewFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public abstract class AppTestBase {

    protected StandInServer server;

    /**
     * A fresh server (with the data file's state) for each test, and the app's process-wide
     * singletons cleared as a new process would have them.
     */
    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, "stubs/stubserver/data.json");
        Contants.baseUrl = server.baseUrl();
        Contants.UPLOADPATH = Contants.baseUrl + "upload/";
        for (Class<?> type : new Class<?>[]{NewFragment.class, CardFragment.class, LoanFragment.class, MineFragment.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife re-enables clicks through a message that a finished test may have dropped
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** The screens a test started, closed after it so that late answers reach no screen of an old test. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void stopServer() {
        for (ActivityController<?> controller : started) {
            controller.close();
        }
        started.clear();
        server.stop();
        Glide.tearDown();
    }

    /** Drags a finger over the view by dy pixels (down when positive) and lets the screen settle. */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Pulls up at the end of the rows while the server is down: the spinner stops and no row is
     * added. With the server back, the next pull asks again for the page that failed; the rows
     * then are counted.
     */
    protected int loadMoreFailsThenPullsAgain(RecyclerView rows) {
        View refresh = rows;
        while (!(refresh instanceof SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        return loadMoreFailsThenPullsAgain((SmartRefreshLayout) refresh, rows);
    }

    private int loadMoreFailsThenPullsAgain(SmartRefreshLayout refresh, RecyclerView rows) {
        int before = rows.getAdapter().getItemCount();
        server.stop();
        pullUp(refresh, rows);
        waitFor(() -> !loading(refresh));
        assertEquals(before, rows.getAdapter().getItemCount());
        server = StandInServer.start(URI.create(server.baseUrl()).getPort(), "stubs/stubserver/data.json");
        pullUp(refresh, rows);
        waitFor(() -> !loading(refresh));
        return rows.getAdapter().getItemCount();
    }

    private static void pullUp(SmartRefreshLayout refresh, RecyclerView rows) {
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        View content = rows;
        while (content.getParent() != refresh) {
            content = (View) content.getParent();
        }
        if (content != rows) {
            content.scrollTo(0, 100000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, -300);
    }

    public static boolean loading(SmartRefreshLayout layout) throws Exception {
        Field field = SmartRefreshLayout.class.getDeclaredField("loading");
        field.setAccessible(true);
        return field.getBoolean(layout);
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void signIn() {
        AccountUtils.putUserNo("1");
        AccountUtils.putToken("t");
        AccountUtils.putLoginstatus("true");
        AccountUtils.putPhone("13800000000");
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every text under the view that is on the screen, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
