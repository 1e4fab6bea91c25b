/*
 * Delivers a loaded bitmap to a PhotoView only if the view still carries the tag recorded when the
 * load was requested, so a recycled view does not show a stale image.
 */
package com.mivorio.dev660523.app664861;

import android.graphics.drawable.BitmapDrawable;

import com.github.chrisbanes.photoview.PhotoView;

import java.lang.ref.SoftReference;

/**
 * Bitmap callback that checks the image view tag has not been reused for another image
 */
public final class PhotoViewTagCallback implements BitmapLoader.LoadCallback {
    /**
     * The soft reference does not keep the view alive during a pending load. If it has been
     * cleared, the callback does nothing.
     */
    private final SoftReference<PhotoView> viewRef;
    private final String expectedTag;

    public PhotoViewTagCallback(PhotoView photoView, String imageTag) {
        this.viewRef = new SoftReference<>(photoView);
        this.expectedTag = imageTag;
    }

    @Override
    public final void onBitmapLoaded(BitmapDrawable drawable) {
        final PhotoView iv = viewRef.get();
        if (iv != null) {
            Object tag = iv.getTag();
            if (tag instanceof String) {
                String theTag = (String)tag;
                // Tags compare without regard to case. After a match the tag is cleared, so a
                // second delivery with the same tag is ignored.
                if (theTag.equalsIgnoreCase(expectedTag)) {
                    iv.setImageDrawable(drawable);
                    iv.setTag(null);
                }
            }
        }
    }
}
