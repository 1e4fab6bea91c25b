package com.mivorio.dev660523.app664861;

/**
 * Ad stand-in: where on a screen a banner goes.
 */
final class AdConfig {
    /**
     * CONTENT is the only placement, and it is the default that loadBanner uses.
     */
    enum Placement {
        CONTENT
    }
}
