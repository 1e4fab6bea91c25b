/*
 * Builds the settings list only when Analytics.isAvailable(); otherwise the fragment shows no
 * preferences. It inflates R.xml.preferences and installs the result as the manager's screen. If
 * that changed the screen, it marks preferences as present and queues a bind message once
 * initialisation is done. It then attaches a SettingsChangeListener to the enable_analytics
 * checkbox.
 */
package com.mivorio.dev660523.app664861;

import android.os.Bundle;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;

public class MivorioPreferencesFragment extends PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        if (Analytics.isAvailable()) {
            if (this.preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            // Inflate the preference screen and bind it once the fragment has been initialized.
            PreferenceScreen screen = this.preferenceManager.inflateFromResource(styledContext, R.xml.preferences, this.preferenceManager.preferenceScreen);
            android.support.v7.preference.PreferenceManager manager = this.preferenceManager;
            boolean changed;
            // A new screen detaches the old one first. An identical screen leaves changed false,
            // so no message is queued.
            if (screen != manager.preferenceScreen) {
                if (manager.preferenceScreen != null) {
                    manager.preferenceScreen.onDetached();
                }
                manager.preferenceScreen = screen;
                changed = true;
            } else {
                changed = false;
            }
            if (changed && screen != null) {
                havePrefs = true;
                // hasMessages keeps a second message with code 1 from being queued while one is
                // still pending.
                if (initDone && !handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            // The cast requires enable_analytics, when present, to be a CheckBoxPreference; any
            // other type throws ClassCastException.
            Preference pref = (CheckBoxPreference) findPreference("enable_analytics");
            if (pref != null && android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()) != null) {
                pref.setOnPreferenceChangeListener(new SettingsChangeListener(this));
            }
        }
    }
}
