package com.mivorio.dev660523.app664861;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Runs a deferred action around an interstitial ad. The ad type decides whether the action runs
 * before the ad, after the ad is shown, or when it is dismissed.
 */
public abstract class InterstitialHelperBase {

    /** Instance fields **/

    // A runnable to be executed once the ad flow allows it
    private Runnable pendingAction;

    // Static fields holding audio player state
    static Context appContext;
    static AudioItem lastAudioItem;
    static AudioServiceReceiver audioReceiver;
    static boolean audioPaused;

    boolean adShown = true;

    /** Abstract methods **/

    protected abstract int getAdType();

    protected abstract boolean canShowAd(final Activity activity);

    protected abstract boolean isAdReady();

    protected abstract boolean isAdLoaded();

    /** Private methods **/

    private void runPendingAction() {

        // Nulled before running, so each action runs at most once, even if several callbacks fire,
        // and an action that the pending one passes to show() is kept.
        if (pendingAction != null) {
            final Runnable action = pendingAction;
            pendingAction = null;
            action.run();
        }
    }

    /**
     * Shows an interstitial ad if one is ready - the action is run either right away or later, depending on the ad type.
     * 
     * @param action
     *            an action to be performed
     * 
     * @return true if an ad was ready
     */
    public final boolean show(final Runnable action) {
        // Replaces any earlier pending action that never ran.
        pendingAction = action;

        // If an action is to run immediately, then always run it
        if (getAdType() == AdDisplayState.RUN_FIRST) {
            runPendingAction();
            AdBannerHelper.refresh();
        }

        final boolean result = isAdReady();

        // With no ad ready the action runs now, so callers are never left waiting for an ad that
        // will not appear.
        if ((!result) || (getAdType() == AdDisplayState.RUN_AFTER_SHOW)) {
            runPendingAction();
            AdBannerHelper.refresh();
        }

        return result;
    }

    protected void onAdClosed(final Activity activity) {
        // Do nothing - default method
    }

    protected final void onAdShown() {

        // Under the RUN_ON_SHOWN types the action is held until this callback.
        if ((getAdType() == AdDisplayState.RUN_ON_SHOWN) || (getAdType() == AdDisplayState.RUN_ON_SHOWN_OR_DISMISSED)) {
            runPendingAction();
        }

        AdBannerHelper.refresh();
    }

    protected final void onAdDismissed() {

        if (getAdType() == AdDisplayState.RUN_ON_SHOWN_OR_DISMISSED) {
            runPendingAction();
        }

        AdBannerHelper.refresh();
    }

    public static class AudioServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            if (intent != null) {
                final String action = intent.getAction();

                if ("".equals(action)) {
                    final PlaybackStates.PlaybackState ps = PlaybackStates.PlaybackState.valueOf(intent.getStringExtra(""));

                    switch (ps) {
                    case Paused:
                        // Stores the item only once per pause set by this helper, then clears the
                        // flag.
                        if (InterstitialHelperBase.audioPaused) {

                            // Save the current audio item
                            InterstitialHelperBase.lastAudioItem = intent.getParcelableExtra("");
                            InterstitialHelperBase.audioPaused = false;
                        }
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }
}
