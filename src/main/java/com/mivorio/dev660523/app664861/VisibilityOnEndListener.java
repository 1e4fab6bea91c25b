package com.mivorio.dev660523.app664861;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Animation listener that hides the view passed into the constructor when the animation ends.
 */
final class VisibilityOnEndListener implements Animation.AnimationListener {

    /**
     * A weak reference, so a running animation does not keep a removed view alive.
     */
    final WeakReference<View> viewRef;
    final int visibilityOnEnd;

    /**
     * Sets the target view to {@link View#GONE} on completion of the animation.
     */
    public VisibilityOnEndListener(View pView) {
        viewRef = new WeakReference<>(pView);
        visibilityOnEnd = View.GONE;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        final View targetView = viewRef.get();
        if (targetView != null) {
            // Nothing happens if the view has already been collected.
            targetView.setVisibility(visibilityOnEnd);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
