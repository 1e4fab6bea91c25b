/*
 * Stand-in for Glide 3's GlideBuilder (shrunk name com.bumptech.glide.f_2), written for this app from its
 * callers.
 */
package com.bumptech.glide;

import com.bumptech.glide.load.a_2;

public final class f_2 {
    /** The decode format; a module may change it. */
    public a_2 g = a_2.PREFER_RGB_565;
}
