/*
 * Turns a content or file Uri into a file-system path string, or null when none is found. getPath
 * first checks the Uri's authority against three system document providers, using the three
 * is...Document checks. An external-storage document maps straight to a path; a downloads or media
 * document is rewritten to a query Uri, plus an _id selection for media. Any content Uri,
 * rewritten or not, is then queried for its _data column, and a file Uri yields its own path.
 */
package app.share;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.net.URISyntaxException;

public class DocumentPathResolver {
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        String[] selectionArgs = null;
        String selection = null;
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                // A document id such as "primary:DCIM/a.jpg" yields the external storage root plus
                // "/DCIM/a.jpg". The volume name before the colon is not used. An id with no colon
                // gives the root followed by "/".
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
            } else if (isDownloadsDocument(uri)) {
                // The id must be numeric. A non-numeric id ends in null.
                try {
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri)));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // The id is read as "type:rowId", so "image:17" queries the external images table
                // with _id=17. An unrecognized type leaves uri as the document Uri itself, still
                // queried with the _id selection.
                String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selectionArgs = new String[]{split[1]};
                selection = "_id=?";
            }
        }
        // Document and non-document Uris alike end up here. Schemes other than content and file
        // fall through to null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {"_data"};
            try {
                // A null cursor or a missing _data column throws inside this try and is swallowed
                // by the catch. Such cases, like an empty cursor, end in the final null.
                Cursor query = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                try {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                    if (query.moveToFirst()) {
                        return query.getString(columnIndexOrThrow);
                    }
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }
            } catch (Exception exception) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }
}
