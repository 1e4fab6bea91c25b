/*
 * Glide target that shows drawables in an ImageView tinted by an optional ColorMatrix.
 * onResourceReady wraps nearly square still images in a SquaringDrawable, filters the result,
 * displays it through the base class and keeps it as animation. onStart and onStop then start and
 * stop that drawable, and setColorMatrix re-tints it in place. Placeholder and error drawables
 * arrive through setDrawable and get the same filter, and a null matrix means no tint.
 */
package com.mivorio.dev660523.app664861;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SquaringDrawable;

public class ColorFilterTarget extends ImageViewTarget<GlideDrawable>
{
	private ColorMatrix colorMatrix;
	private GlideDrawable animation;
	/**
	 * Passed to the drawable's setLoopCount on each set.
	 */
	private int loopCount = -1;
	
	@Override
	public void onStart() {
		// Before the first resource arrives there is nothing to restart, so this does nothing.
		if (animation != null) animation.start();
	}

	public void setColorMatrix(ColorMatrix colorMatrix)
	{
		this.colorMatrix = colorMatrix;
		// Re-filters the current animated drawable right away, or clears its filter for a null
		// matrix; without one, the matrix is used on the next resource.
		if (animation != null)
		{
			ColorMatrixColorFilter filter = colorMatrix != null ? new ColorMatrixColorFilter(colorMatrix) : null;
			// mutate gives the drawable its own state, so the filter does not reach other
			// drawables sharing the same cached state.
			animation.mutate();
			animation.setColorFilter(filter);
			animation.setLoopCount(loopCount);
			applyDrawable(animation);
		}		
	}
	
	private void applyDrawable(GlideDrawable animation)
	{
			view.setImageDrawable(animation);
	}

	@Override
	protected final void setResource(GlideDrawable resource)
	{
		applyDrawable(resource);
	}
	
	@Override
	public void onLoadStarted(Drawable placeholder) {
		super.onLoadStarted(placeholder);
	}
	
    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition)
    {
    	
    	if (!resource.isAnimated())
    	{
	    	// Example: a 200x195 view has ratio 1.026, within 0.05 of 1, while 200x190 gives 1.053
	    	// and is not square; a zero height gives an infinite or NaN ratio, which fails the
	    	// test.
	    	float vratio = (float)view.getWidth() / view.getHeight();
	    	float dratio = (float)resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
	    	if (Math.abs(vratio-1) <= 0.05f && Math.abs(dratio-1) <= 0.05f)
	    	{
		    	// view and drawable are both nearly square: size the drawable to the view's width
	    		resource = new SquaringDrawable(resource, view.getWidth());
	    	}
    	}

    	

    	if (resource != null)
    	{
    		if (colorMatrix != null)
        	{
        		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        		resource.mutate();
        		resource.setColorFilter(filter);
        	}
        }
    	super.onResourceReady(resource, transition);
    	
        // The last resource is kept so onStart() and onStop() can start and stop it.
        animation = resource;
        animation.setLoopCount(loopCount);
        animation.start();

    }

    @Override
    public void onLoadFailed(Exception ex,
    		Drawable errorDrawable) {
    	super.onLoadFailed(ex, errorDrawable);
    }

    @Override
    public void onStop() {
		if (animation != null) animation.stop();
    }
    
    @Override
    public void onLoadCleared(Drawable placeholder) {
    	super.onLoadCleared(placeholder);
    }
    
    @Override
	public void setDrawable(Drawable drawable)
	{
    	if (colorMatrix != null)
    	{
    		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
			drawable.mutate();
			drawable.setColorFilter(filter);
    	}

		view.setImageDrawable(drawable);
	}

	/**
	 * colorMatrix may be null, in which case drawables are shown untinted until setColorMatrix
	 * supplies one.
	 */
	public ColorFilterTarget(ImageView view, final ColorMatrix colorMatrix)
	{
		super(view);
		this.colorMatrix = colorMatrix;
	}
}
