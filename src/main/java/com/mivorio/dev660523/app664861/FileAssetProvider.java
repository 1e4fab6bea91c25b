/*
 * Exposes files packaged in the app's assets through content URIs, using the URI path without its
 * leading slash as the asset path. onCreate keeps the AssetManager that every later call reads
 * through. openAssetFile and openTypedAssetFile both return the asset's AssetFileDescriptor and
 * turn any IOException into a FileNotFoundException with a localized message. query opens the same
 * asset only to learn its length and answers with a one-row cursor describing it. Writes are
 * accepted but change nothing, and every URI is typed as JPEG.
 */
package com.mivorio.dev660523.app664861;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {

    /**
     * Assigned in onCreate, so the open and query calls below rely on the provider having been
     * created first.
     */
    private AssetManager assetManager;

    /**
     * Formats the localized "unable to open" text with the URI; every FileNotFoundException thrown
     * here carries this message.
     */
    private static String getOpenErrorMessage(Uri uri) {
        return MivorioApplication.getInstance().getString(R.string.unable_to_open_file, uri);
    }

    /**
     * Nothing can be deleted, so zero rows are reported.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Every URI is reported as JPEG, whatever the asset holds; the MIME_TYPE column in query uses
     * the same fixed value.
     */
    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    /**
     * Rows cannot be added; null signals that no URI was created.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        assetManager = getContext().getAssets();
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath().substring(1);
        if (path == null)
        {
            throw new FileNotFoundException(getOpenErrorMessage(uri));
        }
        try
        {
            // openFd needs the asset to be stored uncompressed in the package; a compressed or
            // missing asset raises IOException, reported below as FileNotFoundException.
            return assetManager.openFd(path);
        }
        catch(IOException e)
        {
            throw new FileNotFoundException(getOpenErrorMessage(uri));
        }
    }

    /**
     * No plain ParcelFileDescriptor is offered; readers get the data through the asset-descriptor
     * methods.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        return null;
    }

    /**
     * Same lookup as openAssetFile; the requested mimeType and opts are ignored.
     */
    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeType, Bundle opts) throws FileNotFoundException
    {
        String path = uri.getPath().substring(1);
        if (path == null)
        {
            throw new FileNotFoundException(getOpenErrorMessage(uri));
        }
        
        try
        {
            return assetManager.openFd(path);
        }
        catch(IOException e)
        {
            throw new FileNotFoundException(getOpenErrorMessage(uri));
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // Stays 0 when the asset cannot be opened, and 0 then drops the SIZE column from the
        // result.
        long length = 0;
        
        String path = uri.getPath().substring(1);
        if (path != null)
        {
            try
            {
                // The descriptor is opened only to read its length and is closed right away.
                AssetFileDescriptor fd = assetManager.openFd(path);
                if (fd != null)
                {
                    length = fd.getLength();
                    fd.close();
                }
            }
            catch(IOException e)
            {
                // Ignore - just use a default length of 0;
            }
        }

        // A known length gives four columns including SIZE, otherwise three; each row added below
        // must list its values in this same order.
        final String proj[] = (length == 0
                        ? new String[] {OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA}
                        : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA});
        final MatrixCursor cursor = new MatrixCursor(proj);

    
        if (length == 0)
        {
            // The last path segment, e.g. "a.jpg", serves as both the display name and the DATA
            // value.
            cursor.addRow(new Object[] {uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment()});
        }
        else
        {
            cursor.addRow(new Object[] {uri.getLastPathSegment(), length, "image/jpeg", uri.getLastPathSegment()});
        }

        return cursor;

    }

    /**
     * Updates are ignored and zero rows are reported.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
