/*
 * Shows a fixed set of photos bundled as assets in a swipeable pager. The photo file names, titles
 * and captions come from string arrays that share the same positions, and each page is a
 * PhotoViewerFragment. The caption on/off state lives in captionsShown: new fragments read it when
 * built, live fragments get it through updateCaptions, and it is saved when the activity is
 * recreated. "Set as" first requests storage permission, then setPhotoAs exports the asset to the
 * public Pictures area, finds or adds it in MediaStore and offers it through an ACTION_ATTACH_DATA
 * chooser. Where no chooser route exists it streams the asset into WallpaperManager, and
 * wallpaperReceiver then confirms success. Sharing hands other apps a provider content URI built
 * from the asset path.
 */
package com.mivorio.dev660523.app664861;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own page-change listener, registered in onCreate, so swipes and page
 * selection keep the captions of visible pages in step with captionsShown.
 */
public class Gallery102096_Content extends MivorioActivity implements ViewPager.OnPageChangeListener {
    /** Static fields **/

    private static ActivityHelper activityHelper = new ActivityHelper();

    /** Instance fields **/

    Gallery102096_Content.PhotoPagerAdapter pagerAdapter;
    /**
     * Set in onCreate from R.id.pager. The menu and permission handlers use its current item as
     * the photo to act on.
     */
    PhotoViewPager pager;

    int currentPosition = -1;

    /**
     * When true, onCreate jumps to the page given by the launching intent's "index_position"
     * extra. A missing extra or -1 leaves the pager on its first page.
     */
    private boolean restorePosition = true;
    /**
     * Set to 2 by requestStoragePermission before the rationale dialog can read it. This matches
     * the only request code that onRequestPermissionsResult handles itself.
     */
    private int permissionRequestCode;
    /**
     * Fixed when the activity is constructed. It gates the context-menu entry, the options-menu
     * item and every branch of setPhotoAs.
     */
    private boolean wallpaperEnabled = !FeatureGate.isBlocked();
    /**
     * Gates the share entries in both menus and the intent built by createShareIntent.
     */
    private boolean shareEnabled = true;
    /**
     * Caption state for a fresh start. It also decides whether the captions toggle stays in the
     * options menu.
     */
    private boolean defaultCaptions = true;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only hears wallpaper changes
     * while the activity exists.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperChangedReceiver();
    /**
     * Raised just before a direct WallpaperManager write. It is lowered when that write fails or
     * when the receiver reports the change, so only a wallpaper set here produces the success
     * toast.
     */
    private boolean wallpaperPending = false;
    /**
     * Takes the value of defaultCaptions, which works because that field is declared above. Java
     * runs field initialisers in order, so placing this line first would read false. onCreate
     * assigns it again in either case.
     */
    private boolean captionsShown = defaultCaptions;
    /**
     * Stays null until onCreate fetches it, which happens before the adapter exists. Every
     * fragment built by getItem therefore receives the instance.
     */
    private CaptionStore captionStore = null;

    /** Private classes **/

    private final class WallpaperChangedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // Wallpaper changes made by other apps arrive here too. Without this flag they would
            // also show the success message, and clearing it keeps the next unrelated change
            // silent.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    /**
     * A PagerAdapter class that uses FragmentStatePagerAdapter.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        // Live pages by position, so caption changes reach them
        Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

        /** Constructors **/

        public PhotoPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        /** Methods **/

        @Override
        public final void destroyItem(final ViewGroup container, final int position, final Object object) {

            super.destroyItem(container, position, object);

            // The fragment reference for the container that is
            // being destroyed is cleared.
            final WeakReference<Fragment> fragRef = fragmentRefs.get(position);
            // Only the weak reference is cleared. The map entry for the position stays, and the
            // captions loop in onOptionsItemSelected treats a cleared reference as no fragment.
            if (fragRef != null) {
                fragRef.clear();
            }
        }

        @Override
        public final int getCount() {
            // The page count is the length of the file array. getItem indexes the title and
            // caption arrays by the same position, so both must be at least as long.
            return getResources().getStringArray(R.array.Gallery102096_photo_files).length;
        }

