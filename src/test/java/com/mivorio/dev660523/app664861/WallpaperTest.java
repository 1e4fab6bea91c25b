/*
 * Robolectric tests drive the photo viewer (Gallery102096_Content) and the index grid
 * (Gallery102096) through their set-as-wallpaper actions, with LegacyMediaStore registered as the
 * media store provider. One path asks for write-storage permission with request code 2, shows a
 * rationale dialog once refused, and waits for onRequestPermissionsResult. It then copies the
 * asset photo into Pictures/Cloud Wallpapers, broadcasts a media scan, and starts an
 * ACTION_ATTACH_DATA chooser that points at the copy's media store row. The other path runs when
 * checkActivities makes starting the chooser fail: the wallpaper is set directly, and a single
 * toast follows the next wallpaper-changed broadcast.
 */
package com.mivorio.dev660523.app664861;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Set a photo as wallpaper, from the viewer and from the index. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();
    private LegacyMediaStore store;

    @Before
    public void setUp() {
        // A new provider is registered for every test under MediaStore.AUTHORITY, so the inserts
        // and queries through the app's content resolver all reach this instance.
        store = Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
    }

    @Test
    public void viewerCopiesPhotoAndOffersItsMediaStoreRowToSetAsApps() throws IOException {
        shadowOf(app).grantPermissions(WRITE);
        // A row the media scanner already made for wallpaper.jpg is reused, not added again.
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, copy("wallpaper.jpg").getAbsolutePath());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        Gallery102096_Content viewer = viewer(1);

        shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);
        assertOffered(viewer, 1, "wallpaper.jpg");
        // A second click does not overwrite the first copy: assertOffered expects the next name,
        // wallpaper1.jpg, holding the same photo bytes.
        shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);
        assertOffered(viewer, 1, "wallpaper1.jpg");
        assertEquals(2, store.paths.size());
    }

    @Test
    public void viewerSetsWallpaperItselfWhenNoAppTakesTheChooser() throws IOException {
        shadowOf(app).grantPermissions(WRITE);
        // With activity checking on, Robolectric throws when no activity resolves an intent, so
        // starting the chooser fails and the viewer has to set the wallpaper itself.
        shadowOf(app).checkActivities(true);
        Gallery102096_Content viewer = viewer(0);
        wallpaperChanged(); // a change the app did not start shows nothing
        assertNull(ShadowToast.getLatestToast());

        shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);
        assertWallpaperSetAndToastedOnce(0);
    }

    @Test
    public void viewerAsksForStoragePermissionFirst() throws IOException {
        // No permission is granted here, so the menu click can only request it.
        Gallery102096_Content viewer = viewer(3);
        ShadowActivity shadow = shadowOf(viewer);
        shadow.clickMenuItem(R.id.set_as_wallpaper);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(2, asked.requestCode);
        assertArrayEquals(new String[] {WRITE}, asked.requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Once refused, the system wants the reason shown before asking again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        shadow.clickMenuItem(R.id.set_as_wallpaper);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.file_save_permission_request), shadowOf(dialog).getMessage().toString());
        // While the rationale is showing, no new request is made; a new one comes only from the
        // dialog's positive button.
        assertSame(asked, shadow.getLastRequestedPermission());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNotSame(asked, shadow.getLastRequestedPermission());
        assertEquals(2, shadow.getLastRequestedPermission().requestCode);

        // A denial must write nothing; copy() only builds the expected path, it does not create
        // the file.
        viewer.onRequestPermissionsResult(2, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(copy("wallpaper.jpg").exists());
        shadowOf(app).grantPermissions(WRITE);
        viewer.onRequestPermissionsResult(2, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertOffered(viewer, 3, "wallpaper.jpg");
    }

    @Test
    public void indexLongPressSetsThatPhotoAsWallpaper() throws IOException {
        Gallery102096 index = Robolectric.buildActivity(Gallery102096.class).setup().get();
        // Idling lets the grid lay out its cells, so that getChildAt(2) below exists.
        idle();
        chooseWallpaperFromContextMenu(index, 2);
        // The index checks the permission too, so the first long press ends in a request and not
        // in a copy.
        assertEquals(2, shadowOf(index).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(WRITE);
        index.onRequestPermissionsResult(2, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertOffered(index, 2, "wallpaper.jpg");

        // Permission is already granted, so this long press goes straight on, and the failing
        // chooser makes the index set position 2 as wallpaper.
        shadowOf(app).checkActivities(true);
        chooseWallpaperFromContextMenu(index, 2);
        assertWallpaperSetAndToastedOnce(2);
    }

    private Gallery102096_Content viewer(int position) {
        Intent intent = new Intent(app, Gallery102096_Content.class).putExtra("index_position", position);
        return Robolectric.buildActivity(Gallery102096_Content.class, intent).setup().get();
    }

    /**
     * Long-presses a grid cell and picks the first entry of the menu that opens, which must carry
     * group 1 and the cell's position as its item id; idling lets the selection's posted work run.
     */
    private void chooseWallpaperFromContextMenu(Gallery102096 index, int cell) {
        RecyclerView grid = index.findViewById(R.id.recycler);
        assertTrue(grid.getChildAt(cell).performLongClick());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        MenuItem item = (MenuItem) menu.getListView().getAdapter().getItem(0);
        assertEquals(1, item.getGroupId());
        assertEquals(cell, item.getItemId());
        shadowOf(menu).clickOnItem(0);
        idle();
    }

    /** The copy holds the photo, the media scanner is told, and set-as apps get the copy's row. */
    private void assertOffered(Activity activity, int position, String name) throws IOException {
        File copy = copy(name);
        assertArrayEquals(photo(position), Files.readAllBytes(copy.toPath()));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the newest broadcast is checked, so the scan must be the last one the app sent.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(copy.getPath(), scan.getData().getPath());

        // getNextStartedActivity removes the intent it returns, so a second assertOffered sees
        // only the chooser started after the first.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent setAs = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        // The copy's row is found by its DATA path, and its first column is taken as the id, which
        // must end the content URI handed to set-as apps.
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DATA + "=?", new String[] {copy.getAbsolutePath()}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)),
                    setAs.getData());
        }
    }

    /**
     * The system wallpaper must match the decoded asset pixel for pixel. Two change broadcasts
     * must then give exactly one toast, so the app toasts once for a change it started and not
     * again.
     */
    private void assertWallpaperSetAndToastedOnce(int position) throws IOException {
        WallpaperManager manager = WallpaperManager.getInstance(app);
        byte[] photo = photo(position);
        assertTrue(BitmapFactory.decodeByteArray(photo, 0, photo.length)
                .sameAs(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)));
        wallpaperChanged();
        assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        wallpaperChanged();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private void wallpaperChanged() {
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        idle();
    }

    private byte[] photo(int position) throws IOException {
        try (InputStream in = app.getAssets().open(
                "Gallery102096/gallery_664861_660523_102096/photo_0" + (position + 1) + ".jpg")) {
            return in.readAllBytes();
        }
    }

    private static File copy(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Cloud Wallpapers/" + name);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as broadcast receivers and dialog click
        // handlers, which Robolectric does not run on its own here.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
