/*
 * Drives the full-screen photo viewer Gallery102096_Content under Robolectric with native
 * graphics, so decoded photos can be checked pixel by pixel. open() starts it at a pager position
 * and keeps the controller so a test can recreate it; page() reaches a page's view through the
 * adapter's fragment references; photo() polls until the worker thread's bitmap reaches the
 * ImageView. One test swipes to the next page; the other turns captions off and checks the panels
 * on the current, neighbouring, later and recreated pages, and on a panel reopened during its
 * closing slide.
 */
package com.mivorio.dev660523.app664861;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {

    /**
     * Kept from the last open() so that recreate() can rebuild the same activity with its saved
     * state.
     */
    private ActivityController<Gallery102096_Content> controller;

    private Gallery102096_Content open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery102096_Content.class)
                .putExtra("index_position", position);
        controller = Robolectric.buildActivity(Gallery102096_Content.class, intent).setup();
        return controller.get();
    }

    private static View page(Gallery102096_Content a, int position) {
        // Unwraps the reference the adapter holds for the position and returns the fragment's root
        // view.
        return ((PhotoViewerFragment) a.pagerAdapter.fragmentRefs.get(position).get()).getView();
    }

    /** The page's photo once the worker thread's post has run. */
    private static Bitmap photo(View page) throws InterruptedException {
        ImageView photo = page.findViewById(R.id.photo);
        // Up to 100 polls of 20 ms, about 2 s; if no drawable arrives, the getBitmap call below
        // throws NullPointerException.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) photo.getDrawable()).getBitmap();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int panel(View page) {
        return page.findViewById(R.id.caption_panel).getVisibility();
    }

    private static void assertColor(int rgb, int pixel) {
        for (int shift = 0; shift < 24; shift += 8) {
            // Checks the low three bytes (blue, green, red), each within 40 to allow for JPEG
            // shifting colours; alpha is ignored.
            assertEquals(Integer.toHexString(pixel), (rgb >> shift) & 0xFF, (pixel >> shift) & 0xFF, 40);
        }
    }

    private static void touch(View v, int action, float x) {
        // Every event shares downTime 0 and y 200, and only x changes, so the gesture is a pure
        // horizontal drag.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 200, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void opensAtIndexPositionAndSwipesToNextPhoto() throws Exception {
        Gallery102096_Content a = open(2);
        // The pager opens at the position given in the intent.
        assertEquals(2, a.pager.getCurrentItem());
        View page = page(a, 2);
        // photo_03.jpg: a blue triangle on yellow
        assertColor(0x2050E0, photo(page).getPixel(160, 280));
        assertEquals("Blue Triangle", text(page, R.id.photo_title));
        assertEquals("A blue triangle on a yellow background.", text(page, R.id.photo_caption));
        // The caption panel starts shown.
        assertEquals(View.VISIBLE, panel(page));

        touch(a.pager, MotionEvent.ACTION_DOWN, 300);
        // The first 50 px move starts the drag; the next carries it to x 40, 260 px in all, far
        // enough to turn the page.
        touch(a.pager, MotionEvent.ACTION_MOVE, 250);
        touch(a.pager, MotionEvent.ACTION_MOVE, 40);
        touch(a.pager, MotionEvent.ACTION_UP, 40);
        // Idling lets the settling scroll finish before the scroll position is compared.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, a.pager.getCurrentItem());
        page = page(a, 3);
        // The pager must have scrolled fully onto page 3, not just changed its current item.
        assertEquals(page.getLeft(), a.pager.getScrollX());
        assertEquals("Orange Diamond", text(page, R.id.photo_title));
        assertEquals(View.VISIBLE, panel(page));
        // photo_04.jpg: an orange diamond on navy
        assertColor(0xFF8C1A, photo(page).getPixel(160, 240));
    }

    @Test
    public void captionsItemClosesPanelsNowLaterAndAfterRecreate() throws Exception {
        Gallery102096_Content a = open(2);
        Menu menu = shadowOf(a).getOptionsMenu();
        // The captions item turns the panels off on every page.
        assertTrue(a.onOptionsItemSelected(menu.findItem(R.id.captions)));
        View current = page(a, 2).findViewById(R.id.caption_panel);
        // The current page slides its panel away, then hides it.
        assertNotNull(current.getAnimation());
        // Idling for a second lets the slide run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, current.getVisibility());
        // Neighbouring pages the pager has already built go straight to GONE.
        assertEquals(View.GONE, panel(page(a, 1)));
        assertEquals(View.GONE, panel(page(a, 3)));

        a.pager.setCurrentItem(1, true);
        // Page 0, the new neighbour after the smooth scroll, must also come up hidden.
        assertEquals(View.GONE, panel(page(a, 0)));

        // recreate() saves state, destroys the activity and builds it again; both the pager
        // position and the captions setting must survive.
        a = controller.recreate().get();
        assertEquals(1, a.pager.getCurrentItem());
        assertEquals(View.GONE, panel(page(a, 1)));
        // Page 3 is made anew, from the state the screen saved.
        a.pager.setCurrentItem(3, false);
        assertEquals(View.GONE, panel(page(a, 3)));

        // Opened at once while its closing slide still runs, the panel stays open.
        SlidingPanel panel = page(a, 3).findViewById(R.id.caption_panel);
        // Starts from an open panel with the looper idle, so no earlier slide is pending.
        panel.setOpen(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        // An animated close followed at once by an instant open; the open must cancel the slide so
        // that its end does not hide the panel.
        panel.setOpen(false, true);
        panel.setOpen(true, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
