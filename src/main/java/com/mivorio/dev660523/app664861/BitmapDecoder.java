package com.mivorio.dev660523.app664861;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapDecoder {

    /**
     * Both values are shared across the whole process. A value of 0 or less means no override.
     */
    static int maxWidth = 0, maxHeight = 0;
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Original dimensions
        final int height = options.outHeight;
        final int width = options.outWidth;

        // Configured limits only apply when they are below the default 1024
        if (maxWidth > 0 && maxWidth < 1024) {
            reqWidth = maxWidth;
        }
        if (maxHeight > 0 && maxHeight < 1024) {
            reqHeight = maxHeight;
        }

        int sampleSize = 1;

        // Find the smallest power-of-2 sample size that brings both
        // height and width within the requested height and width
        while (height / sampleSize > reqHeight || width / sampleSize > reqWidth) {
            sampleSize *= 2;
        }

        return sampleSize;
    }

    public static Bitmap decodeSampledBitmap(InputStream inputStream) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // Decode dimensions without allocating memory
        options.inJustDecodeBounds = true;
        // This pass reads from the stream, so the stream must support reset() for the second
        // decode to start at the beginning.
        BitmapFactory.decodeStream(inputStream, null, options);

        // Calculate the sub-sampling value and decode for real
        options.inSampleSize = calculateInSampleSize(options, 1024, 1024);
        options.inJustDecodeBounds = false;
        try {
            // If the reset fails, the second decode continues from where the first pass stopped
            // and may return null.
            inputStream.reset();
        } catch (IOException e) {
            // Ignore error
        }
        return BitmapFactory.decodeStream(inputStream, null, options);
    }
}
