/*
 * Stand-in for Glide 3's Util (shrunk name com.bumptech.glide.h.h), written for this app from its callers.
 */
package com.bumptech.glide.h;

public final class h {
    /** The original-size value of a target. */
    private static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    /** True when both sizes are positive, or both are the original-size value. */
    public static boolean a(int width, int height) {
        return (width > 0 && height > 0) || (width == SIZE_ORIGINAL && height == SIZE_ORIGINAL);
    }
}
