/*
 * Produces a vertical linear gradient shader for a ShapeDrawable, recreated at the drawable's
 * current size each time resize is called.
 */
package com.mivorio.dev660523.app664861;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Generates shadow gradient
 */
final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {

    final float x0,x1,y0,y1;
    final int[] colors;

    GradientShaderFactory(int[] pColors) {
        super();
        x0 = 0.0f;
        y0 = 0.0f;
        x1 = 0.0f;
        y1 = 1.0f;
        colors = pColors;
    }

    @Override
    public final Shader resize(int width, int height) {
        // The endpoints scale to (0,0) and (0,height), so for a height of 200 the colours run top
        // to bottom over 200 pixels and CLAMP repeats the end colours beyond.
        return new LinearGradient(x0 * width, y0 * height, x1 * width, y1 * height,
                colors, null, Shader.TileMode.CLAMP);
    }
}
