package com.mivorio.dev660523.app664861;

import android.app.Activity;

/**
 * Ad stand-in: an interstitial that never has an ad ready, so every action runs at once.
 */
final class InterstitialHelper extends InterstitialHelperBase {

    @Override
    protected int getAdType() {
        // With no ad ready, show checks readiness, runs the action at once and returns false.
        return AdDisplayState.RUN_AFTER_SHOW;
    }

    @Override
    protected boolean canShowAd(final Activity activity) {
        return false;
    }

    @Override
    protected boolean isAdReady() {
        return false;
    }

    @Override
    protected boolean isAdLoaded() {
        return false;
    }
}
