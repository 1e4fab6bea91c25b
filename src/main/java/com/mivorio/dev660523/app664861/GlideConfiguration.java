package com.mivorio.dev660523.app664861;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.a_2;

/**
 * Configures Glide to use the higher quality {@link Bitmap.Config#ARGB_8888} rather than the lower quality, but smaller
 * {@link Bitmap.Config#RGB_565}
 */
public class GlideConfiguration implements com.bumptech.glide.d.a {
    /**
     * Sets the decode format preference on the Glide builder.
     */
    @Override
    public final void a(final f_2 builder) {
        builder.g = a_2.PREFER_ARGB_8888;
    }
}
