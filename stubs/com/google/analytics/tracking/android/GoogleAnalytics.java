/*
 * Stand-in for Google Analytics v3's GoogleAnalytics, written for this app from its callers. Sends nothing off the device; the app opt-out is kept in
 * SharedPreferences.
 */
package com.google.analytics.tracking.android;

import android.content.Context;
import android.content.SharedPreferences;

public final class GoogleAnalytics {
    private static final String PREFS = "analytics_stand_in";
    private static final String KEY_OPT_OUT = "app_opt_out";
    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    /** The instance for the application of this context. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new GoogleAnalytics(app);
        return instance;
    }

    /** A tracker. */
    public Tracker getTracker(String name, String trackingId) {
        // Name and tracking ID are ignored; each call gives a fresh Tracker.
        return new Tracker();
    }

    /** True when the app has opted out. */
    public boolean getAppOptOut() {
        return prefs().getBoolean(KEY_OPT_OUT, false);
    }

    /** Sets the app opt-out. */
    public void setAppOptOut(boolean optOut) {
        prefs().edit().putBoolean(KEY_OPT_OUT, optOut).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
