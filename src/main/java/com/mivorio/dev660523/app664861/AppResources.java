package com.mivorio.dev660523.app664861;

/**
 * Attribute arrays of res/values/attrs.xml, at the indexes the custom views read.
 */
final class AppResources {

    /**
     * These are only aliases of the generated R arrays, so the order in attrs.xml sets the indexes
     * the views read.
     */
    static final class StyleableAttrs {
        static final int[] AspectRatioImageView = R.styleable.AspectRatioImageView;
        static final int[] SlidingPanel = R.styleable.SlidingPanel;
        static final int[] TintableImageView = R.styleable.TintableImageView;
    }
}
