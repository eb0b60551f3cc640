/*
 * The application context is kept from init, and the ANDROID_ID setting is read through its
 * content resolver. getDeviceId throws a NullPointerException if init has not run.
 */
package com.fl.bhl.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device's Android id, sent with the web pages' URLs.
 */
public class DeviceUtils {

    private static Context context;

    public static void init(Context context) {
        DeviceUtils.context = context.getApplicationContext();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
