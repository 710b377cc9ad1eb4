/*
 * Gathers status media files from a fixed set of folders on shared storage and turns them into
 * DocumentFiles. getAllStatuses scans each folder that exists and skips .nomedia entries. On
 * Android 10 and up it also adds the media-folder locations through addScopedStorageFiles. It then
 * sorts the whole set newest first before wrapping each File. getNewStatuses filters that list by
 * a last-seen time read from preferences and keeps only the newer entries in the same newest-first
 * order.
 */
package com.evmetro.statussaver;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.evmetro.WhatsApplication;
import com.evmetro.constant.PreferenceKey;
import com.torletor.basetools.util.PrefsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class StatusUtils {
    /**
     * Appends entries from the two Android/media status folders to the caller's list. Below API 29
     * it adds nothing, and a folder that doesn't exist or can't be listed also adds nothing.
     */
    private final void addScopedStorageFiles(ArrayList<File> statusFiles) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File whatsAppDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/Media/.Statuses");
            if (whatsAppDir.exists()) {
                File[] whatsAppEntries = whatsAppDir.listFiles();
                // listFiles returns null when the directory can't be read, so in that case the
                // loop is skipped.
                if (whatsAppEntries != null) {
                    for (File entry : whatsAppEntries) {
                        if (entry != null) {
                            String absolutePath = entry.getAbsolutePath();
                            // .nomedia is a marker file rather than a status, so it is left out.
                            if (!absolutePath.endsWith(".nomedia")) {
                                statusFiles.add(entry);
                            }
                        }
                    }
                }
            }
            File businessDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp.w4b/Media/.Statuses");
            if (businessDir.exists()) {
                File[] businessEntries = businessDir.listFiles();
                // Substituting an empty array for a null listing makes the loop run zero times
                // instead of throwing.
                for (File entry : businessEntries != null ? businessEntries : new File[0]) {
                    if (entry != null) {
                        String absolutePath = entry.getAbsolutePath();
                        if (!absolutePath.endsWith(".nomedia")) {
                            statusFiles.add(entry);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns statuses modified strictly after the stored last-seen time. A whatsAppDir with exactly that
     * time is excluded.
     */
    public final ArrayList<DocumentFile> getNewStatuses() {
        ArrayList<DocumentFile> newStatuses = new ArrayList<>();
        try {
            // Any exception here or in the loop is caught below. newStatuses then keeps the
            // entries added so far, and those are still sorted and returned.
            ArrayList<DocumentFile> allStatuses = getAllStatuses(null);
            // With no stored value, the default of 0 makes every status with a positive
            // modification time count as new.
            long lastSeenTime = PrefsHelper.getLong(WhatsApplication.Companion.getAppContext(), PreferenceKey.LAST_SEEN_STATUS_TIME.toString(), 0L);
            if (allStatuses != null) {
                for (DocumentFile status : allStatuses) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("file Name: ");
                    sb.append(status.getUri().getPath());
                    sb.append(" time: ");
                    sb.append(status.lastModified());
                    // Logs every scanned status, with its path and time, under the StatusUtils
                    // tag.
                    Log.d("StatusUtils", sb.toString());
                    if (status.lastModified() > lastSeenTime) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("SELECTED file Name: ");
                        sb2.append(status.getUri().getPath());
                        sb2.append(" time: ");
                        sb2.append(status.getUri().getPath());
                        Log.d("StatusUtils", sb2.toString());
                        newStatuses.add(status);
                    }
                }
            }
        } catch (Exception e) {
            // statuses that cannot be read are skipped
        }
        // The filtered entries arrive newest first from getAllStatuses, and Collections.sort is
        // stable, so this keeps that order.
        Collections.sort(newStatuses, NewestFirstDocumentComparator.instance);
        return newStatuses;
    }

    /**
     * Returns every status found, newest first. When no folder exists or none has entries, it
     * returns an empty list, never null.
     */
    public final ArrayList<DocumentFile> getAllStatuses(Activity activity) {
        ArrayList<File> statusFiles = new ArrayList<>();
        // Each path is built on the primary external storage root, and each folder is read only if
        // it exists.
        File whatsAppDir = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses");
        if (whatsAppDir.exists()) {
            File[] whatsAppEntries = whatsAppDir.listFiles();
            if (whatsAppEntries != null) {
                for (File entry : whatsAppEntries) {
                    if (entry != null) {
                        String absolutePath = entry.getAbsolutePath();
                        if (!absolutePath.endsWith(".nomedia")) {
                            statusFiles.add(entry);
                        }
                    }
                }
            }
        }
        File businessDir = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp Business/Media/.Statuses");
        if (businessDir.exists()) {
            File[] businessEntries = businessDir.listFiles();
            for (File entry : businessEntries != null ? businessEntries : new File[0]) {
                if (entry != null) {
                    String absolutePath = entry.getAbsolutePath();
                    if (!absolutePath.endsWith(".nomedia")) {
                        statusFiles.add(entry);
                    }
                }
            }
        }
        // Order of collection only decides ties, since the list is sorted by time below and the
        // sort is stable.
        addScopedStorageFiles(statusFiles);
        // These are absolute paths under storage user 999 rather than under the primary storage
        // root.
        File secondUserBusinessDir = new File("/storage/emulated/999/WhatsApp Business/Media/.Statuses");
        if (secondUserBusinessDir.exists()) {
            File[] secondUserBusinessEntries = secondUserBusinessDir.listFiles();
            for (File entry : secondUserBusinessEntries != null ? secondUserBusinessEntries : new File[0]) {
                if (entry != null) {
                    String absolutePath = entry.getAbsolutePath();
                    if (!absolutePath.endsWith(".nomedia")) {
                        statusFiles.add(entry);
                    }
                }
            }
        }
        File secondUserWhatsAppDir = new File("/storage/emulated/999/WhatsApp/Media/.Statuses");
        if (secondUserWhatsAppDir.exists()) {
            File[] secondUserWhatsAppEntries = secondUserWhatsAppDir.listFiles();
            for (File entry : secondUserWhatsAppEntries != null ? secondUserWhatsAppEntries : new File[0]) {
                if (entry != null) {
                    String absolutePath = entry.getAbsolutePath();
                    if (!absolutePath.endsWith(".nomedia")) {
                        statusFiles.add(entry);
                    }
                }
            }
        }
        File gbWhatsAppDir = new File(Environment.getExternalStorageDirectory().toString() + "/GBWhatsApp/Media/.Statuses");
        if (gbWhatsAppDir.exists()) {
            File[] gbWhatsAppEntries = gbWhatsAppDir.listFiles();
            for (File entry : gbWhatsAppEntries != null ? gbWhatsAppEntries : new File[0]) {
                if (entry != null) {
                    String absolutePath = entry.getAbsolutePath();
                    if (!absolutePath.endsWith(".nomedia")) {
                        statusFiles.add(entry);
                    }
                }
            }
        }
        // Sorting the Files before wrapping makes the DocumentFile list come out newest first,
        // with equal times kept in collection order. Nothing removes duplicates across folders.
        Collections.sort(statusFiles, NewestFirstFileComparator.instance);
        ArrayList<DocumentFile> documentFiles = new ArrayList<>();
        for (File statusFile : statusFiles) {
            // Produces a file-backed DocumentFile for each path, in the same order.
            documentFiles.add(DocumentFile.fromFile(statusFile));
        }
        return documentFiles;
    }
}
