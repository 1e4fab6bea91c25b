/*
 * Stand-in for the Android support library's ViewPager (support-v4), written for this app: it shows the
 * current page full size, keeps the pages next to it instantiated through a FragmentStatePagerAdapter, and
 * moves to the next or previous page on a horizontal swipe. Pages sit side by side, page margin apart, and
 * the pager scrolls over them; a release settles at once.
 */
package android.support.v4.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {

    /** Page change listener: onPageScrolled(position, offset, offset in pixels) while scrolling;
     *  onPageSelected(position) when a page is selected; onPageScrollStateChanged(state) 0 idle,
     *  1 dragging, 2 settling. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private OnPageChangeListener pageListener;

    private FragmentStatePagerAdapter adapter;
    private final SparseArray<Object> items = new SparseArray<Object>();
    private int current;
    private int pageMargin;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Takes only a FragmentStatePagerAdapter, where the support ViewPager takes any PagerAdapter.
     */
    public void setAdapter(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        populate();
        scrollTo(0, 0);
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageListener = listener;
    }

    public void setPageMargin(int margin) {
        pageMargin = margin;
        requestLayout();
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * smoothScroll is ignored and the page changes at once, where the support ViewPager animates
     * the scroll when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        scrollTo(current * pageStride(), 0);
        if (changed) {
            dispatchSelected(current);
        }
        dispatchScrolled(current, 0f, 0);
    }

    /** The current page is kept across recreation, as the adapter is set before the state returns. */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("position", current);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        setCurrentItem(bundle.getInt("position"), false);
    }

    /** Keeps the current page and its neighbours instantiated and destroys the others. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            int position = items.keyAt(i);
            if (position < current - 1 || position > current + 1) {
                Object object = items.valueAt(i);
                items.removeAt(i);
                adapter.destroyItem(this, position, object);
            }
        }
        int last = Math.min(adapter.getCount() - 1, current + 1);
        for (int position = Math.max(0, current - 1); position <= last; position++) {
            if (items.get(position) == null) {
                Object object = adapter.instantiateItem(this, position);
                if (object != null) {
                    items.put(position, object);
                }
            }
        }
    }

    private int pageStride() {
        return getWidth() + pageMargin;
    }

    /** The position of the page whose view is the child, or -1. */
    private int positionOf(View child) {
        for (int i = 0; i < items.size(); i++) {
            Object object = items.valueAt(i);
            if (object instanceof android.app.Fragment && ((android.app.Fragment) object).getView() == child) {
                return items.keyAt(i);
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = positionOf(child);
            if (position < 0) {
                // Not one of the pager's pages (yet): kept out of sight.
                child.layout(0, 0, 0, 0);
            } else {
                int left = position * (width + pageMargin);
                child.layout(left, 0, left + width, height);
            }
        }
        if (!dragging) {
            scrollTo(current * (width + pageMargin), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            startDragIfSwiping(ev);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            dragging = false;
            break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
            return true;
        case MotionEvent.ACTION_MOVE:
            if (!dragging) {
                startDragIfSwiping(ev);
            }
            if (dragging) {
                int stride = pageStride();
                int max = (adapter.getCount() - 1) * stride;
                int x = Math.max(0, Math.min(max, current * stride + (int) (downX - ev.getX())));
                scrollTo(x, 0);
                if (stride > 0) {
                    dispatchScrolled(x / stride, (x % stride) / (float) stride, x % stride);
                }
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (dragging) {
                dragging = false;
                settle(ev.getActionMasked() == MotionEvent.ACTION_UP ? getScrollX() - current * pageStride() : 0);
            }
            return true;
        }
        return false;
    }

    private void startDragIfSwiping(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (!dragging && dx > touchSlop && dx > dy) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            dispatchState(1);
        }
    }

    /** Goes to the next or previous page when dragged past a third of the page, else back. */
    private void settle(int dragged) {
        dispatchState(2);
        int target = current;
        if (dragged > getWidth() / 3) {
            target = current + 1;
        } else if (dragged < -getWidth() / 3) {
            target = current - 1;
        }
        setCurrentItem(target, false);
        dispatchState(0);
    }

    private void dispatchState(int state) {
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    private void dispatchScrolled(int position, float offset, int offsetPixels) {
        if (pageListener != null) {
            pageListener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    private void dispatchSelected(int position) {
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }
}
