package com.mivorio.dev660523.app664861;

/**
 * When an interstitial's action runs relative to its ad.
 */
final class AdDisplayState {
    /**
     * getAdType returns one of these, and AdsTest fixes when each one runs the action.
     */
    static final int RUN_FIRST = 0;
    static final int RUN_AFTER_SHOW = 1;
    static final int RUN_ON_SHOWN = 2;
    static final int RUN_ON_SHOWN_OR_DISMISSED = 3;
}
