package com.mivorio.dev660523.app664861;

import android.content.Context;

/**
 * Tells whether a screen shows ads from the given ad network; "none" means no ads.
 */
final class ActivityHelper {

    /**
     * Only the exact string none turns ads off, so a null or unknown network counts as enabled.
     */
    boolean isEnabled(Context context, String network) {
        return !"none".equals(network);
    }
}
