/*
 * Stand-in for Glide 3's GlideDrawableImageViewTarget (shrunk name com.bumptech.glide.f.b.c), written for
 * this app from its callers.
 */
package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.a.b;

public class c {
    /** The view the target shows into. */
    public final ImageView h;

    public c(ImageView view) {
        this.h = view;
    }

    /** Lifecycle start. */
    public void a() {
    }

    /** Lifecycle stop. */
    public void b() {
    }

    /** The load started: shows the placeholder. */
    public void a(Drawable placeholder) {
        c(placeholder);
    }

    /** The load was cleared: shows the placeholder. */
    public void b(Drawable placeholder) {
        c(placeholder);
    }

    /** The load failed: shows the error drawable. */
    public void a(Exception e, Drawable errorDrawable) {
        c(errorDrawable);
    }

    /** Shows a drawable on the view. */
    public void c(Drawable drawable) {
        h.setImageDrawable(drawable);
    }

    /** Sets the resource on the view. */
    protected void a(b resource) {
        h.setImageDrawable(resource);
    }

    /** The resource is ready. */
    public void a(b resource, com.bumptech.glide.f.a.c<? super b> transition) {
        a(resource);
    }
}
