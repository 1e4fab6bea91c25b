/*
 * Stand-in for Google Analytics v3's GAServiceManager (shrunk name com.google.analytics.tracking.android.q),
 * written for this app from its callers. Nothing is dispatched.
 */
package com.google.analytics.tracking.android;

public final class q {
    private static final q instance = new q();

    public static q a() {
        return instance;
    }

    /** Sets the dispatch period in seconds. */
    public void a(int dispatchPeriodSeconds) {
    }
}
