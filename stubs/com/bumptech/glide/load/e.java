/*
 * Stand-in for Glide 3's ResourceDecoder (shrunk name com.bumptech.glide.load.e), written for this app from
 * its callers.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.b.l;

import java.io.IOException;

public interface e<T, Z> {
    /** The decoder's id. */
    String a();

    /** Decodes the source into a resource. */
    l<Z> a(T source, int width, int height) throws IOException;
}