        @Override
        public final Fragment getItem(final int position) {
            // Stays null when resources or any of the three arrays are unavailable.
            PhotoViewerFragment item = null;

            final Resources res = getResources();
            if (res != null) {
                final String[] files = res.getStringArray(R.array.Gallery102096_photo_files);
                final String[] titles = res.getStringArray(R.array.Gallery102096_photo_titles);
                final String[] captions = res.getStringArray(R.array.Gallery102096_photo_captions);

                if ((files != null) && (titles != null) && (captions != null)) {
                    // The caption state and store are captured when the page is built. Later
                    // toggles reach the fragment through updateCaptions. The folder prefix is the
                    // same one getPhotoAssetPath uses.
                    item = PhotoViewerFragment.newInstance( //
                            "Gallery102096/gallery_664861_660523_102096/"
                                    + files[position], //
                            titles[position], //
                            captions[position], //
                            captionsShown, //
                            captionStore);
                }
            }

            return item;
        }

        @Override
        public final Object instantiateItem(final ViewGroup container, final int position) {

            // FragmentStatePagerAdapter returns the fragment it already holds for this position,
            // or builds one through getItem. updateFragmentCaptions relies on this to reach the
            // live page instead of a fresh one.
            final Object fragment = super.instantiateItem(container, position);

            if (fragment != null) {

                // The cast holds because getItem only produces PhotoViewerFragment instances.
                final PhotoViewerFragment cachedFragment = (PhotoViewerFragment) fragment;

                // Any older reference for this position is cleared before the new one is stored,
                // so the map keeps one reference per position.
                final WeakReference<Fragment> fragRef = fragmentRefs.get(position);
                if (fragRef != null) {

                    fragRef.clear();
                }

                fragmentRefs.put(position, new WeakReference<Fragment>(cachedFragment));
            }

            return fragment;
        }
    }

    /** Methods **/

    @Override
    public final void onPageScrollStateChanged(final int state) {
        // Do nothing
    }

    /**
     * During a swipe, the page at position and the one to its right are both on screen. On the
     * last page, position + 1 equals getCount, and the range check in updateFragmentCaptions
     * ignores it.
     */
    @Override
    public final void onPageScrolled(final int position, final float offset, final int offsetPixels) {

        // Update caption states for current and next page.
        updateFragmentCaptions(position, captionsShown, false);
        updateFragmentCaptions(position + 1, captionsShown, false);
    }

    @Override
    protected final boolean usesActionBar() {
        return true;
    }

    @Override
    public final void onPageSelected(final int position) {

        pager.setOnPageChangeListener(null);

        // Set captions for page
        updateFragmentCaptions(position, captionsShown, false);
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getScreenName() {
        return "Photo";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Gallery102096_activity_title);
    }

    @Override
    protected final boolean isAdEnabled() {
        return activityHelper.isEnabled(this, "none");
    }

    @Override
    protected final void setupLayout() {
        setContentView(R.layout.photo_main);
    }

    private Uri exportPhotoToGallery(final int position, final boolean asWallpaper) {
        Uri contentUri = null;

        final String assetPath = getPhotoAssetPath(position);

        if (assetPath != "") {

            final Uri assetUri = Uri.parse(assetPath);
            if (assetUri != null) {
                String name = assetUri.getLastPathSegment();
                // The extension keeps its dot, so "beach.jpg" gives ".jpg".
                String ext = name.substring(name.lastIndexOf("."));
                File file = null;

                // For a wallpaper the base name becomes "wallpaper", and uniqueFilePath adds a
                // number instead of replacing an existing file.
                if (asWallpaper) {

                    if ((name != null) && (!"".equals(name))) {
                        ext = name.substring(name.lastIndexOf("."));
                        // Example: "beach.png" becomes base "wallpaper" with ext ".png", so the
                        // target is wallpaper.png or a numbered variant.
                        name = "wallpaper";
                    } else {
                        name = "wallpaper";
                        ext = ".jpg";
                    }
                } else if ((name == null) || "".equals(name)) {
                    // Exports that are not wallpapers keep the asset's own file name.
                    name = "image";
                    ext = ".jpg";
                }

                final File storageDir;
                // Froyo and later ask the platform for the Pictures directory. Older versions
                // build the same location from the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            File.separator + "Cloud Wallpapers");
                } else {
                    storageDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator
                            + "Cloud Wallpapers");
                }
                // mkdirs also creates missing parent folders. A folder that still cannot be made
                // shows up later as an IOException from the copy, which takes the failure branch.
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }
                String uniqueFile = storageDir.getAbsolutePath();
                if (uniqueFile != null) {
                    uniqueFile = uniqueFilePath(uniqueFile, name, ext);
                }
                if (uniqueFile != null) {
                    contentUri = Uri.parse(uniqueFile);
                    if (contentUri != null) {
                        file = new File(contentUri.getPath());
                    }
                }
                if (file != null) {
                    // Stream the asset to the new file
                    try {
                        // openFd only works for assets stored uncompressed in the package. A
                        // compressed asset throws an IOException and takes the failure branch
                        // below.
                        copyAssetToFile(getResources().getAssets().openFd(assetPath), file);
                        // The media-scanner broadcast makes the new file visible to gallery apps.
                        // setPhotoAs inserts a MediaStore row itself when the scan has not
                        // finished by the time it queries.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial copy is not left to be registered and used.
                        file.delete();
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        return (contentUri);
    }

    private static String uniqueFilePath(final String dir, final String file, final String ext) {
        int n = 0;
        String fileName = file + ext;
        File f = new File(dir, fileName);
        while (f.exists()) {
            fileName = file + String.valueOf(++n) + ext;
            f = new File(dir, fileName);
        }

        return "file://" + dir + File.separator + fileName;
    }

    /**
     * Positions outside 0 to getCount() - 1 are ignored, which covers the position + 1 past the
     * last page sent by onPageScrolled.
     */
    private void updateFragmentCaptions(final int position, final boolean on, final boolean animate) {

        // Get the fragment for the specified position
        if ((position >= 0) && (position < pagerAdapter.getCount())) {
            // Goes through instantiateItem so the adapter's existing fragment for the position is
            // reused rather than a detached new one.
            final PhotoViewerFragment fragment = (PhotoViewerFragment) pagerAdapter.instantiateItem(pager, position);
            if (fragment != null) {
                fragment.updateCaptions(on, animate);
            }
        }
    }

    /**
     * Copies in 8 KB chunks until read returns -1. Errors are printed and rethrown so the caller
     * decides on cleanup, and the finally block closes the input stream before the output stream.
     */
    private static void copyAssetToFile(final AssetFileDescriptor src, final File dest) throws IOException {

        InputStream is = null;
        OutputStream os = null;

        try {
            final byte[] buf = new byte[8192];
            int len;
            is = new BufferedInputStream(src.createInputStream());
            os = new BufferedOutputStream(new FileOutputStream(dest));
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
        } catch (final IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Wraps an ACTION_SEND in a chooser. The stream extra is a content URI under the app's
     * FileAssetProvider authority followed by the asset path, so receivers read the photo through
     * that provider. Example: file "a.jpg" gives
     * ".../FileAssetProvider/Gallery102096/gallery_664861_660523_102096/a.jpg". Returns null when
     * sharing is off or the position has no asset.
     */
    private Intent createShareIntent(final int position) {
        Intent intentChooser = null;

        if (shareEnabled) {

            Intent intent = null;
            if (shareEnabled) {
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                final String assetPath = getPhotoAssetPath(position);
                if (assetPath != "") {
                    intent.putExtra(Intent.EXTRA_STREAM,
                            Uri.parse("content://com.mivorio.dev660523.app664861.provider.FileAssetProvider/" + assetPath));
                } else {
                    intent = null;
                }
            }

            if (intent != null) {
                intentChooser = Intent.createChooser(intent, getString(R.string.share_using));
            }
        }

        return intentChooser;
    }

    /**
     * Returns the asset-relative path for a position. An out-of-range position or an empty array
     * entry gives an empty string, which callers test before use.
     */
    private String getPhotoAssetPath(final int position) {
        String path = "";

        final String[] files = getResources().getStringArray(R.array.Gallery102096_photo_files);

        if ((position >= 0) && (position < files.length) && (files[position] != "")) {
            path = "Gallery102096/gallery_664861_660523_102096/" + files[position];
        }

        return path;
    }

    /**
     * Takes one of two routes. On Gingerbread and later, or when ShareSupport allows set-as, it
     * exports the photo, finds or registers it in MediaStore and offers it through an
     * ACTION_ATTACH_DATA chooser. Otherwise it streams the asset straight into WallpaperManager.
     */
    private void setPhotoAs(final int position) {
        if (wallpaperEnabled) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) || ShareSupport.supportsSetAs()) {

                if (wallpaperEnabled) {
                    final String assetPath = getPhotoAssetPath(position);
                    if (assetPath != "") {
                        // wallpaperEnabled is true on this path, so the export uses the
                        // "wallpaper" base name.
                        final Uri photo = exportPhotoToGallery(position, wallpaperEnabled);
                        Uri contentUri = null;
                        final File file = new File(photo.getPath());
                        final String path = file.getAbsolutePath();
                        // Looks up an existing MediaStore row by its absolute file path in the
                        // DATA column, so a file that is already indexed reuses its id.
                        final Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                new String[] { MediaStore.Images.ImageColumns._ID }, MediaStore.Images.ImageColumns.DATA + "=? ",
                                new String[] { path }, null);

                        if ((cursor != null) && cursor.moveToFirst()) {
                            final int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                            contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                        } else if (file.exists()) {
                            // When the scanner has not indexed the file yet, a row is inserted by
                            // hand that holds only its path.
                            final ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.ImageColumns.DATA, path);
                            contentUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }

                        if (contentUri != null) {

                            final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(contentUri, "image/*");
                            intent.putExtra("mimeType", "image/*");

                            final Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                            // The chosen app is started in its own task because of
                            // FLAG_ACTIVITY_NEW_TASK.
                            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // Two events are recorded: one with the asset path as its label and
                            // one without a label.
                            Analytics.trackEvent("Photo", "Set picture as", assetPath);
                            Analytics.trackEvent("Photo", "Set picture as");

                            try {
                                startActivity(chooser);
                            } catch (final ActivityNotFoundException e) {
                                // When no app can handle the set-as chooser, ShareSupport's
                                // fallback is used if it has one. Otherwise the asset is written
                                // directly as the wallpaper.
                                if (ShareSupport.hasFallback()) {
                                    ShareSupport.showFallback(this);
                                } else {
                                    try {
                                        if (assetPath != "") {
                                            try {
                                                // Raised before the write so the WALLPAPER_CHANGED
                                                // broadcast that follows finds it set.
                                                wallpaperPending = true;
                                                final InputStream in = getResources().getAssets().open(assetPath);
                                                final WallpaperManager manager = WallpaperManager.getInstance(this);
                                                try {
                                                    manager.setStream(in);
                                                } finally {
                                                    // The asset stream is closed whether or not
                                                    // setStream succeeds.
                                                    in.close();
                                                }

                                                Analytics.trackEvent("Photo", "Set as wallpaper", assetPath);
                                                Analytics.trackEvent("Photo", "Set as wallpaper");

                                            } catch (final IOException e2) {
                                                wallpaperPending = false;
                                                Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    } catch (final NullPointerException e3) {
                                        // Skip setting the wallpaper
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // This route skips the export and MediaStore steps and writes the asset straight
                // to the wallpaper, with the same pending-flag handling as the fallback above.
                if (wallpaperEnabled) {
                    final String assetPath = getPhotoAssetPath(position);
                    if (assetPath != "") {
                        try {
                            wallpaperPending = true;
                            final InputStream in = getResources().getAssets().open(assetPath);
                            final WallpaperManager manager = WallpaperManager.getInstance(this);
                            try {
                                manager.setStream(in);
                            } finally {
                                in.close();
                            }

                            Analytics.trackEvent("Photo", "Set as wallpaper", assetPath);
                            Analytics.trackEvent("Photo", "Set as wallpaper");
                        } catch (final IOException e) {
                            wallpaperPending = false;
                            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Acts on the pager's current page, not on the view the menu was opened from. The group ids
     * match onCreateContextMenu: 1 for wallpaper and 3 for share.
     */
    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        boolean retVal = false;

        final int position = pager.getCurrentItem();

        if (position != -1) {
            switch (item.getGroupId()) {
            case 1: // Set As Wallpaper

                if (wallpaperEnabled) {
                    // Only starts the permission flow. The wallpaper work runs later from
                    // requestStoragePermission or onRequestPermissionsResult.
                    requestStoragePermission();
                }

                retVal = true;
                break;

            // Group 2 is consumed with no action.
            case 2: // Invalid View Code
                retVal = true;
                break;

            case 3: // Share Option
                if (shareEnabled) {

                    final Intent intent = createShareIntent(position);
                    if (intent != null) {
                        startActivity(intent);
                    }
                }

                retVal = true;
                break;

            default:
                return super.onContextItemSelected(item);
            }
        } else {
            retVal = super.onContextItemSelected(item);
        }

        return retVal;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        // The caption state is restored before the adapter exists, so the first pages are built
        // with the saved value. A bundle without the key gives true.
        if (savedInstanceState != null) {
            captionsShown = savedInstanceState.getBoolean("CaptionState", true);
        } else {
            captionsShown = defaultCaptions;
        }

        // Fetched before the adapter is created, so getItem never passes a null store.
        captionStore = CaptionStore.getInstance(this);
        final IntentFilter wallpaperFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, wallpaperFilter);
        pagerAdapter = new Gallery102096_Content.PhotoPagerAdapter(getSupportFragmentManager());

        pager = findViewById(R.id.pager);
        // Converts 16 dp to pixels for the gap between pages. At a density of 2.0 that is 32 px.
        pager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);

        if (restorePosition) {
            // Restore the position - if any
            final Bundle extras = getIntent().getExtras();

            if (extras != null) {

                // -1 stands for no requested position.
                final int position = extras.getInt("index_position", -1);

                if (position != -1) {
                    // Jump to the position without animating the transition
                    pager.setCurrentItem(position, false);
                }
            }
        }

        AdBannerHelper.loadBanner(this, findViewById(R.id.contentAdLayout), AdConfig.Placement.CONTENT);
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle(R.string.photo_context_menu_title);
        if (wallpaperEnabled) {
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }

        if (shareEnabled) {
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);

        // Conditionally remove menu items
        if (menu != null) {

            // The captions toggle is offered only when captions start shown.
            if (!defaultCaptions) {
                menu.removeItem(R.id.captions);
            }

            if (!wallpaperEnabled) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }

        if (shareEnabled) {
            // Added in code under R.id.share, which onOptionsItemSelected handles, and shown in
            // the action bar as an icon.
            final MenuItem item = menu.add(0, R.id.share, 0, R.string.options_menu_share);
            if (item != null) {
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

                if (item != null) {
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    item.setIcon(R.drawable.ic_share_black_24dp);
                }
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Paired with registerReceiver in onCreate. Unregistering a receiver that was never
        // registered throws, so the two calls must stay together.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean retVal = true;

        switch (item.getItemId()) {
        case R.id.set_as_wallpaper:
            // Uses the same permission flow as the context menu. onCreateOptionsMenu already
            // removes this item when wallpaperEnabled is false.
            requestStoragePermission();
            break;
        case R.id.captions:
            // The current page animates; other live fragments change without animation, and
            // fragments created later read captionsShown in getItem.
            captionsShown = !captionsShown;

            // Make sure all open fragments are made aware of changes to caption state
            final int position = pager.getCurrentItem();

            // Animate the change on the current page
            updateFragmentCaptions(position, captionsShown, true);

            // Update other views next time they're shown
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                // A reference can be cleared by destroyItem or by the garbage collector, or
                // missing for a page never built. Each case yields null and the page is skipped,
                // and it picks up captionsShown from getItem when rebuilt.
                final WeakReference<Fragment> ft = pagerAdapter.fragmentRefs.get(i);
                final PhotoViewerFragment fragment = ft != null ? (PhotoViewerFragment) ft.get() : null;
                if ((i != position) && (fragment != null)) {
                    fragment.updateCaptions(captionsShown, false);
                }
            }
            break;
        case R.id.share:
            // Shares the photo on the pager's current page.
            startActivity(createShareIntent(pager.getCurrentItem()));
            break;
        default:
            retVal = super.onOptionsItemSelected(item);
        }

        return retVal;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
        // Code 2 is the one requestStoragePermission uses for storage access. Only a grant
        // continues to setPhotoAs for the current page, and a denial does nothing.
        case 2:
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                setPhotoAs(pager.getCurrentItem());
            }
            break;
        default:
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Reads the same key with the same default as onCreate.
            captionsShown = savedInstanceState.getBoolean("CaptionState", true);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            // Saved under "CaptionState", the key that onCreate and onRestoreInstanceState read.
            savedInstanceState.putBoolean("CaptionState", captionsShown);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * When the permission is already granted, setPhotoAs runs at once. Otherwise, if the platform
     * says a rationale should be shown, a dialog explains why and only its OK button sends the
     * request; if not, the request is sent directly. Both routes use code 2, and the answer
     * arrives in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        permissionRequestCode = 2;

        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                final String desc = getString(R.string.file_save_permission_request);
                final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                    public final void onClick(final DialogInterface dialog, final int which) {
                        // Cancel shares this listener, so any button other than OK closes the
                        // dialog without requesting.
                        switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            ActivityCompat.requestPermissions(Gallery102096_Content.this,
                                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, permissionRequestCode);
                            break;

                        default:
                            break;
                        }
                    }
                };

                new android.support.v7.app.AlertDialog.Builder(this).setMessage(desc).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).create().show();

            } else {
                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
            }
        } else {
            setPhotoAs(pager.getCurrentItem());
        }
    }
}
