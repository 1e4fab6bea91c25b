package com.mivorio.dev660523.app664861;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.f.b.c;
import com.bumptech.glide.f.b.h;
import com.bumptech.glide.load.resource.a.b;

/**
 * Glide target that applies an optional color matrix filter to every drawable it shows.
 */
public class ColorFilterTarget extends c
{
	private ColorMatrix colorMatrix;
	private b animation;
	/**
	 * Passed to the drawable's a(int) on each set.
	 */
	private int loopCount = -1;
	
	@Override
	public void a() {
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
			// mutate keeps the filter from reaching other drawables that share the same state.
			animation.mutate();
			animation.setColorFilter(filter);
			animation.a(loopCount);
			applyDrawable(animation);
		}		
	}
	
	private void applyDrawable(b animation)
	{
			((ImageView)h).setImageDrawable(animation);
	}

	@Override
	protected final void a(b resource)
	{
		applyDrawable(resource);
	}
	
	@Override
	public void a(Drawable errorDrawable) {
		super.a(errorDrawable);
	}
	
    @Override
    public void a(b resource, com.bumptech.glide.f.a.c<? super b> transition)
    {
    	
    	// Square check uses a tolerance of 0.05, so 100x104 counts as square.
    	if (!resource.a())
    	{
	    	float vratio = (float)((ImageView)h).getWidth() / ((ImageView)h).getHeight();
	    	float dratio = (float)resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
	    	if (Math.abs(vratio-1) <= 0.05f && Math.abs(dratio-1) <= 0.05f)
	    	{
		    	// view and drawable are both nearly square: size the drawable to the view's width
	    		resource = new h(resource, ((ImageView)h).getWidth());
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
    	super.a(resource, transition);
    	
        // The last resource is kept so a() and b() can start and stop it.
        animation = resource;
        animation.a(loopCount);
        animation.start();

    }

    @Override
    public void a(Exception ex,
    		Drawable errorDrawable) {
    	super.a(ex, errorDrawable);
    }

    @Override
    public void b() {
		if (animation != null) animation.stop();
    }
    
    @Override
    public void b(Drawable placeholder) {
    	super.b(placeholder);
    }
    
    @Override
	public void c(Drawable drawable)
	{
    	// A null drawable throws here when a matrix is set.
    	if (colorMatrix != null)
    	{
    		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
			drawable.mutate();
			drawable.setColorFilter(filter);
    	}

		((ImageView) h).setImageDrawable(drawable);
	}

	public ColorFilterTarget(ImageView view, final ColorMatrix colorMatrix)
	{
		super(view);
		this.colorMatrix = colorMatrix;
	}
}
