package com.mivorio.dev660523.app664861;

import android.graphics.drawable.Drawable;

public final class PaletteTarget extends com.bumptech.glide.f.b.a {
    private final int overrideWidth;
    private final int overrideHeight;
    PaletteCallback callback;

    public PaletteTarget(PaletteCallback callback) {
        // Integer.MIN_VALUE requests the original size
        this(callback, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    private PaletteTarget(PaletteCallback callback, int overrideWidth, int overrideHeight) {
        this.callback = callback;
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
    }

    @Override
    public final void a(Exception e, Drawable drawable) {
        super.a(e, drawable);
    }

    @Override
    public final void a(Drawable placeholder) {
        super.a(placeholder);
    }

    @Override
    public final void a(com.bumptech.glide.f.b.g cb) {
        // Throws unless both sizes are positive or both are the original-size value; the size is
        // then reported right away without a layout pass.
        if (!com.bumptech.glide.h.h.a(overrideWidth, overrideHeight)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + overrideWidth + " and height: " + overrideHeight + ", either provide dimensions in the constructor or call override()");
        }
        cb.a(overrideWidth, overrideHeight);
    }

    @Override
    public final void a(Object resource, com.bumptech.glide.f.a.c animation) {
        android.support.v7.d.b palette = (android.support.v7.d.b)resource;
        // A null callback silently drops the result.
        if (callback != null) {
            callback.onPaletteReady(palette);
        }
    }
}
