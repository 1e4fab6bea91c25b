/*
 * Stand-in for Glide 3's SimpleResource, written for this app from its callers: a resource holding one
 * object.
 */
package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.b.l;

public class SimpleResource<T> implements l<T> {
    private final T data;

    public SimpleResource(T data) {
        if (data == null) throw new NullPointerException("data");
        this.data = data;
    }

    @Override
    public final T a() {
        return data;
    }

    /** Nothing to release: the object is only held. */
    @Override
    public void c() {
    }
}
