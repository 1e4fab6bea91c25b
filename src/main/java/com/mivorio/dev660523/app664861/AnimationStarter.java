/*
 * Runnable that starts an animation on a weakly held view, so a queued run does not keep the view
 * alive; it skips the start if the view was collected or is GONE, or the animation is null.
 */
package com.mivorio.dev660523.app664861;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
	private final WeakReference<View> viewRef;
	private final Animation animation;

	public AnimationStarter(View view, Animation animation) {
		this.viewRef = new WeakReference<View>(view);
		this.animation = animation;
	}

	public void run() {
        View view = viewRef.get();
        if (view != null && animation != null && view.getVisibility() != View.GONE) {
        	view.startAnimation(animation);
        }
	}
}
