/*
 * Stand-in for Glide 3's SizeReadyCallback (shrunk name com.bumptech.glide.f.b.g), written for this app from
 * its callers.
 */
package com.bumptech.glide.f.b;

public interface g {
    /** Reports the size to load at. */
    void a(int width, int height);
}
