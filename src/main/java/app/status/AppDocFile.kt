package app.status

import androidx.documentfile.provider.DocumentFile

/**
 * Equality and hash use only the four constructor values. The mutable fields below are ignored, so
 * filling them in later never changes the hash of an instance already stored in a hash set.
 */
class AppDocFile(
    val file: DocumentFile? = null,
    val lastModified: Long? = null,
    val isDownloaded: Boolean = false,
    val statusFrom: StatusSource? = null
) {
    val documentFile: DocumentFile? get() = file
    var fileName: String? = null
    var checksum: String? = null
    var shareUrl: String? = null
    var parts: Array<DocumentFile>? = null
    var thumbnailUrl: String? = null
    var filePath: String? = null
    /** Text shown on a status row (its formatted time). */
    var displayName: String? = null
    /** The row's MIME type ("image/...", "video/..."), read by the adapter's type filters. */
    var thumbnailPath: String? = null
    /** A folder row's files, and the path of its first file (its thumbnail). */
    var children: Array<DocumentFile>? = null
    var label: String? = null

    /** Keeps the path for the preview. filePath stays as it is: set alone, it marks a date header. */
    fun resetPreview(path: String?) {
        thumbnailUrl = path
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppDocFile) return false
        if (file != other.file) return false
        if (lastModified != other.lastModified) return false
        if (isDownloaded != other.isDownloaded) return false
        return statusFrom == other.statusFrom
    }

    override fun hashCode(): Int {
        var result = file?.hashCode() ?: 0
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        result = 31 * result + (if (isDownloaded) 1 else 0)
        result = 31 * result + (statusFrom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppDocFile(file=$file, lastModified=$lastModified, isDownloaded=$isDownloaded, statusFrom=$statusFrom)"
    }
}
