/*
 * Stand-in for Google Analytics v3's Tracker, written for this app from its callers. It sends nothing and keeps nothing.
 */
package com.google.analytics.tracking.android;

import java.util.Map;

public final class Tracker {

    /** Sets a value for later hits: nothing keeps it here. */
    public void set(String key, String value) {
    }

    /** Sends a hit: nothing sends it here. */
    public void send(Map<String, String> hit) {
    }
}
