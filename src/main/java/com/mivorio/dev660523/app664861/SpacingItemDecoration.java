package com.mivorio.dev660523.app664861;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Adjusts recycler view spacing
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(Context context) {
        super();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Two density-independent pixels, rounded to the nearest pixel. For example, at density
        // 1.5 this gives (int)(3.0+0.5)=3.
        spacing = (int)((2 * metrics.density) + .5);
    }

    /**
     * Insets every item by the spacing and pads the RecyclerView by the same amount.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Padding is only set once, by checking the left value, so the layout is not invalidated
        // on every item. Clip-to-padding is turned off so items can scroll into the padding.
        if (parent.getPaddingLeft() != spacing) {
            parent.setPadding(spacing, spacing, spacing, spacing);
            parent.setClipToPadding(false);
        }
        // Neighbouring items get 2×spacing between them; the outer edge gets padding plus spacing.
        outRect.top = spacing;
        outRect.bottom = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
