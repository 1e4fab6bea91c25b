/*
 * Robolectric tests of the index screen. launch() builds the screen from the package's launch
 * intent. thumb, shown and asset fetch a cell's image view, the bitmap it shows and the bitmap
 * decoded straight from the photo's asset file. await polls the main looper while the thumbnail
 * loader runs on its own thread. The tests check one matching thumbnail per listed file in a
 * four-column grid, that a rebound cell keeps its newest photo, and that a tap opens the photo
 * screen while a long press shares the photo.
 */
package com.mivorio.dev660523.app664861;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The index grid and its thumbnails; opening and sharing from the index. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndexTest {

    static Gallery102096 launch() {
        // The package manager's launch intent starts the screen with the intent the package
        // declares for launching.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // grid has laid out its children.
        return Robolectric.buildActivity(Gallery102096.class, start).setup().get();
    }

    static ImageView thumb(RecyclerView grid, int i) {
        // getChildAt counts laid-out children, so i matches adapter position i only while the grid
        // is unscrolled.
        return grid.getChildAt(i).findViewById(R.id.thumbnail);
    }

    static Bitmap shown(ImageView view) {
        // Only valid once await has seen a drawable; the thumbnails are expected to be
        // BitmapDrawables.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static Bitmap asset(String file) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
                .open("Gallery102096/gallery_664861_660523_102096/" + file)) {
            // The whole file is decoded, so a later sameAs holds only if the thumbnail has the
            // same size, config and pixels as the full photo.
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The loader is a real thread: idles the main looper until the views show a drawable, 10 s at most. */
    static void await(ImageView... views) throws InterruptedException {
        // 500 rounds of 20 ms sleep bound the wait to about 10 s, not counting the time spent
        // idling.
        for (int tries = 0; tries < 500; tries++) {
            // Runs whatever the loader has posted to the main thread so far.
            shadowOf(Looper.getMainLooper()).idle();
            boolean all = true;
            for (ImageView v : views) {
                // &= leaves all false once any view is still empty, while every view is still
                // checked.
                all &= v.getDrawable() != null;
            }
            if (all) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no thumbnail after 10 s");
    }

    @Test
    public void showsOneDecodedThumbnailPerListedPhoto() throws Exception {
        Gallery102096 index = launch();
        RecyclerView grid = index.findViewById(R.id.recycler);
        String[] files = index.getResources().getStringArray(R.array.Gallery102096_photo_index_files);
        // Every listed photo must have a laid-out cell, so none has been recycled off screen.
        assertEquals(files.length, grid.getChildCount());
        ImageView[] thumbs = new ImageView[files.length];
        for (int i = 0; i < files.length; i++) {
            thumbs[i] = thumb(grid, i);
        }
        await(thumbs);
        for (int i = 0; i < files.length; i++) {
            assertTrue(files[i], asset(files[i]).sameAs(shown(thumbs[i])));
        }
        // 320 x 470 px screen: a third of the width (106) fits 320/106 > 3 times, so 4 columns of
        // 80 px square cells, the four photos in one row.
        assertEquals(80, thumbs[0].getWidth());
        assertEquals(80, thumbs[0].getHeight());
        // Equal tops for cells 0 and 3 show that all four sit in one row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());
        assertTrue(grid.getChildAt(2).getLeft() < grid.getChildAt(3).getLeft());
    }

    /** A cell rebound to another photo drops the result of its earlier, still pending load. */
    @Test
    public void reboundCellKeepsItsNewPhoto() throws Exception {
        Gallery102096 index = launch();
        RecyclerView grid = index.findViewById(R.id.recycler);
        await(thumb(grid, 0), thumb(grid, 1), thumb(grid, 2), thumb(grid, 3));
        // A separate adapter, created through the screen as an inner-class instance, lets the test
        // drive binds by hand.
        Gallery102096.PhotoAdapter adapter = index.new PhotoAdapter(index);
        RecyclerView.ViewHolder warm = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(warm, 1);
        ImageView warmThumb = warm.itemView.findViewById(R.id.thumbnail);
        // Waiting for the warm bind of position 1 loads that photo once, so the later rebind to 1
        // finds it ready.
        await(warmThumb);
        RecyclerView.ViewHolder cell = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(cell, 0);
        // isIdle() turns false once the loader posts to the main thread; the loop stops after
        // about 10 s either way.
        for (int tries = 0; tries < 500 && shadowOf(Looper.getMainLooper()).isIdle(); tries++) {
            Thread.sleep(20); // until photo 1's result is posted
        }
        // The rebind happens before the looper runs, so the earlier load's posted result is still
        // queued.
        adapter.onBindViewHolder(cell, 1); // cached: shown at once
        // Delivers that stale result; the cell must still show photo_02.jpg, the file expected at
        // position 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(asset("photo_02.jpg").sameAs(shown((ImageView) cell.itemView.findViewById(R.id.thumbnail))));
    }

    @Test
    public void tapOpensThePhotoAndLongPressSharesIt() {
        Gallery102096 index = launch();
        RecyclerView grid = index.findViewById(R.id.recycler);
        grid.getChildAt(1).performClick();
        Intent open = shadowOf(index).getNextStartedActivity();
        assertEquals(Gallery102096_Content.class.getName(), open.getComponent().getClassName());
        // -1 as the default separates a missing extra from position 0.
        assertEquals(1, open.getIntExtra("index_position", -1));

        grid.getChildAt(2).performLongClick();
        // The long press opens a list dialog whose item 1 must be the share label.
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(index.getString(R.string.photo_context_menu_share), menu.getListView().getAdapter().getItem(1).toString());
        shadowOf(menu).clickOnItem(1);
        ShareTest.assertSharesPhoto(shadowOf(index).getNextStartedActivity(), "photo_03.jpg");
    }
}
