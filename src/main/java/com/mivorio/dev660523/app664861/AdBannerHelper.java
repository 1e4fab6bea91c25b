package com.mivorio.dev660523.app664861;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Ad stand-in: the banner slot of a screen. No ad network is built in, so the slot stays empty, and
 * it is hidden on screens whose ads are off.
 */
final class AdBannerHelper {

    /**
     * Screens that name no placement get CONTENT.
     */
    static void loadBanner(MivorioActivity activity, LinearLayout adLayout) {
        loadBanner(activity, adLayout, AdConfig.Placement.CONTENT);
    }

    /**
     * Only hides the slot. With ads on, the slot is left as it is, and a null layout is ignored.
     */
    static void loadBanner(MivorioActivity activity, LinearLayout adLayout, AdConfig.Placement placement) {
        if (adLayout != null && !activity.isAdEnabled()) {
            adLayout.setVisibility(View.GONE);
        }
    }

    static void refresh() {
    }
}
