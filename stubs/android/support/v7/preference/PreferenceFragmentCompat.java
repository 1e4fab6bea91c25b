/*
 * Stand-in for the Android support library's PreferenceFragmentCompat (preference-v7), written
 * for this app: a Fragment that makes the preference manager a_4 in onCreate, lets the subclass
 * fill it in a(), and shows the manager's screen as a vertical list of rows. Message 1 on the
 * handler e binds the screen into the list.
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

    /** The preference manager, made in onCreate before a() runs. */
    public d a_4;
    /** The context the preferences are made with. */
    public Context d_3;
    /** True once the manager holds a screen to show. */
    public boolean b;
    /** True once the list view exists. */
    public boolean c_3;

    public Handler e = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bind();
            }
        }
    };

    private LinearLayout list;

    /** Fills the preference manager; called from onCreate. */
    public abstract void a();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d_3 = getActivity();
        a_4 = new d();
        a();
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
        c_3 = true;
        if (b) {
            bind();
        }
    }

    @Override
    public void onDestroyView() {
        e.removeMessages(1);
        c_3 = false;
        if (list != null) {
            list.removeAllViews();
        }
        list = null;
        super.onDestroyView();
    }

    /** The preference of the current screen with this key, or null. */
    public Preference findPreference(CharSequence key) {
        if (a_4 == null || a_4.c == null) {
            return null;
        }
        return a_4.c.find(key);
    }

    /** Puts a row for every preference of the manager's screen into the list. */
    void bind() {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        PreferenceScreen screen = a_4 == null ? null : a_4.c;
        if (screen == null) {
            return;
        }
        for (Preference p : screen.preferences) {
            list.addView(p.makeView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
