/*
 * Swaps Robolectric's paused SystemClock shadow for one whose sleep blocks the calling thread for
 * real. Each clock reading shown here is still passed straight to the paused clock, so looper time
 * moves only when a test idles it. Tests opt in through the shadows list of their Config.
 */
package com.fl.bhl.app;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The paused SystemClock, except that sleep really waits: a screen's one-second countdown thread
 * then ticks in real time instead of spinning on the paused clock.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleepClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        try {
            // A real wait on the calling thread; it leaves the paused clock's time where it was.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, since sleep declares no exception, so the sleeping
            // thread can still see it and stop.
            Thread.currentThread().interrupt();
        }
    }

    @Implementation
    protected static long uptimeMillis() {
        // Reads the paused clock unchanged, so sleep is the only call that differs from the parent
        // shadow.
        return ShadowPausedSystemClock.uptimeMillis();
    }

    @Implementation
    protected static long uptimeNanos() {
        return ShadowPausedSystemClock.uptimeNanos();
    }

    @Implementation
    protected static long elapsedRealtime() {
        return ShadowPausedSystemClock.elapsedRealtime();
    }

    @Implementation
    protected static long elapsedRealtimeNanos() {
        return ShadowPausedSystemClock.elapsedRealtimeNanos();
    }

    @Implementation
    protected static long currentThreadTimeMillis() {
        return ShadowPausedSystemClock.currentThreadTimeMillis();
    }

    @Resetter
    public static void reset() {
        ShadowPausedSystemClock.reset();
    }
}
