/*
 * Shows a grid of photo thumbnails read from packaged assets and lets the user open a photo, share
 * it, or set it as wallpaper from a long-press menu. onCreate sizes square cells from the screen
 * and attaches PhotoAdapter, whose holders launch the content screen on tap and build the context
 * menu. That menu stores the adapter position in the item id and the action in the group id, and
 * onContextItemSelected dispatches on them. "Set as" first checks write-storage permission,
 * keeping selectedPosition until onRequestPermissionsResult calls setPhotoAs. setPhotoAs either
 * streams the asset to WallpaperManager or copies it to public storage, registers it with
 * MediaStore and offers a chooser. The wallpaperPending flag links a direct wallpaper set to the
 * success toast shown by the receiver registered in onCreate.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery102096 extends MivorioActivity {
    
    /**
     * Static, so all instances share it; it is only consulted by isAdEnabled.
     */
    private static ActivityHelper activityHelper = new ActivityHelper();

    /**
     * Passed as the request code when the rationale dialog asks for permission; it is set to 2 so
     * onRequestPermissionsResult's case 2 handles the answer.
     */
    int permissionRequestCode;
    /**
     * Adapter position of the photo waiting on the permission answer, read back in
     * onRequestPermissionsResult.
     */
    private int selectedPosition;
    /**
     * -1 means not yet resolved; onCreate fills it once from MenuActions.
     */
    int galleryId = -1;
    private int lastIndex = -1;
    /**
     * When false, the wallpaper menu entry is not added, group 1 in onContextItemSelected does
     * nothing, and setPhotoAs returns at once.
     */
    private boolean canSetWallpaper = !FeatureGate.isBlocked();
    private boolean canShare = true;
    /**
     * Set just before a wallpaper is set directly and cleared by the next wallpaper-changed
     * broadcast or by a failure, so the success toast appears only for changes this screen
     * started.
     */
    private boolean wallpaperPending = false;
    private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
    /**
     * itemWidth and spanCount are both computed in onCreate before the adapter exists; each holder
     * sizes its thumbnail to itemWidth by itemWidth.
     */
    private int itemWidth = 0;
    private int spanCount = 0;
    /**
     * 1 selects a grid with spacing decoration; 0 or any other value selects a plain vertical
     * list.
     */
    private int layoutType = 1;

    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    PhotoAdapter adapter;
    
    /**
     * Reacts to every wallpaper change, but shows the success toast only while wallpaperPending is
     * set, then clears it so one set yields one toast.
     */
    private final class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    private Uri copyPhotoToStorage(int index, boolean isWallpaper) {
        File photoCopyFile = null;
        final String photoPath = getPhotoPath(index);
        if (photoPath != "") {
            final Uri photoUri = Uri.parse(photoPath);
            if (photoUri != null) {
                final String origFileName = photoUri.getLastPathSegment();
                // lastIndexOf(".") keeps the dot, so "a.png" gives ".png".
                final String origFileExt = origFileName.substring(origFileName.lastIndexOf("."));
                String fileName;
                String extName;
                
                if (isWallpaper) {
                    if ((origFileName == null) || "".equals(origFileName)) {
                        fileName = "wallpaper";
                        extName = ".jpg";
                    } else {
                        extName = origFileName.substring(origFileName.lastIndexOf("."));
                        fileName = "wallpaper";
                    }
                } else {
                    if ((origFileName == null) || "".equals(origFileName)) {
                        fileName = "image";
                        extName = ".jpg";
                    } else {
                        fileName = origFileName;
                        extName = origFileExt;
                    }
                }

                // From API 8 the platform's public Pictures directory is used; older builds
                // compose the same location by hand from the external storage root.
                File photoCopyDir = null;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ) {
                    photoCopyDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Cloud Wallpapers");
                }
                else {
                    photoCopyDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Cloud Wallpapers");
                }

                if (!photoCopyDir.exists()) {
                    // If the folder cannot be created, the copy below fails with IOException and
                    // is handled there.
                    photoCopyDir.mkdirs();
                }
                
                String photoCopyFilePath = photoCopyDir.getAbsolutePath();

                if (photoCopyFilePath != null) {
                    photoCopyFilePath = uniqueFilePath(photoCopyFilePath, fileName, extName);
                }
                
                Uri photoCopyUri = null;
                if (photoCopyFilePath != null) {
                    photoCopyUri = Uri.parse(photoCopyFilePath);
                    if (photoCopyUri != null) {
                        photoCopyFile = new File(photoCopyUri.getPath());
                    }
                }

                if (photoCopyFile != null) {
                    try {
                        // The asset is reopened as a descriptor so the copy can stream from it.
                        AssetFileDescriptor assetFd = getResources().getAssets().openFd(photoPath);
                        copyAssetToFile(assetFd, photoCopyFile);
                        // The scan request lets MediaStore index the new file, so setPhotoAs can
                        // later find it by its DATA path.
                        sendBroadcast(new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoCopyUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial copy is not left to be registered and offered.
                        photoCopyFile.delete();
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }

                // The URI is returned even after a failed copy; the file is then gone, so
                // setPhotoAs finds no file to insert.
                return photoCopyUri;
            }
        }
        return null;
    }

    /**
     * Maps a position to its asset path by taking the entry from the photo_files array and
     * prefixing the gallery folder; an empty entry yields "". index must lie within the array.
     */
    private String getPhotoPath(int index) {
        String path = "";
        String[] pathAry;
        pathAry = getResources().getStringArray(R.array.Gallery102096_photo_files);

        if (!"".equals(pathAry[index])) {
            path = "Gallery102096/gallery_664861_660523_102096/" + pathAry[index];
        }
        return path;
    }
    
    private static String uniqueFilePath(String folder, String name, String ext) {
        String path = name + ext;
        File f = new File(folder, path);
        int n = 0;
        while (f.exists()) {
            n++;
            path = name + n + ext;
            f = new File(folder, path);
        }
        path = "file://" + folder + File.separator + path;

        return path;
    }
    
    /**
     * Streams the asset into dst in 8 KB chunks, replacing any earlier content; read returns -1 at
     * the end of the data. Errors are printed and rethrown so copyPhotoToStorage can delete the
     * partial file.
     */
    private static void copyAssetToFile(AssetFileDescriptor assetFd, File dst) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            byte[] buf = new byte[8192];
            in = new BufferedInputStream(assetFd.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(dst));

            for (;;) {
                int n = in.read(buf);
                if (n == -1) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Closing the buffered output flushes its last bytes, so a close failure is rethrown
            // as well rather than leaving a short file unreported.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Needs write-storage permission already granted, which onContextItemSelected and
     * onRequestPermissionsResult check before calling. Before Gingerbread, and without
     * ShareSupport's set-as support, the asset is streamed straight into WallpaperManager.
     * Otherwise the photo is copied to storage, given a MediaStore URI and offered through an
     * ATTACH_DATA chooser. If no activity takes the chooser, ShareSupport's fallback is shown, or
     * the wallpaper is set directly.
     */
    private void setPhotoAs(int index) {

        Uri mediaUri = null;
        
        if (canSetWallpaper) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !ShareSupport.supportsSetAs()) {
                final String photoPath = getPhotoPath(index);
                if (photoPath != "") {
                    try {
                        // Raised before setStream so the wallpaper-changed broadcast it triggers
                        // shows the success toast; it is lowered again if the stream fails.
                        wallpaperPending = true;
                        final InputStream photoInputStream = getResources().getAssets().open(photoPath);
                        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                        try {
                            wallpaperManager.setStream(photoInputStream);
                        } finally {
                            photoInputStream.close();
                        }

                        // Logged twice, once with the photo path and once without it.
                        Analytics.trackEvent("Photo", "Set as wallpaper", photoPath);
                        Analytics.trackEvent("Photo", "Set as wallpaper");
                    } catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                if (canSetWallpaper) {
                    final String photoPath = getPhotoPath(index);
                    if (photoPath != "") {
                        // canSetWallpaper is true on this path, so the copy is always named as a
                        // wallpaper.
                        final Uri photoCopyUri = copyPhotoToStorage(index, canSetWallpaper);
                        final File photoCopyFile = new File(photoCopyUri.getPath());

                        final String filePath = photoCopyFile.getAbsolutePath();
                        // Looks for an existing MediaStore row whose DATA equals the copy's path,
                        // so a photo that was already indexed reuses its id instead of gaining a
                        // second row.
                        final Cursor cursor = getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
                                        MediaStore.Images.Media._ID
                                }, MediaStore.Images.Media.DATA + "=? ", new String[] {
                                    filePath
                                }, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            final int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                            mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                        } else if (photoCopyFile.exists()) {
                            final ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DATA, filePath);
                            mediaUri = getContentResolver().insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }

                        if (mediaUri != null) {
                            // ATTACH_DATA is the platform's "set as" action; the type is also put
                            // in the "mimeType" extra for handlers that read it there.
                            final Intent setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                            setAsIntent.setDataAndType(mediaUri, "image/*");
                            setAsIntent.putExtra("mimeType", "image/*");
                            final Intent chooser = Intent.createChooser(setAsIntent,
                                    this.getString(R.string.set_as_chooser_title));
                            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Analytics.trackEvent("Photo", "Set picture as", photoPath);
                            Analytics.trackEvent("Photo", "Set picture as");

                            try {
                                startActivity(chooser);
                            } catch (ActivityNotFoundException ex) {
                                // Reached only when no activity can take the chooser.
                                if (ShareSupport.hasFallback()) {
                                    ShareSupport.showFallback(this);
                                } else {
                                    // No activity handles "set as", so set the wallpaper directly
                                    try {
                                        if (photoPath != "") {
                                            try {
                                                // Same direct wallpaper path as the pre-Gingerbread
                                                // branch, including the pending flag that drives the
                                                // success toast.
                                                wallpaperPending = true;
                                                final InputStream photoInputStream = getResources()
                                                        .getAssets().open(photoPath);
                                                final WallpaperManager wallpaperManager = WallpaperManager
                                                        .getInstance(this);
                                                try {
                                                    wallpaperManager.setStream(photoInputStream);
                                                } finally {
                                                    photoInputStream.close();
                                                }

                                                Analytics.trackEvent("Photo", "Set as wallpaper", photoPath);
                                                Analytics.trackEvent("Photo", "Set as wallpaper");
                                            } catch (IOException e) {
                                                wallpaperPending = false;
                                                Toast.makeText(this, R.string.failed_to_set_wallpaper,
                                                        Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    } catch (java.lang.NullPointerException ne) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected final boolean usesActionBar() {
        return false;
    }
    
    @Override
    public final String[] getActivityClasses() {
        // The list of activity classes is read from a resource array rather than fixed in code.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getScreenName() {
        return "Photo Index";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Gallery102096_activity_title);
    }
    
    @Override
    protected final boolean isAdEnabled() {
        // Whether ads show is decided by ActivityHelper for this activity with the key "none".
        return activityHelper.isEnabled(this, "none");
    }

    @Override
    protected final void setupLayout() {
         setContentView(R.layout.photo_index_main);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The item id holds the adapter position and the group id holds the action, as
     * onCreateContextMenu adds them: 1 sets as wallpaper, 3 shares, 2 is consumed with no action.
     * A position of -1 or an unknown group falls through to super.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean handled = false;
        int position = -1;

        int groupId = item.getGroupId();
        position = item.getItemId();
        if (position != -1) {
            switch (groupId) {
                case 1:
                    if (canSetWallpaper) {
                        // Stored so the rationale dialog's request uses code 2, the same code as
                        // the direct request and the case in onRequestPermissionsResult; the
                        // position is kept because the answer arrives later.
                        permissionRequestCode = 2;
                        this.selectedPosition = position;
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // After an earlier denial the user first sees an explanation; OK
                            // requests the permission and Cancel does nothing.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String msg = getString(R.string.file_save_permission_request);
                                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        switch (which){
                                            case DialogInterface.BUTTON_POSITIVE:
                                                ActivityCompat.requestPermissions(Gallery102096.this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                                                break;
                                        }
                                    }
                                };
                                android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this)
                                        .setMessage(msg)
                                        .setPositiveButton(android.R.string.ok, dialogClickListener)
                                        .setNegativeButton(android.R.string.cancel, dialogClickListener)
                                        .create();
                                alertDialog.show();
                            } else {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            }
                        } else {
                            // Permission is already granted, so the photo is handled at once.
                            setPhotoAs(position);
                        }
                    }
                    handled = true;
                    break;
                case 2:
                    handled = true;
                    break;
                case 3:
                    Intent shareIntent = (canShare ? new Intent(android.content.Intent.ACTION_SEND) : null);
                    if (canShare) {
                        shareIntent.setType("image/jpeg");
                        String photoPath = getPhotoPath(position);
                        if (photoPath != "") {
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mivorio.dev660523.app664861.provider.FileAssetProvider/" + photoPath));
                            shareIntent = Intent.createChooser(shareIntent, this.getString(R.string.share_using));
                        } else {
                            shareIntent = null;
                        }
                    }
                    if (shareIntent != null) {
                        startActivity(shareIntent);
                    }
                    handled = true;
                    break;
            }
        }
        // super is consulted only when no group above handled the item.
        return handled || super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the activity's whole life and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, filter);

        // Resolved only while still unset, so a value assigned before creation is kept.
        if (galleryId == -1) {
            galleryId = MenuActions.findActivityIndex(this);
        }

        initViews();

        recyclerView = findViewById(R.id.recycler);
        if (recyclerView != null) {
            Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // A cell is a third of the shorter screen side; the span count is the width divided by
            // it, rounded up, and the cell width is then recomputed so the columns fill the width.
            // Portrait 1080x1920 gives 360 and 3 spans; landscape 1920x1080 gives 360, 5.33
            // rounded up to 6 spans, then 320 per cell.
            itemWidth = Math.min(display.getWidth()/3, display.getHeight()/3);
            spanCount = display.getWidth()/itemWidth;
            if (spanCount < (display.getWidth()/(double)itemWidth)) {
                spanCount++;
            }
            itemWidth = display.getWidth()/spanCount;
            recyclerView.setHasFixedSize(true);

            switch (layoutType) {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(this, spanCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
                    break;
            }
            recyclerView.setLayoutManager(layoutManager);

            adapter = new PhotoAdapter(this);

            if (layoutType == 1) {
                // Spacing is added only to the grid layout.
                recyclerView.addItemDecoration(new SpacingItemDecoration(this));
            }
            recyclerView.setAdapter(adapter);
        }

        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        // The banner is placed in the contentAdLayout container of the main layout.
        AdBannerHelper.loadBanner(this, contentAdLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Matches the request code used by the "set as" action; a grant sets the stored photo,
            // while a denial or an empty result (a cancelled request) does nothing.
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setPhotoAs(selectedPosition);
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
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
     * One cell per entry of the photo_index_files array; thumbnails come from that array, while
     * the menu actions use the photo_files array through getPhotoPath with the same position.
     */
    public final class PhotoAdapter extends RecyclerView.Adapter {
        private final LayoutInflater inflater; 
        private Context context;

        private BitmapLoader imageLoader = null;
        
        /**
         * Read from the enclosing activity's resources when the adapter is constructed.
         */
        int arrayResId = R.array.Gallery102096_photo_index_files;
        Resources resources = getResources();
        String[] photoFiles = resources.getStringArray(arrayResId);

        public PhotoAdapter(Context context) {
            super();
            this.context = context;
            inflater = LayoutInflater.from(context);
            imageLoader = BitmapLoader.create(context);
        }

        @Override
        public final int getItemCount() {
            return photoFiles.length;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PhotoViewHolder vh = (PhotoViewHolder)holder;
            if (vh != null) {
                if (vh.thumbnail != null) {
                    // The view's tag is set to the path before loading and cleared when the loader
                    // returns a bitmap at once; the callback is given the same view and path for a
                    // later delivery.
                    String photoFile = "Gallery102096/gallery_664861_660523_102096/" + photoFiles[position];
                    TagMatchingCallback matchingCallback = new TagMatchingCallback(vh.thumbnail, photoFile);
                    
                    vh.thumbnail.setTag(photoFile);
                    // A non-null result is shown immediately; otherwise the image arrives later
                    // through the callback.
                    BitmapDrawable bd = imageLoader.load(photoFile, matchingCallback);
                    if (bd != null) {
                        vh.thumbnail.setImageDrawable(bd);
                        vh.thumbnail.setTag(null);
                    }
                }
            }
       }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false);

            return new PhotoViewHolder(v);
        }

         
        /**
         * A tap opens the content screen for the item; the long-press menu is registered only when
         * at least one of its actions is enabled.
         */
        public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {

            ImageView thumbnail = null;

            public PhotoViewHolder(View view) {
                super(view);
                
                view.setOnClickListener(this);
                if (canSetWallpaper || canShare) {
                    view.setOnCreateContextMenuListener(this);
                }

                this.thumbnail = view.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    // Square cells sized by the itemWidth computed in onCreate.
                    thumbnail.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
                }
            }

            @Override
            public final void onClick(View view) {

                // getAdapterPosition gives -1 (NO_POSITION) while the item is not bound, and that
                // value is passed on unchanged.
                int itemPosition = getAdapterPosition();
                try {
                    // The content activity is found by name at runtime; if the class is absent the
                    // tap does nothing.
                    Class<?> contentClass = Class.forName("com.mivorio.dev660523.app664861.Gallery102096_Content");

                    Intent intent = new Intent(Gallery102096.this, contentClass);
                    // CLEAR_TOP reuses a content screen already on the back stack and finishes the
                    // activities above it instead of stacking another.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );

                    intent.putExtra("index_position", itemPosition);
                    ContentLauncher.launch(Gallery102096.this, intent);
                } catch (ClassNotFoundException e) {
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
                // Each entry keeps the position in its item id and the action in its group id,
                // which onContextItemSelected reads back; -1 here makes that handler ignore the
                // item.
                int itemPosition = getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if (canSetWallpaper) {
                    menu.add(1, itemPosition, 0, R.string.photo_context_menu_wallpaper);
                }
                if (canShare) {
                    menu.add(3, itemPosition, 0, R.string.photo_context_menu_share);
                }
            }
        }
    }
}
