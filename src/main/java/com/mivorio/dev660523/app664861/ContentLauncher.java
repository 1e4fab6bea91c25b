package com.mivorio.dev660523.app664861;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Starts screens, handles up and shows the about box.
 */
final class ContentLauncher {

    /**
     * Starts the intent through the interstitial helper, which runs it once the ad flow allows.
     */
    static void launch(final Activity activity, final Intent intent) {
        // Each launch uses a new helper, so a pending action from an earlier launch is never
        // replaced.
        new InterstitialHelper().show(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Up returns to the screen below this one.
     */
    static boolean onHomeSelected(AppCompatActivity activity) {
        // Up finishes this screen instead of starting a parent, so the screen below shows as it
        // was left.
        activity.finish();
        return true;
    }

    /**
     * Shows the app's name and version in a dialog.
     */
    static boolean showAbout(AppCompatActivity activity) {
        String version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info, the version part of the message is left blank instead of
            // failing.
            version = "";
        }
        String message = activity.getString(R.string.about_message, activity.getString(R.string.app_name), version);
        // With a null listener, OK only closes the dialog.
        new android.support.v7.app.AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).create().show();
        return true;
    }
}
