package app.util2;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * The MIME type of a shared Uri: what its content provider reports, else what its extension
 * names, else any type.
 */
public final class MimeTypeResolver {

    public static final MimeTypeResolver instance = new MimeTypeResolver();

    private static boolean enabled = true;

    private MimeTypeResolver() {
    }

    /** AttachedFilesAdapter switches it off when a file is removed; no lookup reads the switch. */
    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public String getMimeType(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type != null ? type : "*/*";
    }
}
