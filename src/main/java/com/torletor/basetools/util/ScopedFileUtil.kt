/*
 * Finds, lists, reads and writes media in shared external storage and in Storage Access Framework
 * document trees. Saved media goes through MediaStore into DIRECTORY_PICTURES or DIRECTORY_MOVIES,
 * then APP_FOLDER_NAME, then a subfolder named by a FileTypePrefix constant. getFilesList and
 * getImage read back from the same path shapes with java.io.File. For tree access,
 * openFolderToRequestAccess or openFolder starts the system picker with a request code. The caller
 * passes the result Intent to onRequestToUsefolderAllowed, which stores the path, persists the
 * grant and lists the statuses folder through getStatusFromDocumentTree. The object keeps no
 * mutable state.
 */
package com.torletor.basetools.util

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log

import androidx.documentfile.provider.DocumentFile
import app.util2.AppUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object ScopedFileUtil {
    private const val TAG = "ScopedFileUtil"
    /**
     * Authorities of the system document providers for external storage, media and downloads, used
     * to build content URIs.
     */
    const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
    const val MEDIA_FOLDER_AUTHORITY = "com.android.providers.media.documents"
    const val DOWNLOADS_FOLDER_AUTHORITY = "com.android.providers.downloads.documents"
    /**
     * Matches a MIME type made of "image/" plus letters, digits, underscores, dashes or dots up to
     * the end, so "image/x-icon" matches but "image/svg+xml" does not.
     */
    const val MIME_TYPE_IMAGE_REGEX = "image/[-\\w.]+$"
    const val DOWNLOADS_TREE_URI = "content://$DOWNLOADS_FOLDER_AUTHORITY/tree/downloads"
    const val OPEN_FOLDER_REQUEST_CODE = 123

    /**
     * Passed to Bitmap.compress. For the lossless PNG format used here, the quality hint has no
     * effect.
     */
    private const val QUALITY = 100

    const val EXTRA_IMAGE = "extra.image"
    private const val DATA_PATTERN = "MMM d, yyyy  •  HH:mm"

    private const val IMAGE_EXTENSION_PNG = "png"

    private const val IMAGE_EXTENSION_JPG = "jpg"

    private const val APP_FOLDER_NAME = "TalreNix"

    private const val MEGABYTE = 1000.0

    /**
     * Both regexes recognise names ending in " (n)", with or without an extension. Group 1 is
     * lazy, so a full match of "photo (2).jpg" gives group 1 as "photo".
     */
    val FILE_NAME_DUPLICATION_REGEX_WITH_EXTENSION = Regex("(.*?) \\(\\d+\\)\\.[a-zA-Z0-9]+")
    val FILE_NAME_DUPLICATION_REGEX_WITHOUT_EXTENSION = Regex("(.*?) \\(\\d+\\)")

    /**
     * These values are used as subfolder names under APP_FOLDER_NAME and are returned by
     * getFileType.
     */
    object FileTypePrefix {
        const val STATUS = "WhatsappStatus"
        const val SPLIT_VIDEO = "SplitVideos"
        const val CREATE_STATUS = "TalrenixStatus"
        const val GIF_STATUS = "Gif_Cliphy"
    }

    /**
     * Built once when the object is first accessed, as <external storage
     * root>/Pictures/<APP_FOLDER_NAME>.
     */
    val savedDirectory: File = File(
        Environment.getExternalStorageDirectory().absolutePath
                + File.separator + Environment.DIRECTORY_PICTURES + File.separator + APP_FOLDER_NAME
    )


    @JvmStatic
    @JvmOverloads
    fun createDocumentUri(basePath: String= ""): Uri {
        return Uri.parse("content://$EXTERNAL_STORAGE_AUTHORITY$basePath")
    }

    /**
     * Reads the DATA column of the first row. A null cursor yields null. An empty result makes
     * getString throw, which is caught and returns "". Callers can therefore see both null and "".
     */
    private fun getRealPathFromURI(context: Context, contentUri: Uri): String? {
        var cursor: Cursor? = null
        var result: String? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor?.moveToFirst()
            result = cursor?.getString(columnIndex ?: 0)
        } catch (e: Exception) {
            Log.e(TAG, "getRealPathFromURI Exception : $e")
            return ""
        } finally {
            cursor?.close()
        }
        return result
    }

    @Suppress("LocalVariableName")
    private fun readSDK30(context: Context, path: Uri): List<Uri> {

        // A null DocumentFile leaves the result empty rather than failing.
        val fromUri = DocumentFile.fromTreeUri(context, path)

        val foundFiles = mutableListOf<Uri>()
        fromUri?.let { documentFile ->
            foundFiles += listFiles(documentFile)
            Log.d(TAG, "Path: $foundFiles")

        }
        return foundFiles
    }


    /**
     * The checks are case-sensitive and run in order, and the first match wins. A path containing
     * both the CREATE_STATUS and STATUS strings returns CREATE_STATUS. Anything unmatched returns
     * "NO_MATCH_FOUND".
     */
    fun getFileType(currentPath:String):String{

        val  returnValue = if(currentPath.contains("TalrenixStatus")){
            FileTypePrefix.CREATE_STATUS
        }
         else if(currentPath.contains("WhatsappStatus")){
            FileTypePrefix.STATUS
        } else if(currentPath.contains("Gif_Cliphy")){
            FileTypePrefix.GIF_STATUS
        } else if(currentPath.contains("SplitVideos")){
                FileTypePrefix.SPLIT_VIDEO
        }
        else "NO_MATCH_FOUND"
    return returnValue
    }


    /**
     * Lists the pictures folder and then the movies folder for fileType, so all images come before
     * all videos. A missing folder makes listFiles return null and is skipped. Order within a
     * folder follows File.listFiles, which does not guarantee any order.
     */
    fun getFilesList(fileType:String ): ArrayList<DocumentFile> {
        val imagePath =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES + File.separator + APP_FOLDER_NAME + File.separator + fileType
        val images = File(imagePath)

        val videoPath =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_MOVIES + File.separator + APP_FOLDER_NAME +File.separator + fileType
        val videos = File(videoPath)

        val mediaList = ArrayList<DocumentFile>()

        images.listFiles()?.forEach {
            mediaList.add(DocumentFile.fromFile(it))
        }

        videos.listFiles()?.forEach {
            mediaList.add(DocumentFile.fromFile(it))
        }

        return mediaList
    }

    fun getImage(
        receiverName: String,
        directory: String = Environment.DIRECTORY_PICTURES
    ): Bitmap? {
        // On API 29 and later the directory argument is ignored, and Pictures/TalreNix is always
        // read.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getSdCardImage(
                Environment.getExternalStorageDirectory().absolutePath
                        + File.separator + Environment.DIRECTORY_PICTURES + File.separator + APP_FOLDER_NAME,
                receiverName
            )
        } else {
            // Below API 29 the directory argument selects the public folder that is read.
            val sdCard = Environment.getExternalStoragePublicDirectory(directory).absolutePath
            getSdCardImage(sdCard, receiverName)
        }
    }

    /**
     * Any format other than JPEG or PNG, such as WEBP, falls back to "jpg".
     */
    fun getImageExtension(format: CompressFormat): String {
        var imageFormat: String = IMAGE_EXTENSION_JPG
        when (format) {
            CompressFormat.JPEG -> imageFormat = IMAGE_EXTENSION_JPG
            CompressFormat.PNG -> imageFormat = IMAGE_EXTENSION_PNG
            else -> {
            }
        }
        return imageFormat
    }

    fun getSdCardImage(sdCard: String, receiverName: String): Bitmap? {
        var mBitmap: Bitmap? = null
        val myDir = File(sdCard)
        // ".png" is always appended, so receiverName must be given without an extension.
        val file = File(myDir, "$receiverName.png")
        try {
            val fis = FileInputStream(file)
            mBitmap = BitmapFactory.decodeStream(fis)
            fis.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return mBitmap
    }

    /**
     * Lists the direct children of a fixed tree on the primary volume under Android/media.
     * isWhatsAppBusiness picks the other package folder. Reading this tree needs a grant for it,
     * obtained through the picker flow in openFolderToRequestAccess and
     * onRequestToUsefolderAllowed.
     */
    fun getStatusFromDocumentTree(context: Context, isWhatsAppBusiness: Boolean): ArrayList<DocumentFile> {

        val list = ArrayList<DocumentFile>()

        val path =
            if (isWhatsAppBusiness)
                Uri.parse(
                "content://$EXTERNAL_STORAGE_AUTHORITY/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses"
            ) else Uri.parse(
                "content://$EXTERNAL_STORAGE_AUTHORITY/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
            )


        Log.d(TAG, "uri of status: ${path.path}")

        val childDocuments = DocumentFile.fromTreeUri(context, path)?.listFiles()?.asList()

        Log.d(TAG, "childDocuments : ${childDocuments?.size}")

        childDocuments?.forEach {
            val contentUri: Uri = it.uri
            // Comparing with false drops ".nomedia" entries and also entries whose path is null,
            // because a null result never equals false.
            if (contentUri.path?.endsWith(".nomedia") == false) {
                Log.d(TAG, "onRequestToUsefolderAllowed: ${it.uri}")
                list.add(it)
            }
        }

        return list
    }

    /**
     * A non-directory gives an empty list. Entries with a null name are dropped. Only direct
     * children are returned, with no recursion.
     */
    fun listFiles(folder: DocumentFile): List<Uri> = if (folder.isDirectory) {
        // Only files that have a name are listed
        folder.listFiles().mapNotNull { file -> if (file.name != null) file.uri else null }
    } else {
        emptyList()
    }

    fun onFileRequestGranted(data: Intent, context: Application) {
        val uri = data.data

        if (uri != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Persists only read access to the picked tree, so it stays usable after restarts.
                // The toast then shows the count of its direct children.
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            val files = DocumentFile.fromTreeUri(context, uri)?.listFiles()

            files?.asList()?.size?.let {
                AppUtils.showToast(
                    context,
                    "Total Size$it"
                )
            }

        }

    }



  /**
   * Stores uri.path rather than the full URI string under whatsapp_folder_uri. The returned list
   * comes from the fixed folder selected by isWhatsAppBusiness, not from the picked URI. The
   * method returns null when the Intent carries no URI.
   */
  fun onRequestToUsefolderAllowed(
      data: Intent,
      context: Context,
      isWhatsAppBusiness: Boolean
  ): ArrayList<DocumentFile>? {

        val uri = data.data
        if (uri != null) {
            Preferences.saveStringData(
                context,
                Preferences.PreferencesKey.whatsapp_folder_uri.name,
                uri.path
            )

            Log.d(
                TAG,
                "onRequestToUsefolderAllowed: Uri Path ${uri.path}  and the ${
                    createDocumentUri(
                        uri.path ?: ""
                    )
                }"
            )


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The grant must be persisted before the listing below, because that listing reads
                // through the content resolver. takePersistableUriPermission throws if the picker
                // result did not offer both flags as persistable.
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                return getStatusFromDocumentTree(context, isWhatsAppBusiness)
            }

        }
      return null
    }


    /**
     * The chosen tree comes back in onActivityResult under requestCode, and is then handled by
     * onFileRequestGranted or onRequestToUsefolderAllowed.
     */
    fun openFolder(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                )
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Opens the document tree picker at the WhatsApp statuses folder so
     * access to that folder can be granted.
     */
    @Suppress("DEPRECATION")
    fun openFolderToRequestAccess(
        activity: Activity, requestCode: Int,
        isWhatsAppBusiness: Boolean
    ) {
        // Below API 29 nothing is launched, so the caller receives no result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val sm = activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager

            val intent: Intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()

            val targetDirectory = if (isWhatsAppBusiness) "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses" else "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"

            val uri: Uri? = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)



            val scheme = uri.toString()
            Log.d("Debug", "INITIAL_URI scheme: $scheme")

            val finalUri = Uri.parse(
                scheme.replace(
                    "/root/",
                    "/document/"
                ) + "%3A" + targetDirectory
            )
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, finalUri)
            Log.d("Debug", "uri: $finalUri")

            activity.startActivityForResult(intent, requestCode)
        }
    }


    /**
     * Relies on VOLUME_EXTERNAL_PRIMARY and RELATIVE_PATH, which exist from API 29. The row is
     * inserted with IS_PENDING set to 1, the PNG is written, and then IS_PENDING is cleared so
     * other apps can see the file. The display name is the current time in milliseconds plus
     * ".png".
     */
    fun saveImage(context:Context,bitmap: Bitmap, fileType: String) {
        val collection =
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        val files = File(
            Environment.DIRECTORY_PICTURES, APP_FOLDER_NAME + File.separator + fileType
        )
        val currentTime = System.currentTimeMillis()
        val fileExtension = "png"
        val imageDetails = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$currentTime.$fileExtension")
            put(
                MediaStore.Images.Media.MIME_TYPE, "image/$fileExtension"
            )
            put(MediaStore.Images.Media.DATE_ADDED, currentTime)
            put(MediaStore.Images.Media.DATE_MODIFIED, currentTime)
            put(MediaStore.Images.Media.SIZE, bitmap.byteCount)
            put(MediaStore.Images.Media.WIDTH, bitmap.width)
            put(MediaStore.Images.Media.HEIGHT, bitmap.height)
            // Gives, for example, "Pictures/TalreNix/TalrenixStatus/". The trailing separator
            // marks it as a folder.
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                files.toString() + File.separator
            )
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        // A null URI means the insert failed, and the user only sees a toast.
        val imageContentUri = context.contentResolver?.insert(collection, imageDetails)

        if (imageContentUri != null) {
            context.contentResolver.openOutputStream(imageContentUri, "w").use { out ->
                bitmap.compress(CompressFormat.PNG, QUALITY, out!!)

                // Clearing the values makes the update below change only IS_PENDING.
                imageDetails.clear()
                imageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)


                context.contentResolver.update(imageContentUri, imageDetails, null, null)
            }

        } else AppUtils.showToast(context, "Couldn't save")
    }

    /**
     * Works like saveImage, but copies an existing file into a pending video row under
     * Movies/<APP_FOLDER_NAME>/<fileType>. A failed insert throws NullPointerException.
     */
    @Throws(FileNotFoundException::class)
    fun saveVideo(context:Context,videoFile: File, fileType: String) {
        val MIME_TYPE_VIDEO = "video/mp4"
        val collection =
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        val files = File(
            Environment.DIRECTORY_MOVIES, APP_FOLDER_NAME + File.separator + fileType
        )
        val currentTime = System.currentTimeMillis()
        val fileExtension = "mp4"
        val imageDetails = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, "$currentTime.$fileExtension")
            put(
                MediaStore.Video.Media.MIME_TYPE, MIME_TYPE_VIDEO
            )
            put(MediaStore.Video.Media.DATE_ADDED, currentTime)
            put(MediaStore.Video.Media.DATE_MODIFIED, currentTime)
            put(
                MediaStore.Video.Media.RELATIVE_PATH,
                files.toString() + File.separator
            )
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }

        val imageContentUri = context.contentResolver.insert(collection, imageDetails) ?: throw NullPointerException()

        context.contentResolver.openOutputStream(imageContentUri, "w").use { }

        try {
            context.contentResolver.openFileDescriptor(imageContentUri, "w").use { videoPFD ->
                FileOutputStream(videoPFD?.fileDescriptor).use { out ->
                    FileInputStream(videoFile).use { inStream ->
                        val buf = ByteArray(8192)

                        // Copies in 8 KB chunks. read returns -1 at end of file, which ends the
                        // loop.
                        while (true) {
                            val len = inStream.read(buf)
                            if (len <= 0) {
                                break
                            }
                            out.write(buf, 0, len)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes the pending row so a partial video is not left behind, then rethrows to the
            // caller.
            context.contentResolver.delete(imageContentUri, null, null)
            throw e
        }
        imageDetails.clear()
        imageDetails.put(MediaStore.Video.Media.IS_PENDING, 0)

        // This runs only after a complete copy and makes the video visible to other apps.
        context.contentResolver.update(imageContentUri, imageDetails, null, null)

    }
}
