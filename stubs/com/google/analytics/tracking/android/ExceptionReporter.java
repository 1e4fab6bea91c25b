/*
 * Stand-in for Google Analytics v3's ExceptionReporter, written for this app from its callers: the
 * tracker keeps nothing, so an uncaught exception is only handed on.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler original;

    public ExceptionReporter(Tracker tracker, GAServiceManager serviceManager, Thread.UncaughtExceptionHandler original, Context context) {
        this.original = original;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Nothing is reported first, unlike Google Analytics.
        if (original != null) original.uncaughtException(thread, e);
    }
}
