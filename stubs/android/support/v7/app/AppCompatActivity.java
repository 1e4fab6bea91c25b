/*
 * Stand-in for the Android support library's AppCompatActivity (appcompat-v7), written for this app: a
 * framework Activity whose support action bar, toolbar and fragment manager are the framework's own.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private FragmentManager supportFragmentManager;

    /** The window's framework action bar, wrapped; null when the window has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        // A fresh wrapper per call, unlike the support class.
        return new ActionBar(bar);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }
}
