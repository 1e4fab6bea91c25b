package com.mivorio.dev660523.app664861;

import android.app.Activity;
import android.content.Context;

/**
 * The app's analytics calls; everything goes through AnalyticsTracker.
 */
final class Analytics {

    /**
     * True where sending is allowed, so the settings screen offers the opt-in.
     */
    static boolean isAvailable() {
        return AnalyticsTracker.isSendingAllowed();
    }

    static void setEnabled(Context context, boolean enabled) {
        // The opt-out flag is the inverse of enabled, so enabling clears it.
        com.google.analytics.tracking.android.GoogleAnalytics.getInstance(context).setAppOptOut(!enabled);
    }

    /**
     * Records the user's choice; the tracker reads it back on its next init.
     */
    static void setOptOut(Context context, boolean optOut) {
        setEnabled(context, !optOut);
    }

    static void onScreenStart(Activity activity, String screenName) {
        trackEvent("Screen", "Start", screenName);
    }

    static void onScreenStop(Activity activity) {
        // The stop event is labelled with the class name, not the screen name sent at start, so
        // the start and stop labels can differ.
        trackEvent("Screen", "Stop", activity.getClass().getSimpleName());
    }

    static void trackEvent(String category, String action, String label) {
        // No numeric value is attached to the event.
        AnalyticsTracker.getInstance().sendEvent(category, action, label, null);
    }

    static void trackEvent(String category, String action) {
        // The event is sent with a null label.
        trackEvent(category, action, null);
    }
}
