/*
 * Checks sharing a photo from the viewer and serving assets through FileAssetProvider.
 * assertSharesPhoto unwraps a chooser intent and expects an image/jpeg ACTION_SEND whose stream is
 * PROVIDER followed by PHOTOS and the file name. The viewer test opens the third thumbnail of the
 * index and shares it through both the options item and the photo's long-press menu. The provider
 * tests read bytes, name, size and type back through the app's ContentResolver, and check that a
 * missing asset is reported as not found.
 */
package com.mivorio.dev660523.app664861;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileNotFoundException;
import java.io.InputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing from the viewer, and FileAssetProvider through the content resolver. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The same path serves as the asset name and as the path part of the provider URI.
     */
    static final String PHOTOS = "Gallery102096/gallery_664861_660523_102096/";
    /**
     * The trailing slash lets the asset path follow directly as the URI's path.
     */
    static final String PROVIDER = "content://com.mivorio.dev660523.app664861.provider.FileAssetProvider/";

    static void assertSharesPhoto(Intent chooser, String file) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels wrapped as the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // Compared as Uri values, so the joined string must match exactly, including the slash
        // between the parts.
        assertEquals(Uri.parse(PROVIDER + PHOTOS + file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void viewerShareItemAndLongPressSendTheCurrentPhoto() {
        Gallery102096 index = IndexTest.launch();
        ((android.support.v7.widget.RecyclerView) index.findViewById(R.id.recycler)).getChildAt(2).performClick();
        // The click starts the viewer; its intent is taken from the index's shadow and launched
        // here by hand.
        Gallery102096_Content viewer = Robolectric.buildActivity(Gallery102096_Content.class,
                shadowOf(index).getNextStartedActivity()).setup().get();
        MenuItem share = shadowOf(viewer).getOptionsMenu().findItem(R.id.share);
        viewer.onOptionsItemSelected(share);
        assertSharesPhoto(shadowOf(viewer).getNextStartedActivity(), "photo_03.jpg");

        // A long press on the page's photo opens the context menu; its Share sends the same photo.
        PhotoViewerFragment page = (PhotoViewerFragment) viewer.pagerAdapter.fragmentRefs.get(2).get();
        assertTrue(page.getView().findViewById(R.id.photo).performLongClick());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = menu.getListView().getAdapter();
        // Wallpaper comes first and Share second, so item 1 is Share.
        assertEquals(viewer.getString(R.string.photo_context_menu_wallpaper), items.getItem(0).toString());
        assertEquals(viewer.getString(R.string.photo_context_menu_share), items.getItem(1).toString());
        shadowOf(menu).clickOnItem(1);
        assertSharesPhoto(shadowOf(viewer).getNextStartedActivity(), "photo_03.jpg");
    }

    @Test
    public void providerServesTheAssetItsSizeAndType() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse(PROVIDER + PHOTOS + "photo_02.jpg");
        byte[] bytes;
        // The expected bytes come straight from the assets, so the provider must return the file
        // unchanged.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(PHOTOS + "photo_02.jpg")) {
            bytes = in.readAllBytes();
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        try (Cursor row = resolver.query(uri, null, null, null, null)) {
            // The display name is the last path segment, not the whole asset path.
            row.moveToFirst();
            assertEquals("photo_02.jpg", row.getString(row.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            // The size column must equal the asset's byte count.
            assertEquals(bytes.length, row.getLong(row.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
        assertEquals("image/jpeg", resolver.getType(uri));
    }

    @Test
    public void unknownPathIsNotFound() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse(PROVIDER + PHOTOS + "missing.jpg");
        FileNotFoundException e = assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(uri));
        // The message is the app's unable_to_open_file string formatted with the full URI.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unable_to_open_file, uri), e.getMessage());
        // Its size is unknown, so the query leaves the size column out.
        try (Cursor row = resolver.query(uri, null, null, null, null)) {
            assertEquals(-1, row.getColumnIndex(OpenableColumns.SIZE));
        }
    }
}
