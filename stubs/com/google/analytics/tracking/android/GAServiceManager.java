/*
 * Stand-in for Google Analytics v3's GAServiceManager, written for this app from its callers. Nothing is dispatched.
 */
package com.google.analytics.tracking.android;

public final class GAServiceManager {
    private static final GAServiceManager instance = new GAServiceManager();

    public static GAServiceManager getInstance() {
        return instance;
    }

    /** Sets the dispatch period in seconds. */
    public void setLocalDispatchPeriod(int dispatchPeriodSeconds) {
    }
}
