/*
 * Stand-in for Glide 3's SimpleTarget (shrunk name com.bumptech.glide.f.b.a), written for this app from its
 * callers.
 */
package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;

public abstract class a {
    /** The load failed; nothing to show. */
    public void a(Exception e, Drawable errorDrawable) {
    }

    /** The load started; nothing to show. */
    public void a(Drawable placeholder) {
    }

    /** Asks for the size to load at. */
    public abstract void a(g sizeCallback);

    /** The resource is ready. */
    public abstract void a(Object resource, com.bumptech.glide.f.a.c<?> animation);
}
