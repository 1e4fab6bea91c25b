/*
 * Preference change listener that passes the new opt-in value to Analytics as an opt-out flag for
 * the fragment's activity.
 */
package com.mivorio.dev660523.app664861;

import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

/**
 * Updates Analytics when the analytics optin setting is changed
 */
final class SettingsChangeListener implements Preference.OnPreferenceChangeListener {
    final PreferenceFragmentCompat fragment;

    SettingsChangeListener(PreferenceFragmentCompat fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        // The new value must be a non-null Boolean. Checked means opted in, so it is inverted to
        // get the opt-out flag.
        boolean optOut = !((Boolean)value);
        Analytics.setOptOut(fragment.getActivity(), optOut);
        // Returning true lets the preference store the new value.
        return true;
    }
}
