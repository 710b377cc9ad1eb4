/*
 * Collects status media files from a fixed set of storage folders and returns them as file-backed
 * DocumentFiles, newest first. getAllStatuses scans each folder in turn, skipping paths containing
 * ".nomedia", adds the Android/media folders through addScopedStorageStatuses on Android Q and
 * later, then sorts the combined list by modification time. getRecentStatuses reuses that scan and
 * keeps only files newer than the last-seen time stored in preferences.
 */
package app.status

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.evmetro.constant.PreferenceKey
import app.util2.PreferenceUtils
import com.evmetro.WhatsApplication
import java.io.File

/**
 * Holds no state, so a fresh instance per call, as StatusRepository uses, behaves the same.
 */
class StatusUtils {

    @SuppressLint("NewApi")
    private fun addScopedStorageStatuses(list: ArrayList<File>) {
        // Below Android Q the list is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            var storagePath = File(Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/Media/.Statuses")
            if (storagePath.exists()) {
                // listFiles() returns null when the path cannot be listed, which the elvis turns
                // into no entries; the .nomedia test matches that text anywhere in the absolute
                // path, not only the file name.
                for (f in storagePath.listFiles() ?: emptyArray()) {
                    if (f != null) {
                        if (!f.absolutePath.contains(".nomedia")) {
                            list.add(f)
                        }
                    }
                }
            }

            storagePath = File(Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp.w4b/Media/.Statuses")
            if (storagePath.exists()) {
                for (f in storagePath.listFiles() ?: emptyArray()) {
                    if (f != null) {
                        if (!f.absolutePath.contains(".nomedia")) {
                            list.add(f)
                        }
                    }
                }
            }

        }
    }


    /**
     * Descending: a larger lastModified sorts first.
     */
    private fun compareByTimeDesc(f1: DocumentFile, f2: DocumentFile): Int {
        return f2.lastModified().compareTo(f1.lastModified())
    }


    /**
     * Returns the statuses modified after the last seen status time, newest first.
     */

    fun getRecentStatuses(): ArrayList<DocumentFile> {
        val fileList = ArrayList<DocumentFile>()

        // Any exception ends the scan and returns whatever was collected so far, still sorted.
        try {

            val fileResult: ArrayList<DocumentFile>? = getAllStatuses(null)


            // The default 0 keeps every file with a positive time. The test is strict: with a
            // stored 5000, a file at 5000 is dropped and one at 5001 kept.
            val lastTimeSeen = PreferenceUtils.getLong(WhatsApplication.getAppContext(), PreferenceKey.LAST_SEEN_STATUS_TIME.toString(), 0)

            fileResult?.let {
                for (file in it) {
                    Log.d("StatusUtils", "file Name: ${file.uri.path} time: ${file.lastModified()}")
                    if (file.lastModified() > lastTimeSeen) {
                        Log.d("StatusUtils", "SELECTED file Name: ${file.uri.path} time: ${file.uri.path}")
                        fileList.add(file)
                    }

                }
            }

        } catch (e: Exception) {


        }

        // Filtering keeps getAllStatuses' order; this sort reapplies newest first on the result.
        fileList.sortWith(Comparator { a, b -> compareByTimeDesc(a, b) })
        return fileList
    }

    private fun compareByLastModified(f1: File, f2: File): Int {
        return f2.lastModified().compareTo(f1.lastModified())
    }

    /**
     * Build a list of all statuses taken from the 'statuses' folder for each messaging app
     * and return it
     */
    @SuppressLint("NewApi")
    fun getAllStatuses(activity: Activity?): ArrayList<DocumentFile> {
        // Folders are appended in turn with no duplicate check, so the same file name in two
        // folders gives two entries.
        val fileList = ArrayList<File>()

        var storagePath = File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses")
        if (storagePath.exists()) {
            for (f in storagePath.listFiles() ?: emptyArray()) {
                if (f != null) {
                    if (!f.absolutePath.contains(".nomedia")) {
                        fileList.add(f);
                    }
                }
            }
        }

        storagePath = File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp Business/Media/.Statuses")
        if (storagePath.exists()) {
            for (f in storagePath.listFiles() ?: emptyArray()) {
                if (f != null) {
                    if (!f.absolutePath.contains(".nomedia")) {
                        fileList.add(f);
                    }
                }
            }
        }
        // Adds the Android/media folders into the same list on Q and later.
        addScopedStorageStatuses(fileList)

        // Other apps' status paths

        storagePath = File("/storage/emulated/999/WhatsApp Business/Media/.Statuses")
        // These two paths are absolute, not built from getExternalStorageDirectory.
        if (storagePath.exists()) {
            for (f in storagePath.listFiles() ?: emptyArray()) {
                if (f != null) {
                    if (!f.absolutePath.contains(".nomedia")) {
                        fileList.add(f);
                    }
                }
            }
        }

        storagePath = File("/storage/emulated/999/WhatsApp/Media/.Statuses")
        if (storagePath.exists()) {
            for (f in storagePath.listFiles() ?: emptyArray()) {
                if (f != null) {
                    if (!f.absolutePath.contains(".nomedia")) {
                        fileList.add(f);
                    }
                }
            }
        }

        storagePath = File(Environment.getExternalStorageDirectory().toString() + "/GBWhatsApp/Media/.Statuses")
        if (storagePath.exists()) {
            for (f in storagePath.listFiles() ?: emptyArray()) {
                if (f != null) {
                    if (!f.absolutePath.contains(".nomedia")) {
                        fileList.add(f);
                    }
                }
            }
        }

        // Sorting is necessary given that files are concatenated to a list originating from multiple sources.

        fileList.sortWith(Comparator { a, b -> compareByLastModified(a, b) })

        // Each File becomes a file-scheme DocumentFile via DocumentFile.fromFile, keeping the
        // sorted order.
        return fileList.mapTo(ArrayList()) { DocumentFile.fromFile(it) }
    }


}
