package com.mivorio.dev660523.app664861;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

/**
 * Configures Glide to use the higher quality {@link Bitmap.Config#ARGB_8888} rather than the lower quality, but smaller
 * {@link Bitmap.Config#RGB_565}
 */
public class GlideConfiguration implements GlideModule {
    /**
     * Sets the decode format preference on the Glide builder.
     */
    @Override
    public final void applyOptions(final Context context, final GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    /** Registers nothing: the module only changes options. */
    @Override
    public final void registerComponents(final Context context, final Glide glide) {
    }
}
