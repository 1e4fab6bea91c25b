/*
 * Stand-in for Google Analytics v3's MapBuilder, written for this app from its callers: builds an
 * event hit.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public final class MapBuilder {
    private final Map<String, String> fields = new HashMap<>();

    /** An event hit. */
    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder b = new MapBuilder();
        b.fields.put("&t", "event");
        b.fields.put("&ec", category);
        b.fields.put("&ea", action);
        b.fields.put("&el", label);
        if (value != null) b.fields.put("&ev", Long.toString(value));
        return b;
    }

    /** The hit's fields. */
    public Map<String, String> build() {
        return new HashMap<>(fields);
    }
}
