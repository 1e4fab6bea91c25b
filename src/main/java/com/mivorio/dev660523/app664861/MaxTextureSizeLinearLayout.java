package com.mivorio.dev660523.app664861;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that queries the canvas for its biggest capable bitmap size
 */
public class MaxTextureSizeLinearLayout extends LinearLayout {

	/** Constructors **/

	public MaxTextureSizeLinearLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// LinearLayout skips onDraw by default; drawing is enabled so that one draw can read the
		// canvas limits.
		setWillNotDraw(false);
	}

	public MaxTextureSizeLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
	}

	/** Methods **/

	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		// isHardwareAccelerated and the maximum-bitmap getters need API 14. Only hardware canvases
		// set the decoder limits.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (canvas.isHardwareAccelerated()) {
				BitmapDecoder.maxWidth = canvas.getMaximumBitmapWidth();
				BitmapDecoder.maxHeight = canvas.getMaximumBitmapHeight();
			}
		}
		// Turns drawing off again after the first pass, because the limits only need to be read
		// once.
		setWillNotDraw(true); // no need to continue to get this
	}
}
