package app.util2

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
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

    /** Same as [getFileExtension] (the files list asks under this name). */
    fun getExtension(uri: Uri): String? = getFileExtension(uri)

    /** The display name of a content:// Uri, or the last path segment of any other Uri. */
    fun getFileName(uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            AppContext.getContext().contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) return it.getString(0) }
        }
        return uri.lastPathSegment?.substringAfterLast('/')
    }

    /** Size in bytes: the file length of a file Uri, OpenableColumns.SIZE of a content:// Uri, 0 when unknown. */
    fun getFileSize(uri: Uri): Long {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            AppContext.getContext().contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                ?.use { if (it.moveToFirst()) return it.getLong(0) }
            return 0L
        }
        return uri.path?.let { File(it).length() } ?: 0L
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
