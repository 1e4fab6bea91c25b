/*
 * Stand-in for Glide 3's GlideAnimation (shrunk name com.bumptech.glide.f.a.c), written for this app from
 * its callers.
 */
package com.bumptech.glide.f.a;

public interface c<R> {
}
