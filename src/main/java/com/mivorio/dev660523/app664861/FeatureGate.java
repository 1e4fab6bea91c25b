package com.mivorio.dev660523.app664861;

import android.app.Activity;
import android.content.Intent;

/**
 * Build flags for optional features.
 */
final class FeatureGate {

    /**
     * This build keeps the wallpaper actions on.
     */
    static boolean isBlocked() {
        return false;
    }

    /**
     * A chooser that shares the app itself.
     */
    static Intent createShareIntent(Activity activity) {
        // The app is shared as text: its name and package name are formatted into share_app_text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text,
                activity.getString(R.string.app_name), activity.getPackageName()));
        // The chooser is titled with share_using.
        return Intent.createChooser(intent, activity.getString(R.string.share_using));
    }
}
