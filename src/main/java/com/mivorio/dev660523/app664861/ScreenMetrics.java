package com.mivorio.dev660523.app664861;

import android.content.Context;

/**
 * Screen size helpers.
 */
final class ScreenMetrics {

    /**
     * A screen whose shorter side is at least 600dp, as on tablets.
     */
    static boolean isWide(Context context) {
        // Uses the smallest width, so the answer is the same in both orientations.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    static int getWidth(Context context) {
        // Gives pixels, not dp, for the width in the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
