/*
 * Stand-in for Glide 3's Resource (shrunk name com.bumptech.glide.load.b.l), written for this app from its
 * callers.
 */
package com.bumptech.glide.load.b;

public interface l<Z> {
    /** The resource's content. */
    Z a();

    /** Releases the resource. */
    void c();
}
