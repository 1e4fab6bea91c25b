package com.mivorio.dev660523.app664861;

import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;

public class MivorioPreferencesFragment extends PreferenceFragmentCompat {
    @Override
    public final void a() {
        if (Analytics.isAvailable()) {
            // The preference manager only exists after super.onCreate; calling earlier fails fast.
            if (this.a_4 == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            // Inflate the preference screen and bind it once the fragment has been initialized.
            PreferenceScreen screen = this.a_4.a(d_3, R.xml.preferences, this.a_4.c);
            android.support.v7.preference.d manager = this.a_4;
            boolean changed;
            // Swapping screens releases the previous one first and marks a change only when the
            // instance differs.
            if (screen != manager.c) {
                if (manager.c != null) {
                    manager.c.k();
                }
                manager.c = screen;
                changed = true;
            } else {
                changed = false;
            }
            if (changed && screen != null) {
                b = true;
                // A bind message is posted only if none is already pending, so repeated calls
                // queue at most one.
                if (c_3 && !e.hasMessages(1)) {
                    e.obtainMessage(1).sendToTarget();
                }
            }

            Preference pref = (CheckBoxPreference) findPreference("enable_analytics");
            // The listener is attached only when the checkbox exists and preference storage is
            // reachable for the activity.
            if (pref != null && android.support.v7.preference.d.a(getActivity()) != null) {
                pref.m = new SettingsChangeListener(this);
            }
        }
    }
}
