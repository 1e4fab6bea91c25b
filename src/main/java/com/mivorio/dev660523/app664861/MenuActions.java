/*
 * Static helpers for an activity's options menu. One finds the current activity's position in a
 * class-name array resource. The other sends the home, preferences and about items to their
 * handlers and reports whether the click was consumed, so callers can fall back to default
 * handling.
 */
package com.mivorio.dev660523.app664861;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Helper to handle menu item clicks
 */
final class MenuActions {

    /**
     * Return the index of the currently viewed Activity
     */
    static int findActivityIndex(Context context) {
        int currentIndex = -1;
        // Entries in this array are class names relative to the application package, not full
        // names.
        String[] activityClasses = context.getResources().getStringArray(R.array.activity_000_classes);
        String currentClass = context.getClass().getName();
        String packageName = context.getPackageName();
        StringBuilder sb = new StringBuilder();
        sb.append(packageName);
        sb.append('.');
        String packageClassName = sb.toString();
        // The package name plus a dot is prefixed to each entry and compared with the context's
        // full class name. The first match gives the index; with no match, or an empty array, -1
        // is returned.
        for (int pos = 0, len = activityClasses.length; pos < len; pos++) {
            if (currentClass.equals(packageClassName + activityClasses[pos])) {
                currentIndex = pos;
                break;
            }
        }
        return currentIndex;
    }

    /**
     * Handle menu item click
     */
    static boolean handleMenuItem(AppCompatActivity activity, MenuItem menuItem) {
        boolean processed = false;
        // Item ids other than the three cases leave processed false, so the caller can pass them
        // on.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                processed = ContentLauncher.onHomeSelected(activity);
                break;
            case R.id.preferences:
                Intent intent = new Intent(activity, MivorioPreferencesActivity.class);
                // CLEAR_TOP closes activities above an existing preferences activity in the task
                // instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                processed = true;
                break;
            case R.id.about:
                processed = ContentLauncher.showAbout(activity);
                break;
        }
        return processed;
    }
}
