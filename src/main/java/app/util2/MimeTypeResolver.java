package app.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * Mime type of a shared file: the content resolver's answer for content:// Uris, else the type of
 * the file extension, else the wildcard type (any file).
 */
public final class MimeTypeResolver {
    public static final MimeTypeResolver instance = new MimeTypeResolver();

    private MimeTypeResolver() {
    }

    public String getMimeType(Context context, Uri uri) {
        String type = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            type = context.getContentResolver().getType(uri);
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            }
        }
        return type != null ? type : "*/*";
    }
}
