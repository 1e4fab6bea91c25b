/*
 * Stand-in for the Android support library's PreferenceFragmentCompat (preference-v7), written
 * for this app: a Fragment that makes the preference manager in onCreate, lets the subclass fill
 * it in onCreatePreferences, and shows the manager's screen as a vertical list of rows. Message 1
 * on the handler binds the screen into the list.
 */
package android.support.v7.preference;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public abstract class PreferenceFragmentCompat extends android.support.v4.app.Fragment {

    /** The preference manager, made in onCreate before onCreatePreferences runs. */
    public PreferenceManager preferenceManager;
    /** The context the preferences are made with. */
    public Context styledContext;
    /** True once the manager holds a screen to show. */
    public boolean havePrefs;
    /** True once the list view exists. */
    public boolean initDone;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bind();
            }
        }
    };

    private LinearLayout list;

    /** Fills the preference manager; called from onCreate. */
    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        styledContext = getActivity();
        preferenceManager = new PreferenceManager();
        onCreatePreferences(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setId(android.R.id.list);
        scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDone = true;
        if (havePrefs) {
            bind();
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeMessages(1);
        initDone = false;
        if (list != null) {
            list.removeAllViews();
        }
        list = null;
        super.onDestroyView();
    }

    /** The preference of the current screen with this key, or null. */
    public Preference findPreference(CharSequence key) {
        if (preferenceManager == null || preferenceManager.preferenceScreen == null) {
            return null;
        }
        return preferenceManager.preferenceScreen.find(key);
    }

    /** Puts a row for every preference of the manager's screen into the list. */
    void bind() {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        PreferenceScreen screen = preferenceManager == null ? null : preferenceManager.preferenceScreen;
        if (screen == null) {
            return;
        }
        for (Preference p : screen.preferences) {
            list.addView(p.makeView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
