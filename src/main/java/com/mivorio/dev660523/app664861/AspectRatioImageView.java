/*
 * Image view that sizes itself to keep its drawable's aspect ratio. The constructor reads flags,
 * an optional ancestor id and two ratios from XML attributes once. onMeasure then caps the
 * available space by a fraction of that ancestor's size, when one is set, and derives the free
 * dimension from the drawable's intrinsic proportions before passing exact specs to ImageView.
 * With no drawable, or with a needed intrinsic size that is not positive, it measures like a plain
 * ImageView.
 */
package com.mivorio.dev660523.app664861;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView
{
	private final boolean adjustWidth;
	private final boolean adjustHeight;
	private final int ratioParentId;
	private final double widthRatio;
	private final double heightRatio;

	public AspectRatioImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.AspectRatioImageView, defStyle, 0);
		// adjustFlags is a bit set: bit 1 turns on adjustWidth and bit 2 turns on adjustHeight. A
		// value of 3 enables both, and the default 0 leaves measuring to ImageView.
		adjustWidth = (styledAttrs.getInt(R.styleable.AspectRatioImageView_adjustFlags, 0) & 1) == 1;
		adjustHeight = (styledAttrs.getInt(R.styleable.AspectRatioImageView_adjustFlags, 0) & 2) == 2;
		// NO_ID means no ratio parent; ratios default to 1.0, which also disables the parent lookup.
		ratioParentId = styledAttrs.getResourceId(R.styleable.AspectRatioImageView_ratioParent, View.NO_ID);
		widthRatio = styledAttrs.getFloat(R.styleable.AspectRatioImageView_widthRatio, 1.0f);
		heightRatio = styledAttrs.getFloat(R.styleable.AspectRatioImageView_heightRatio, 1.0f);
		// Recycle only after every attribute has been read, because the TypedArray must not be
		// used afterwards.
		styledAttrs.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
		int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);

		int paddingHoriz = this.getPaddingLeft() + this.getPaddingRight();
		int paddingVert = this.getPaddingTop() + this.getPaddingBottom();

		// This is the space left for the image itself, and it goes negative when padding exceeds
		// the spec size.
		double requiredWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingHoriz;
		double requiredHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingVert;

		// Walks up the view tree to the ancestor with ratioParentId; if none matches, parent ends
		// as null or the window's root, which is no View, and the bounds are left unchanged.
		if (ratioParentId != View.NO_ID && (widthRatio != 1.0 || heightRatio != 1.0)) {
			ViewParent parent = this.getParent();
			while (parent instanceof View) {
				if (((View) parent).getId() == ratioParentId) {
					break;
				}
				parent = parent.getParent();
			}

			if (parent instanceof View) {
				double newWidth = 0.0;
				double newHeight = 0.0;
				ViewGroup.LayoutParams lp = ((ViewGroup) parent).getLayoutParams();
				if (lp != null) {
					// A positive layout width is a fixed pixel size. MATCH_PARENT and WRAP_CONTENT
					// are negative and zero is not positive, so those fall back to the ancestor's
					// measured width. Example: measured width 400, widthRatio 0.5 and padding 20
					// give 180.
					if (lp.width > 0) {
						newWidth = lp.width * widthRatio - paddingHoriz;
					} else {
						newWidth = ((ViewGroup) parent).getMeasuredWidth() * widthRatio - paddingHoriz;
					}

					if (lp.height > 0) {
						newHeight = lp.height * heightRatio - paddingVert;
					} else {
						newHeight = ((ViewGroup) parent).getMeasuredHeight() * heightRatio - paddingVert;
					}

					// The ancestor can only shrink the space, never grow it, and a non-positive
					// new size is ignored. Example: requiredWidth 300 and newWidth 180 give 180.
					if (newHeight > 0.0) {
						requiredHeight = requiredHeight > newHeight ? newHeight : requiredHeight;
					}

					if (newWidth > 0.0) {
						requiredWidth = requiredWidth > newWidth ? newWidth : requiredWidth;
					}
				}
			}
		}

		int drawableWidth;
		int drawableHeight;
		Drawable d = this.getDrawable();
		if (d != null)
		{
			if (adjustWidth && adjustHeight)
			{
				drawableWidth = d.getIntrinsicWidth();
				drawableHeight = d.getIntrinsicHeight();
				if (drawableWidth > 0 && drawableHeight > 0)
				{
					// Math.abs keeps both factors non-negative even when padding has made a
					// required size negative.
					double widthScaleFactor = Math.abs(requiredWidth / drawableWidth);
					double heightScaleFactor = Math.abs(requiredHeight / drawableHeight);
					// The smaller factor fits the image inside both bounds. Example: space of 300
					// by 200 and a 100 by 100 drawable give factors 3 and 2, so 2 is used and the
					// image is 200 by 200 plus padding. Adding 0.5 before the int cast rounds to
					// the nearest pixel.
					double adjustment = Math.min(widthScaleFactor, heightScaleFactor);

					desiredWidth = (int)(adjustment * drawableWidth + 0.5) + paddingHoriz;
					desiredHeight = (int)(adjustment * drawableHeight + 0.5) + paddingVert;

					super.onMeasure(MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY),
							MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY));
				}
				else
				{
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				}
			}
			else if (adjustWidth)
			{
				drawableWidth = d.getIntrinsicWidth();
				drawableHeight = d.getIntrinsicHeight();
				if (drawableWidth > 0)
				{
					// Width keeps the incoming spec and height follows the drawable's proportions.
					// Example: 300 available width and a 150 by 100 drawable give a height of 200
					// plus vertical padding.
					desiredHeight = (int)(requiredWidth * drawableHeight / drawableWidth + 0.5) + paddingVert;
					super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY));
				}
				else
				{
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				}
			}
			else if (adjustHeight)
			{
				drawableWidth = d.getIntrinsicWidth();
				drawableHeight = d.getIntrinsicHeight();
				if (drawableHeight > 0)
				{
					// Mirror of the width case: 200 available height and a 150 by 100 drawable
					// give a width of 300 plus horizontal padding.
					desiredWidth = (int)(requiredHeight * drawableWidth / drawableHeight + 0.5) + paddingHoriz;
					super.onMeasure(MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
				}
				else
				{
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				}
			}
			else
			{
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		}
		else
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
