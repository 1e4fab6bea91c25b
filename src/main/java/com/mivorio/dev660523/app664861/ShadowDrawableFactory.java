/*
 * Builds a rectangular PaintDrawable filled with a top-to-bottom shadow gradient on first use. It
 * keeps the drawable in a small LRU cache under a fixed key, so later calls return the same
 * instance.
 */
package com.mivorio.dev660523.app664861;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;

/**
 * Generates a cached vertical gradient shadow drawable.
 */
public final class ShadowDrawableFactory {

    // ARGB
    private static final int SHADOW_COLOR = 0xE5000000;

    private static final LruCache<Integer, Drawable> cache = new LruCache<Integer, Drawable>(10);

    public static Drawable getShadowDrawable() {
        // Cache key of the shadow drawable
        final int hash = -1526726204;
        Drawable drawable = cache.get(hash);

        if (null == drawable) {
            final float ratio = 1.0f;
            // There should be *at _least_* two shades for the gradient.
            final int n = Math.max((int)(12.0f * ratio), 2);
            PaintDrawable paintDrawable = new PaintDrawable();
            paintDrawable.setShape(new RectShape());
            int[] colors = new int[n];
            final int r = Color.red(SHADOW_COLOR);
            final int g = Color.green(SHADOW_COLOR);
            final int b = Color.blue(SHADOW_COLOR);
            final int a = Color.alpha(SHADOW_COLOR);

            for (int i = 0; i < n; i++) {
                final float x = (i * 1.0f) / (n - 1);             // 0 to 1 (linear)
                final float _x = (float)Math.pow(x, 3);           // 0 to 1 (cubic)
                final float y = Math.min(1.0f, Math.max(0.0f, _x));// 0 to 1 (cubic and clamped)
                // Alpha follows the cube of the stop position. With 12 stops and alpha 0xE5 (229),
                // stop 0 gets 0, stop 6 gets (6/11)^3 × 229, about 37, and stop 11 gets 229. The
                // shadow stays faint near the top and darkens sharply toward the bottom.
                final int t = (int)(y * a);
                colors[i] = Color.argb(t, r, g, b);
            }
            paintDrawable.setShaderFactory(new GradientShaderFactory(colors));
            // The drawable itself is cached, so every caller shares one instance, and a change
            // made by one caller is seen by all.
            cache.put(hash, paintDrawable);
            drawable = paintDrawable;
        }
        return drawable;
    }
}
