/*
 * Walks the viewer's options menu into the settings screen and into the about dialog under
 * Robolectric. viewer() starts Gallery102096_Content at position 0; the settings test hands the
 * intent started by the preferences item to a new MivorioPreferencesActivity, clicks the checkbox
 * in its list, and checks both the analytics opt-out and the stored preference, while the about
 * test reads the dialog's message and the up arrow.
 */
package com.mivorio.dev660523.app664861;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call starts a new viewer opened at page 0.
     */
    private Gallery102096_Content viewer() {
        Intent intent = new Intent(app, Gallery102096_Content.class).putExtra("index_position", 0);
        return Robolectric.buildActivity(Gallery102096_Content.class, intent).setup().get();
    }

    @Test
    public void preferencesItemOpensSettingsWhoseCheckboxRecordsOptOut() {
        Gallery102096_Content viewer = viewer();
        Menu menu = shadowOf(viewer).getOptionsMenu();
        // The handler must return true, and its effect shows only as a started activity, read next
        // from the shadow.
        assertTrue(viewer.onOptionsItemSelected(menu.findItem(R.id.preferences)));
        Intent started = shadowOf(viewer).getNextStartedActivity();
        assertEquals(MivorioPreferencesActivity.class.getName(), started.getComponent().getClassName());

        MivorioPreferencesActivity settings = Robolectric.buildActivity(MivorioPreferencesActivity.class, started)
                .setup().get();
        // Idling lets the preference list bind its row views before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.options_menu_preferences), settings.toolbar.getTitle());
        ViewGroup list = settings.findViewById(android.R.id.list);
        assertEquals(app.getString(R.string.enable_analytics_title),
                ((TextView) list.findViewById(android.R.id.title)).getText().toString());
        CheckBox box = list.findViewById(android.R.id.checkbox);
        // With no value stored, the box starts checked.
        assertTrue(box.isChecked());

        // One click must both set the analytics library's app opt-out and store false under
        // enable_analytics; the default of true in getBoolean means a missing key would fail the
        // check.
        box.performClick();
        assertFalse(box.isChecked());
        assertTrue(com.google.analytics.tracking.android.GoogleAnalytics.getInstance(app).getAppOptOut());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("enable_analytics", true));

        // The toolbar's up arrow closes the settings.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutShowsAppNameAndUpFinishesViewer() {
        Gallery102096_Content viewer = viewer();
        assertTrue(viewer.onOptionsItemSelected(shadowOf(viewer).getOptionsMenu().findItem(R.id.about)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String message = shadowOf(dialog).getMessage().toString();
        // The message must hold both the app name and the version string 1.0.
        assertTrue(message, message.contains(app.getString(R.string.app_name)) && message.contains("1.0"));

        // Up must be shown in the action bar, not only handled, so the flag is checked before the
        // click.
        assertTrue((viewer.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }
}
