/*
 * Stand-in for Google Analytics v3's ExceptionReporter (shrunk name
 * com.google.analytics.tracking.android.n), written for this app from its callers: the tracker keeps
 * nothing, so an uncaught exception is only handed on.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public final class n implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler original;

    public n(ak tracker, q serviceManager, Thread.UncaughtExceptionHandler original, Context context) {
        this.original = original;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (original != null) original.uncaughtException(thread, e);
    }
}
