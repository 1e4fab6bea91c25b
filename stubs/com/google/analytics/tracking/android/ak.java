/*
 * Stand-in for Google Analytics v3's Tracker (shrunk name com.google.analytics.tracking.android.ak),
 * written for this app from its callers. Hits are kept in memory on the device and never sent.
 */
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ak {
    private final u analytics;
    private final Map<String, String> params = new HashMap<>();
    /** The hits recorded, each with the tracker's set values merged in. */
    public final List<Map<String, String>> hits = new ArrayList<>();

    ak(u analytics) {
        this.analytics = analytics;
    }

    /** Sets a value sent with every later hit. */
    public void a(String key, String value) {
        params.put(key, value);
    }

    /** Records a hit, unless the app has opted out. */
    public void a(Map<String, String> hit) {
        if (analytics.c()) return;
        Map<String, String> merged = new HashMap<>(params);
        merged.putAll(hit);
        hits.add(merged);
    }
}
