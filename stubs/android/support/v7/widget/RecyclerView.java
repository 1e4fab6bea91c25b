/*
 * Stand-in for the Android support library's RecyclerView (recyclerview-v7), written for this app: it binds
 * every adapter item as a child view, lays the items out in rows of the layout manager's columns
 * (GridLayoutManager's span count, one column otherwise) with each decoration's offsets around each item
 * inside the view's padding, scrolls vertically, and tells the layout manager when it is attached to and
 * detached from the window.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position of the item this holder is bound to, -1 before it is bound. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class LayoutManager {
        /** The view this manager lays out, set by setLayoutManager. */
        RecyclerView recyclerView;

        /** Called when the view is attached to a window (or gets this manager while attached). */
        public void onAttachedToWindow(RecyclerView view) {
        }

        /** Called when the view is detached from its window (or drops this manager while attached). */
        public void onDetachedFromWindow(RecyclerView view, Recycler recycler) {
        }
    }

    public static class State {
    }

    public static class Recycler {
    }

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final Recycler recycler = new Recycler();
    private Rect[] offsets = new Rect[0];
    private int contentHeight;
    private final int touchSlop;
    private float downY;
    private float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Only a hint: this stand-in never resizes itself on adapter changes anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            if (isAttachedToWindow()) {
                layoutManager.onDetachedFromWindow(this, recycler);
            }
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
            if (isAttachedToWindow()) {
                layout.onAttachedToWindow(this);
            }
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /** Creates and binds a holder for every item of the adapter and adds their views as children. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                addView(holder.itemView);
            }
        }
    }

    private int columns() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutManager != null) {
            layoutManager.onAttachedToWindow(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (layoutManager != null) {
            layoutManager.onDetachedFromWindow(this, recycler);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Offsets first: a decoration may change this view's padding while giving them.
        int count = getChildCount();
        offsets = new Rect[count];
        Rect one = new Rect();
        for (int i = 0; i < count; i++) {
            offsets[i] = new Rect();
            for (ItemDecoration decoration : decorations) {
                one.set(0, 0, 0, 0);
                decoration.getItemOffsets(one, getChildAt(i), this, state);
                offsets[i].left += one.left;
                offsets[i].top += one.top;
                offsets[i].right += one.right;
                offsets[i].bottom += one.bottom;
            }
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int columnSpec = MeasureSpec.makeMeasureSpec(columnWidth(width), MeasureSpec.EXACTLY);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            Rect offset = offsets[i];
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(columnSpec, offset.left + offset.right, lp.width),
                    getChildMeasureSpec(unbounded, offset.top + offset.bottom, lp.height));
        }
        contentHeight = arrange(width, false);
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l, true);
        scrollTo(getScrollX(), getScrollY());
    }

    private int columnWidth(int width) {
        return Math.max(0, width - getPaddingLeft() - getPaddingRight()) / columns();
    }

    /** Walks the children row by row, placing them when asked; returns the height of the content. */
    private int arrange(int width, boolean place) {
        int columns = columns();
        int columnWidth = columnWidth(width);
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount() && i < offsets.length; i++) {
            if (i > 0 && i % columns == 0) {
                rowTop += rowHeight;
                rowHeight = 0;
            }
            View child = getChildAt(i);
            Rect offset = offsets[i];
            if (place) {
                int left = getPaddingLeft() + (i % columns) * columnWidth + offset.left;
                int top = rowTop + offset.top;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            rowHeight = Math.max(rowHeight, offset.top + child.getMeasuredHeight() + offset.bottom);
        }
        return rowTop + rowHeight + getPaddingBottom();
    }

    /** Scrolls vertically only, within the content. */
    @Override
    public void scrollTo(int x, int y) {
        int max = Math.max(0, contentHeight - getHeight());
        super.scrollTo(0, Math.max(0, Math.min(y, max)));
    }

    /** Takes the gesture from the children once the finger has moved further than the touch slop. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            lastY = downY;
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, Math.round(lastY - event.getY()));
        }
        lastY = event.getY();
        return true;
    }
}
