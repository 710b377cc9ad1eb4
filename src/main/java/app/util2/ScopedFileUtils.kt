/*
 * Finds, lists and saves status media on shared storage. Saved copies live in a per-fileType
 * subfolder under Pictures and Movies: loadExistingFileNames and listStatusFiles read those
 * folders through File, while saveImageToGallery and saveVideoToGallery write into them through
 * MediaStore, holding each new row pending until its bytes are in. Source statuses come through
 * the Storage Access Framework: requestFolderAccess starts the tree picker, and the caller passes
 * the result Intent to onFolderPicked. onFolderPicked keeps a persistable grant and lists a fixed
 * status tree with loadScopedStatuses. existingFileNames is shared state filled by
 * loadExistingFileNames.
 */
package app.util2

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

object ScopedFileUtils {

    /**
     * Matches a numbered copy name with an extension, e.g. "photo (2).png" with group 1 "photo";
     * the next pattern is the same without an extension, e.g. "photo (2)".
     */
    private val DUPLICATE_WITH_EXTENSION_PATTERN = Regex("(.*?) \\(\\d+\\)\\.[a-zA-Z0-9]+")
    private val DUPLICATE_PATTERN = Regex("(.*?) \\(\\d+\\)")
    /**
     * loadExistingFileNames adds only true entries keyed by bare file name, so one name found in
     * both the picture and video folders is a single key, and names from earlier calls or other
     * fileTypes stay.
     */
    val existingFileNames = HashMap<String, Boolean>()
    /**
     * Built once, when the object is first used, from the external storage root at that moment.
     */
    val talrenixDir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "TalreNix")

    @JvmStatic
    fun buildTreeUri(basePath: String): Uri {
        val baseUri = "content://com.android.externalstorage.documents"
        val uri = Uri.parse(baseUri + basePath)
        return uri
    }


    /**
     * Adds names from the two fileType folders on API 29 or later, or from the single legacy
     * folder before that; a missing folder makes listFiles return null and is skipped.
     */
    fun loadExistingFileNames(fileType: String) {

        val externalStorageDir = Environment.getExternalStorageDirectory()
        val pictureDir: File
        val videoDir: File?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q (API 29) or higher: TalreNix folders under Pictures and Movies
            pictureDir = File(
                externalStorageDir.absolutePath + File.separator +
                        Environment.DIRECTORY_PICTURES + File.separator + "TalreNix" + File.separator + fileType
            )
            videoDir = File(
                externalStorageDir.absolutePath + File.separator +
                        Environment.DIRECTORY_MOVIES + File.separator + "TalreNix" + File.separator + fileType
            )
        } else {
            // Older Android versions keep the saved statuses in a single legacy folder
            pictureDir = File(externalStorageDir.absolutePath + File.separator + "/Allin1/WhatsappStatus/")
            videoDir = null
        }

        // Record the existing file names
        pictureDir.listFiles()?.forEach { file ->
            existingFileNames[file.name] = true
        }

        videoDir?.listFiles()?.forEach { file ->
            existingFileNames[file.name] = true
        }
    }

    /**
     * The first match wins in the listed order, so a path with both "TalrenixStatus" and
     * "WhatsappStatus" maps to "TalrenixStatus".
     */
    fun matchStatusFolder(currentPath: String): String {
        // Matching is a case-sensitive substring search, so a path containing only "splitvideos"
        // gives NO_MATCH_FOUND.
        return when {
            currentPath.contains("TalrenixStatus") -> "TalrenixStatus"
            currentPath.contains("WhatsappStatus") -> "WhatsappStatus"
            currentPath.contains("Gif_Cliphy") -> "Gif_Cliphy"
            currentPath.contains("SplitVideos") -> "SplitVideos"
            else -> "NO_MATCH_FOUND"
        }
    }

    /**
     * Returns picture entries first, then video entries, each in listFiles order, which File
     * leaves undefined; missing folders add nothing, so the result can be empty.
     */
    fun listStatusFiles(fileType: String): ArrayList<DocumentFile> {
        val externalStorageDir = Environment.getExternalStorageDirectory()
        val picturesDir = File(
            externalStorageDir.absolutePath + File.separator +
                    Environment.DIRECTORY_PICTURES + File.separator + "TalreNix" + File.separator + fileType
        )
        val statusFiles = ArrayList<DocumentFile>()
        val moviesDir = File(
            externalStorageDir.absolutePath + File.separator +
                    Environment.DIRECTORY_MOVIES + File.separator + "TalreNix" + File.separator + fileType
        )
        picturesDir.listFiles()?.forEach { file ->
            statusFiles.add(DocumentFile.fromFile(file))
        }
        moviesDir.listFiles()?.forEach { file ->
            statusFiles.add(DocumentFile.fromFile(file))
        }

        return statusFiles
    }


    /**
     * Lists the fixed status tree for the chosen variant through the grant taken in
     * onFolderPicked; if fromTreeUri or listFiles yields null, the list comes back empty.
     */
    fun loadScopedStatuses(context: Context, business: Boolean): ArrayList<DocumentFile> {
        val list = ArrayList<DocumentFile>()
        val urlString =
            if (business) "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses" else "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
        val uri = Uri.parse(urlString)
        Log.d("ScopedFileUtil", "uri of status: ${uri.path}")
        val childDocuments: List<DocumentFile>? = DocumentFile.fromTreeUri(context, uri)?.listFiles()?.asList()
        Log.d("ScopedFileUtil", "childDocuments : ${childDocuments?.size}")
        childDocuments?.forEach {
            // Drops the .nomedia marker. A child whose uri has no path also gives null here, which
            // is not false, so it is dropped too.
            if (it.uri.path?.endsWith(".nomedia") == false) {
                Log.d("ScopedFileUtil", "onRequestToUsefolderAllowed: ${it.uri}")
                list.add(it)
            }
        }
        return list
    }

    /**
     * Returns null when the result carries no URI. The list is read from the fixed tree URI for
     * business, not from the picked URI.
     */
    fun onFolderPicked(data: Intent, context: Context, business: Boolean): ArrayList<DocumentFile>? {
        data.data?.let {
            // Stores the URI's path, not the full URI string, under the folder-URI preference key.
            PreferenceUtils.saveString(
                context,
                PreferenceUtils.AppPrefKey.whatsapp_folder_uri.name,
                it.path
            )
            Log.d(
                "ScopedFileUtil",
                "onRequestToUsefolderAllowed: Uri Path ${it.path}  and the ${
                    buildTreeUri(
                        it.path ?: ""
                    )
                }"
            )

            // Throws SecurityException unless the result Intent granted these persistable flags; a
            // taken grant lasts across restarts, so later loadScopedStatuses calls can read the
            // tree.
            context.contentResolver.takePersistableUriPermission(
                it,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            return loadScopedStatuses(context, business)
        }
        return null
    }

    /**
     * Opens the system tree picker near the status folder, and does nothing below API 29. The
     * result comes back to the Activity's onActivityResult under requestCode, and onFolderPicked
     * takes that Intent.
     */
    fun requestFolderAccess(activity: Activity, requestCode: Int, business: Boolean) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val storageManager = activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
            val urlString =
                if (business) "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses" else "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
            var uri = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI")
            Log.d("Debug", "INITIAL_URI scheme: $uri")

            val scheme = uri.toString()
                .replace("/root/", "/document/") + "%3A" + urlString
            uri = Uri.parse(scheme)

            intent.putExtra("android.provider.extra.INITIAL_URI", uri)
            Log.d("Debug", "uri: $uri")
            activity.startActivityForResult(intent, requestCode)
        }
    }


    /**
     * Needs API 29 or later, where VOLUME_EXTERNAL_PRIMARY, RELATIVE_PATH and IS_PENDING exist.
     * Returns the new row's URI, or null after a toast when the insert fails.
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap, fileType:String, fileName: String): Uri? {


        val resolver = context.contentResolver
        val imagesCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        val imagePath = File(Environment.DIRECTORY_PICTURES, "TalreNix" + File.separator + fileType)

        val timestamp = System.currentTimeMillis()
        // Create a ContentValues object to insert into the MediaStore
        val imageDetails = ContentValues()

        imageDetails.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        imageDetails.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        imageDetails.put(MediaStore.Images.Media.DATE_ADDED, timestamp)
        imageDetails.put(MediaStore.Images.Media.DATE_MODIFIED, timestamp)
        // byteCount is the in-memory size, e.g. 100x100 in ARGB_8888 at 4 bytes per pixel gives
        // 40000, not the PNG file length.
        imageDetails.put(MediaStore.Images.Media.SIZE, bitmap.byteCount)
        imageDetails.put(MediaStore.Images.Media.WIDTH, bitmap.width)
        imageDetails.put(MediaStore.Images.Media.HEIGHT, bitmap.height)
        // For fileType "Images" this is "Pictures/TalreNix/Images/".
        imageDetails.put(MediaStore.Images.Media.RELATIVE_PATH, imagePath.toString() + File.separator)
        // IS_PENDING 1 hides the row from other apps until it is set back to 0 after writing.
        imageDetails.put(MediaStore.Images.Media.IS_PENDING, 1)

        val uri = resolver.insert(imagesCollection, imageDetails)

        uri?.let {
            // If openOutputStream returns null, nothing is written, yet the pending flag is still
            // cleared and the URI still returned. PNG is lossless, so the quality value 100 has no
            // effect.
            resolver.openOutputStream(it, "w").use { stream ->
                if (stream != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                // Clear the pending flag
                imageDetails.clear()
                imageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(it, imageDetails, null, null)
            }
        } ?: run {
            AppUtils.showToast(context,"Couldn't save")
            // If the URI is null, the image insertion failed
        }
        return uri
    }

    @Throws(FileNotFoundException::class)
    fun saveVideoToGallery(context: Context, videoFile: File, fileType: String) {
        val resolver = context.contentResolver
        val videoCollection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        val videoPath = File(Environment.DIRECTORY_MOVIES, "TalreNix" + File.separator + fileType)
        val timestamp = System.currentTimeMillis()

        val videoDetails = ContentValues()
        videoDetails.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.name)
        videoDetails.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        videoDetails.put(MediaStore.Video.Media.DATE_ADDED, timestamp)
        videoDetails.put(MediaStore.Video.Media.DATE_MODIFIED, timestamp)
        videoDetails.put(MediaStore.Video.Media.RELATIVE_PATH, videoPath.toString() + File.separator)
        videoDetails.put(MediaStore.Video.Media.IS_PENDING, 1)

        val uri = resolver.insert(videoCollection, videoDetails)
        // If the insert returned null, uri!! throws NullPointerException before the try, so no row
        // exists to delete. The stream is opened in "w" mode and closed at once.
        resolver.openOutputStream(uri!!, "w").use { }
        try {
            // Read from the video file and write it to the content Uri
            context.contentResolver.openFileDescriptor(uri, "w").use { parcelFileDescriptor ->
                FileOutputStream(parcelFileDescriptor?.fileDescriptor).use { outputStream ->
                    videoFile.inputStream().use { inputStream ->
                        val buf = ByteArray(8192)
                        var len: Int
                        // read returns -1 at end of file, which ends the loop; a 20000-byte file
                        // is written as 8192, 8192 and 3616 bytes.
                        while (inputStream.read(buf).also { len = it } > 0) {
                            outputStream.write(buf, 0, len)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failed copy removes the unfinished entry and is rethrown, so the caller sees it.
            e.printStackTrace()
            resolver.delete(uri, null, null)
            throw e
        }
        // Reached only after a complete copy; clearing IS_PENDING makes the video visible to other
        // apps.
        videoDetails.clear()
        videoDetails.put(MediaStore.Video.Media.IS_PENDING, 0)
        resolver.update(uri, videoDetails, null, null)
    }

}
