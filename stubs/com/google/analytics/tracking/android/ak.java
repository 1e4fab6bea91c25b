/*
 * Stand-in for Google Analytics v3's Tracker (shrunk name com.google.analytics.tracking.android.ak), written
 * for this app from its callers. It sends nothing and keeps nothing.
 */
package com.google.analytics.tracking.android;

import java.util.Map;

public final class ak {

    /** Sets a value sent with every later hit. */
    public void a(String key, String value) {
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
    }
}
