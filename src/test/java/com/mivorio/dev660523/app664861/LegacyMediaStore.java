/*
 * A ContentProvider that records each inserted `_data` path in a list and answers a query with the
 * row id of one path.
 */
package com.mivorio.dev660523.app664861;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Host stand-in: a MediaStore that keeps `_data` rows as a device with legacy storage does, in place
 * of Robolectric's scoped-storage fake, which refuses `_data`. Register it with
 * Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY).
 */
public class LegacyMediaStore extends ContentProvider {

    final List<String> paths = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The id is the list size after the add, so the first insert gets id 1.
        paths.add(values.getAsString(MediaStore.MediaColumns.DATA));
        return ContentUris.withAppendedId(uri, paths.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID});
        // Only selectionArgs[0] is matched; the selection and projection are ignored. indexOf
        // gives -1 for an unknown path, so id is 0 and the cursor stays empty. A path inserted
        // twice answers with the id of its first insert.
        int id = paths.indexOf(selectionArgs[0]) + 1;
        if (id > 0) {
            cursor.addRow(new Object[] {id});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
