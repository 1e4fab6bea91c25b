/*
 * ImageView that tints its content with a colour state list from the tint styled attribute. Both
 * constructors read the attribute and apply the colour for the current drawable state as a colour
 * filter. drawableStateChanged reapplies it when the list varies by state, such as pressed or
 * focused, so the tint follows the view's state.
 */
package com.mivorio.dev660523.app664861;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintableImageView extends ImageView {

    /**
     * Null when no tint is set; in that case this class never applies a colour filter.
     */
    private ColorStateList tintList;
    /**
     * SRC_IN keeps the drawable's alpha and replaces its colours with the tint colour.
     */
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadTintAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        loadTintAttributes(context, attrs, defStyle);
    }

    private void applyTint() {
        if (tintList != null) {
            // Picks the colour for the current drawable state, falling back to 0, which is fully
            // transparent, when no state in the list matches.
            int color = tintList.getColorForState(getDrawableState(), 0);
            setColorFilter(color, tintMode);
        }
    }

    private void loadTintAttributes(Context context, AttributeSet attrs, int defStyle) {
        // A missing colour resource is swallowed, leaving the view untinted.
        try {
            if (context != null) {
                TintTypedArray ta = TintTypedArray.obtainStyledAttributes(context, attrs, AppResources.StyleableAttrs.TintableImageView, defStyle, 0);

                // A resource reference is resolved through AppCompatResources. An inline colour
                // has no resource id and is read directly from the attribute.
                int resId = ta.getResourceId(R.styleable.TintableImageView_tint, 0);
                if (resId != 0) {
                    tintList = AppCompatResources.getColorStateList(context, resId);
                } else {
                    tintList = ta.getColorStateList(R.styleable.TintableImageView_tint);
                }
                ta.recycle();

                // The tint is applied once here so the initial state shows it before any state
                // change.
                applyTint();
            }
        } catch (Resources.NotFoundException e) {
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A stateless list has only one colour, already applied at construction, so only stateful
        // lists are reapplied.
        if (tintList != null && tintList.isStateful()) {
            applyTint();
        }
    }
}
