package com.mivorio.dev660523.app664861;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of every screen: sets the screen up from its layout, title and action bar choice, reports it
 * to Analytics and drives the ad handlers through the lifecycle.
 */
public abstract class MivorioActivity extends AppCompatActivity {

    /**
     * Decides whether initViews shows the action bar with up or hides it.
     */
    protected abstract boolean usesActionBar();

    public abstract String[] getActivityClasses();

    protected abstract String getScreenName();

    protected abstract String getActivityTitle();

    protected abstract boolean isAdEnabled();

    protected abstract void setupLayout();

    /**
     * Sets the layout and title; the action bar shows, with up, only on screens that use it.
     */
    protected void initViews() {
        // The layout is set first, so the title and action bar are set on a screen that has its
        // views.
        setupLayout();
        setTitle(getActivityTitle());
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            if (usesActionBar()) {
                ab.show();
                ab.setDisplayHomeAsUpEnabled(true);
            } else {
                // Hiding is tried only when the support action bar exists.
                getActionBar().hide();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handlers are created after super.onCreate, once the activity is set up.
        AdFallbackManager.dispatchCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The prepare step runs before the handlers get onStart. Resume follows the same order.
        AdFallbackManager.prepareStart();
        AdFallbackManager.dispatchStart(this);
        // The screen name is reported on every start, including a return from another screen.
        Analytics.onScreenStart(this, getScreenName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdFallbackManager.prepareResume();
        AdFallbackManager.dispatchResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop is reported after the platform's own stop.
        Analytics.onScreenStop(this);
    }

    @Override
    protected void onDestroy() {
        // The prepare step runs while the activity is still alive, before super.onDestroy.
        AdFallbackManager.prepareDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items that MenuActions does not handle fall through to the platform.
        return MenuActions.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }
}
