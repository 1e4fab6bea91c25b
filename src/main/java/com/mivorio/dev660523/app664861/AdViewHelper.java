package com.mivorio.dev660523.app664861;

import android.view.View;

/**
 * Ad stand-in: prepares the slot of a failed banner for the next network's ad.
 */
final class AdViewHelper {

    /**
     * No network here needs a view of its own, so the failed banner's slot is reused as it is.
     */
    static View prepareAdView(View failedBannerAdView, int type) {
        // The type is ignored, and the same view object is returned.
        return failedBannerAdView;
    }
}
