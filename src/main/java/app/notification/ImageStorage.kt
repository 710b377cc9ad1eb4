package app.notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object ImageStorage {
    /**
     * This keeps the result of the last mkdirs across calls.
     */
    private var dirsCreated: Boolean = false;

    fun loadImage(receiverName: String): Bitmap? {
        // Below API 30 the storage root is used, from 30 on the public Documents folder. These
        // paths must match the ones in saveImage.
        val dir = if (Build.VERSION_CODES.R > Build.VERSION.SDK_INT) {
            Environment.getExternalStorageDirectory()
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        }

        var bitmap: Bitmap? = null
        val appDirectory = File("${dir?.absolutePath}//Allin1//.nomedia")
        val image = File(appDirectory, "$receiverName.png")
        try {
            // Names come from notification titles, so any name that resolves outside the folder is
            // rejected.
            if (!isInsideDirectory(appDirectory, image)) {
                return null
            }
            val fis = FileInputStream(image)
            // A missing file throws an IOException and yields null. Data that is not an image
            // decodes to null.
            val decoded = BitmapFactory.decodeStream(fis)
            fis.close()
            bitmap = decoded
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bitmap
    }

    fun saveImage(imageData: Bitmap, name: String) {
        val dir = Environment.getExternalStorageDirectory().toString()
        
        var appDirectory =
            if ( Build.VERSION_CODES.R > Build.VERSION.SDK_INT) {
                File("$dir//Allin1//.nomedia")
            } else {
                File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path}//Allin1//.nomedia")
            }

        /*
         * Checking if subdirectory .nomedia of Allin1 exist or not, if not exist we'll create.
         */
        if (!appDirectory.exists()) {
            dirsCreated = appDirectory.mkdirs();
        }

        try {
            /*
             * Creating and Saving the image corresponding to the username of chat **/
            val filename = "$name.png" // Name chat corresponding to the username of chat.
            if (!isInsideDirectory(appDirectory, File(appDirectory, filename))) {
                return
            }

            /*
             * Checking if image doesn't exist and .nomedia subdirectory within Allin1 exists or
             * was just created, then we store the image. **/
            if (!File("" +
                    "$appDirectory//${filename}").exists() && (appDirectory.exists() || dirsCreated)) {

                val outStream = FileOutputStream("$appDirectory//$filename")
                val buffer = BufferedOutputStream(outStream)
                // PNG is lossless, so the quality value of 100 has no effect.
                imageData.compress(Bitmap.CompressFormat.PNG, 100, buffer)
                buffer.flush()
                buffer.close()
            }
        } catch (e: Exception) {
            // a picture that cannot be written is skipped
        }
    }

    private fun isInsideDirectory(directory: File, file: File): Boolean {
        // The separator is appended so that a sibling such as ".nomedia2" does not pass the prefix
        // test. A name like "../a" resolves to "Allin1/a.png" and fails.
        val directoryPath = directory.canonicalPath + File.separator
        return file.canonicalPath.startsWith(directoryPath)
    }
}
