// Stand-in for the device's media store (authority "media"), which the host lacks: enough for
// MediaStore.Images.Media.insertImage. Rows are files in the cache dir, one per inserted uri.
package com.ralviria.backgroundchanger.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaStoreStandIn extends ContentProvider {
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/images/media"), ++lastId);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing yet reports one row, unlike the device's media store, which updates the
        // row.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment()).delete() ? 1 : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // Always null here; the device's media store returns a cursor over its rows.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
