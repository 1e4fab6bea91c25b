/*
 * Sets a loaded bitmap on an ImageView only while the view's tag still equals, ignoring case, the
 * tag given at construction. A view reused for another image keeps its new content.
 */
package com.mivorio.dev660523.app664861;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Bitmap callback that checks the image view tag has not been reused for another image
 */
public final class TagMatchingCallback implements BitmapLoader.LoadCallback {
    /**
     * The soft reference avoids keeping the view alive for the load. Once it is cleared, the
     * bitmap is dropped.
     */
    private final SoftReference<ImageView> imageRef;
    private final String expectedTag;

    public TagMatchingCallback(ImageView imageView, String imageTag) {
        this.imageRef = new SoftReference<>(imageView);
        this.expectedTag = imageTag;
    }

    @Override
    public final void onBitmapLoaded(BitmapDrawable drawable) {
        final ImageView iv = imageRef.get();
        if (iv != null) {
            Object tag = iv.getTag();
            if (tag instanceof String) {
                String theTag = (String) tag;
                if (theTag.equalsIgnoreCase(expectedTag)) {
                    iv.setImageDrawable(drawable);
                    // Clearing the tag marks the request as served, so a later callback with the
                    // same tag finds no match.
                    iv.setTag(null);
                }
            }
        }
    }
}
