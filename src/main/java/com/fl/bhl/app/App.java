package com.fl.bhl.app;

import android.app.Application;

import com.fl.bhl.app.util.AccountUtils;
import com.fl.bhl.app.util.DeviceUtils;

/**
 * Hands the application context to the stores that need one before any screen starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AccountUtils.init(this);
        DeviceUtils.init(this);
    }
}
