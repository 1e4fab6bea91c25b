/*
 * Stand-in for Glide 3's GlideModule (shrunk name com.bumptech.glide.d.a), written for this app from its
 * callers.
 */
package com.bumptech.glide.d;

import com.bumptech.glide.f_2;

public interface a {
    /** Changes the builder's options. */
    void a(f_2 builder);
}
