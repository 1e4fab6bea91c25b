package com.mivorio.dev660523.app664861;

import android.app.Application;

/**
 * The app's Application: keeps the instance for code without a Context and starts analytics.
 */
public class MivorioApplication extends Application {

    private static MivorioApplication instance;

    public static MivorioApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before analytics starts, so code run from init can already call
        // getInstance. It is null until onCreate.
        instance = this;
        AnalyticsTracker.getInstance().init(this);
    }
}
