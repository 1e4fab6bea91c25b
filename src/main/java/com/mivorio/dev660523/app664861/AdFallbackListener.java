package com.mivorio.dev660523.app664861;

import android.app.Activity;
import android.view.View;

/**
 * Ad stand-in: told when a banner fails, to try the next ad network.
 */
interface AdFallbackListener {

    void resetFallbackIndex();

    /**
     * The failed banner's view is passed on so its slot can be reused for the next network.
     */
    void onAdFailed(Activity activity, View failedBannerAdView);
}
