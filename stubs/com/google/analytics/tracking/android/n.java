/*
 * Stand-in for Google Analytics v3's ExceptionReporter (shrunk name
 * com.google.analytics.tracking.android.n), written for this app from its callers: hands an uncaught
 * exception to the tracker, then on.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class n implements Thread.UncaughtExceptionHandler {
    private final ak tracker;
    private final Thread.UncaughtExceptionHandler original;

    public n(ak tracker, q serviceManager, Thread.UncaughtExceptionHandler original, Context context) {
        this.tracker = tracker;
        this.original = original;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "exception");
        hit.put("&exd", e.getClass().getSimpleName() + " (@" + thread.getName() + ")");
        hit.put("&exf", "1");
        tracker.a(hit);
        if (original != null) original.uncaughtException(thread, e);
    }
}
