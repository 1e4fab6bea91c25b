package com.mivorio.dev660523.app664861;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Extension to {@link android.support.v7.widget.GridLayoutManager} class to automatically calculate the number of columns
 * to use based on width of recycler view and a target column width.
 * <p/>
 * If the recycler view has not been laid out yet, a global layout listener sets the span count
 * once its width is known.
 */
public class ColumnGridLayoutManager extends GridLayoutManager {


    protected int spanCount;

    /**
     * Starts with an empty reference so computeSpanCount returns the given count unchanged before
     * attachment.
     */
    protected WeakReference<RecyclerView> recyclerViewRef = new WeakReference<>(null);

    public ColumnGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    protected final class SpanCountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private RecyclerView recyclerView;

        public SpanCountLayoutListener(RecyclerView view) {
            recyclerView = view;
        }

        @Override
        public final void onGlobalLayout() {
            // The listener removes itself on its first callback so the span count is recomputed
            // only once per registration.
            // The removal method was renamed at API 16; older devices need the deprecated name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanCount(computeSpanCount(spanCount));
        }
    }

    protected final int computeSpanCount(int minimumSpanCount) {
        int spanCount = minimumSpanCount;

        RecyclerView recyclerView = recyclerViewRef.get();
        if (recyclerView != null) {
            // If the width is 0 then the initial layout hasn't completed yet, but the span count
            // needs to be set after the layout is completed so attach a layout listener.
            if (recyclerView.getWidth() == 0) {
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new SpanCountLayoutListener(recyclerView));
            } else {
                Context context = recyclerView.getContext();

                if (ScreenMetrics.isWide(context)) {
                    final int totalWidth = recyclerView.getWidth();
                    // The target column width comes from the screen width divided by the current
                    // span count, not the view width.
                    final int columnWidthTarget = ScreenMetrics.getWidth(context) / spanCount;
                    // Pick the span count whose column width is closest to the target,
                    // stopping once the difference starts growing again.
                    int bestSpanCount = spanCount;
                    int bestColumnWidthDifference = Integer.MAX_VALUE;
                    int lastColumnWidthDifference = Integer.MAX_VALUE;
                    // Tries at most nine counts from spanCount upward; for 1200 px total and a 300
                    // px target, 4 columns give an exact match.
                    for (int candidateIndex = 0; candidateIndex < 9; candidateIndex++) {
                        int candidateSpanCount = spanCount + candidateIndex;
                        int candidateWidth = totalWidth / candidateSpanCount;
                        int columnWidthDifference = Math.abs(candidateWidth - columnWidthTarget);
                        // Ties keep the smaller span count because only a strictly smaller
                        // difference replaces the best.
                        if (columnWidthDifference < bestColumnWidthDifference) {
                            bestSpanCount = candidateSpanCount;
                            bestColumnWidthDifference = columnWidthDifference;
                        } else if (columnWidthDifference > lastColumnWidthDifference) {
                            break;
                        }
                        lastColumnWidthDifference = columnWidthDifference;
                    }
                    spanCount = bestSpanCount;
                }
            }
        }
        return spanCount;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        // Save a weak reference to the recycler view in case it is detached and garbage collected.
        recyclerViewRef = new WeakReference<RecyclerView>(view);

        setSpanCount(computeSpanCount(spanCount));
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // The reference is cleared on detach so later computations cannot touch a detached view.
        recyclerViewRef = new WeakReference<RecyclerView>(null);
    }

    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
        // The stored count feeds the next computeSpanCount call, so the search starts from the
        // last chosen value.
        this.spanCount = spanCount;
    }
}
