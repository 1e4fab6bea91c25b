package com.mivorio.dev660523.app664861;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad stand-in: base of the ad network handlers. Ads are not shown in this build, so every answer
 * is the neutral one.
 */
public abstract class AdProvider {

    /**
     * Told when this handler fails, so the next fallback network is tried.
     */
    AdFallbackListener manager;
    /**
     * Every query below answers false or 0 and every lifecycle hook does nothing, so a subclass
     * that overrides nothing acts as no network at all.
     */
    boolean active;

    protected int getType() {
        return 0;
    }

    protected boolean isAvailable() {
        return false;
    }

    /**
     * Returning false means nothing was shown in the slot.
     */
    public boolean show(Activity activity, ViewGroup adView, int contentId) {
        return false;
    }

    protected boolean canShow(Activity activity, View contentView) {
        return false;
    }

    public boolean shouldSkipChild(Activity activity, ViewGroup group, int index) {
        return false;
    }

    protected boolean isViewHidden(Activity activity, View view) {
        return false;
    }

    protected boolean isEnabled() {
        return false;
    }

    protected int getPriority() {
        return 0;
    }

    void onCreate(Activity activity) {
    }

    void onStart(Activity activity) {
    }

    void onResume(Activity activity) {
    }
}
