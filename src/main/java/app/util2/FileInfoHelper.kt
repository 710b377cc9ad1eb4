package app.util2

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.feedback.AppContext
import java.io.File
import java.util.Locale

/**
 * Facts about a picked or found file Uri: its extension (file rows and attachment types) and the
 * Uri another app may open (FileProvider for file:// Uris).
 */
class FileInfoHelper {

    /** "jpg", "pdf", "mp3"... from the content type of a content:// Uri or the name of a file Uri. */
    fun getFileExtension(uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val type = AppContext.getContext().contentResolver.getType(uri)
            MimeTypeMap.getSingleton().getExtensionFromMimeType(type)?.let { return it }
        }
        val name = uri.lastPathSegment ?: return null
        return if (name.contains('.')) name.substringAfterLast('.').lowercase(Locale.ROOT) else null
    }

    /** The Uri to hand to other apps: a FileProvider Uri for a local file, the Uri itself otherwise. */
    fun getShareUrl(uri: Uri): String {
        val path = uri.path
        if (uri.scheme == ContentResolver.SCHEME_FILE && path != null) {
            val context = AppContext.getContext()
            return FileProvider.getUriForFile(context, context.packageName + ".provider", File(path)).toString()
        }
        return uri.toString()
    }
}
