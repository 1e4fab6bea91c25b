/*
 * Glide target that receives a decoded Palette and forwards it to a PaletteCallback. It asks for
 * the source's original size, so the load is not scaled to fit any view.
 */
package com.mivorio.dev660523.app664861;

import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class PaletteTarget extends BaseTarget<Palette> {
    private final int overrideWidth;
    private final int overrideHeight;
    /**
     * Not final; while it is null, onResourceReady delivers nothing.
     */
    PaletteCallback callback;

    public PaletteTarget(PaletteCallback callback) {
        // SIZE_ORIGINAL for both sides asks Glide to load at the source's own dimensions.
        this(callback, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    private PaletteTarget(PaletteCallback callback, int overrideWidth, int overrideHeight) {
        this.callback = callback;
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable drawable) {
        super.onLoadFailed(e, drawable);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // Through the public constructor both dimensions are SIZE_ORIGINAL, which passes this
        // check. Zero or negative values other than SIZE_ORIGINAL would fail it.
        if (!Util.isValidDimensions(overrideWidth, overrideHeight)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + overrideWidth + " and height: " + overrideHeight + ", either provide dimensions in the constructor or call override()");
        }
        // The size is reported synchronously, so Glide can start the load right away.
        cb.onSizeReady(overrideWidth, overrideHeight);
    }

    @Override
    public final void onResourceReady(Palette palette, GlideAnimation<? super Palette> animation) {
        // With a null callback the palette is dropped without error.
        if (callback != null) {
            callback.onPaletteReady(palette);
        }
    }
}
