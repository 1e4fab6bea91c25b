/*
 * Stand-in for Glide 3's GlideDrawable (shrunk name com.bumptech.glide.load.resource.a.b), written for this
 * app from its callers.
 */
package com.bumptech.glide.load.resource.a;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class b extends Drawable implements Animatable {
    /** True when the drawable is animated. */
    public abstract boolean a();

    /** Sets how often the animation loops. */
    public abstract void a(int loopCount);
}
