package com.mivorio.dev660523.app664861;

import android.app.Activity;

/**
 * How a photo is handed to other apps. This build has no share fallback, so a device with no
 * "set as" app gets the wallpaper set directly.
 */
final class ShareSupport {

    /**
     * Offering the photo to "set as" apps is the preferred path.
     */
    static boolean supportsSetAs() {
        // Always true in this build, so the set-as path is always offered first.
        return true;
    }

    /**
     * Always false, so callers never reach showFallback.
     */
    static boolean hasFallback() {
        return false;
    }

    static void showFallback(Activity activity) {
        // No fallback in this build; hasFallback() keeps callers from coming here.
    }
}
