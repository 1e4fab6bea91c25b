/*
 * Stand-in for Glide 3's ResourceEncoder (shrunk name com.bumptech.glide.load.f), written for this app from
 * its callers.
 */
package com.bumptech.glide.load;

import java.io.OutputStream;

public interface f<T> {
    /** The encoder's id. */
    String a();

    /**
     * Writes the data, a resource (load.b.l) holding a T, to the stream; true on success. The
     * parameter is an Object because the app's encoders implement this interface raw and pass the
     * resource to an encoder typed by its content.
     */
    boolean a(Object data, OutputStream os);
}
