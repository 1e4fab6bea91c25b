/*
 * A LinearLayout that shows and hides itself by sliding vertically. setOpen makes the panel
 * visible and bottom-aligned in a RelativeLayout parent when opening, or hides it when closing.
 * Either move can run through an animation set whose duration comes from a styled attribute. For
 * an animated close, hideListener sets the view GONE only after the slide ends and only if the
 * open flag is still false, so reopening mid-close keeps the panel visible.
 */
package com.mivorio.dev660523.app664861;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * A sliding panel that can be opened and closed.
 */
public class SlidingPanel extends LinearLayout {

    /**
     * Animation length in milliseconds: 300 unless the panelDuration attribute gives another
     * value.
     */
    private int duration = 300;
    private boolean open = false;
    private Animation fadeAnimation = null;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The styled array is recycled right after the duration is read. The fade animation is
        // loaded once and reused on every close.
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.SlidingPanel, 0, 0);
        duration = ta.getInt(R.styleable.SlidingPanel_panelDuration, 300);
        ta.recycle();
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }

    public final void setOpen(boolean open, boolean animate) {
        // A call that does not change the state does nothing, so repeated opens never restart an
        // animation.
        if (open != this.open) {
            Rect visRect = new Rect();
            // getLocalVisibleRect tells whether any part of the panel is on screen. A close
            // animates only when it is.
            boolean visible = getLocalVisibleRect(visRect);

            Animation animation = null;

            AnimationSet animSet = new AnimationSet(true);
            // The flag is updated before any animation starts, so hideListener sees the latest
            // state when it fires.
            this.open = open;
            if (this.open) {
                // Stretch the panel across its parent, aligned to the bottom
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // These params replace whatever the panel had, so the parent must be a
                // RelativeLayout for them to take effect.
                setLayoutParams(params);

                setVisibility(VISIBLE);
                if (animate) {
                    // Slides up from one panel height below its final place to that place.
                    // getHeight is 0 before the first layout, so the slide then has no visible
                    // movement.
                    animation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, getHeight(), Animation.ABSOLUTE, 0.0f);
                }
            } else {
                if (animate && visible) {
                    // Slides down by its own height from its current place. The panel stays
                    // VISIBLE until hideListener runs.
                    animation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, getHeight());
                    animation.setAnimationListener(this.hideListener);
                    // The fade runs alongside the slide, and only when closing.
                    animSet.addAnimation(fadeAnimation);
                } else {
                    // Without animation, or when nothing is on screen, the panel hides
                    // immediately.
                    setVisibility(GONE);
                }
            }
            // The set shares one interpolator with its children, so the accelerate curve and the
            // duration apply to both the slide and the fade.
            if (animate && animation != null) {
                animSet.addAnimation(animation);
                animSet.setDuration(duration);
                animSet.setInterpolator(new AccelerateInterpolator(1.0f));
                startAnimation(animSet);
            }
        }
    }

    /**
     * Attached only to the close translation, so it does not run when the panel opens; a panel
     * opened again before the slide ends stays visible.
     */
    Animation.AnimationListener hideListener = new Animation.AnimationListener() {
        @Override
        public final void onAnimationEnd(Animation animation) {
            // Actually collapse the panel once animation is complete, unless it was opened again
            if (!open) {
                setVisibility(GONE);
            }
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Holds a visibility value for a saved-state parcel. writeToParcel writes it after the
     * superclass state, and the parcel constructor reads it back in the same order.
     */
    static class SavedState extends BaseSavedState {
        int visibility;

        private SavedState(Parcel in) {
            super(in);
            this.visibility = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.visibility);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public final SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public final SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
