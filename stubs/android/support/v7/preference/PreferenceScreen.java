/*
 * Stand-in for the Android support library's PreferenceScreen (preference-v7), written for this
 * app: the list of preferences one settings screen shows. onDetached() releases them.
 */
package android.support.v7.preference;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PreferenceScreen extends Preference {

    final List<Preference> preferences = new ArrayList<Preference>();

    public PreferenceScreen(Context context) {
        super(context);
    }

    /** The preference with this key, or null. */
    Preference find(CharSequence wanted) {
        for (Preference p : preferences) {
            if (p.key != null && p.key.contentEquals(wanted)) {
                return p;
            }
        }
        return null;
    }

    /** Detaches every preference's row and lets the preferences go. */
    public void onDetached() {
        for (Preference p : preferences) {
            p.detach();
            p.setOnPreferenceChangeListener(null);
        }
        preferences.clear();
    }
}
