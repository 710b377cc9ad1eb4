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
     * Adds entries from the media folders under Android/media, only on API 29 and above. Missing
     * folders add nothing.
     */
    private final void addScopedStorageFiles(ArrayList<File> arrayList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/Media/.Statuses");
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        if (file2 != null) {
                            String absolutePath = file2.getAbsolutePath();
                            // Entries matching the .nomedia check are left out of the list.
                            if (!absolutePath.endsWith(".nomedia")) {
                                arrayList.add(file2);
                            }
                        }
                    }
                }
            }
            File file3 = new File(Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp.w4b/Media/.Statuses");
            if (file3.exists()) {
                File[] listFiles2 = file3.listFiles();
                for (File file4 : listFiles2 != null ? listFiles2 : new File[0]) {
                    if (file4 != null) {
                        String absolutePath2 = file4.getAbsolutePath();
                        if (!absolutePath2.endsWith(".nomedia")) {
                            arrayList.add(file4);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns statuses modified strictly after the stored last-seen time. A file with exactly that
     * time is excluded.
     */
    public final ArrayList<DocumentFile> getNewStatuses() {
        ArrayList<DocumentFile> arrayList = new ArrayList<>();
        try {
            ArrayList<DocumentFile> allStatuses = getAllStatuses(null);
            // Defaults to 0 when nothing is stored, so on first use every status counts as new.
            long lastSeenTime = PrefsHelper.getLong(WhatsApplication.Companion.getAppContext(), PreferenceKey.LAST_SEEN_STATUS_TIME.toString(), 0L);
            if (allStatuses != null) {
                for (DocumentFile status : allStatuses) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("file Name: ");
                    sb.append(status.getUri().getPath());
                    sb.append(" time: ");
                    sb.append(status.lastModified());
                    Log.d("StatusUtils", sb.toString());
                    if (status.lastModified() > lastSeenTime) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("SELECTED file Name: ");
                        sb2.append(status.getUri().getPath());
                        sb2.append(" time: ");
                        sb2.append(status.getUri().getPath());
                        Log.d("StatusUtils", sb2.toString());
                        arrayList.add(status);
                    }
                }
            }
        } catch (Exception e) {
            // statuses that cannot be read are skipped
        }
        // Filtering keeps the newest-first order from getAllStatuses; this sort enforces it again.
        Collections.sort(arrayList, NewestFirstDocumentComparator.instance);
        return arrayList;
    }

    /**
     * Gathers status files from every known app folder into one list, sorted newest first. Folders
     * that do not exist are skipped.
     */
    public final ArrayList<DocumentFile> getAllStatuses(Activity activity) {
        ArrayList<File> arrayList = new ArrayList<>();
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses");
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (file2 != null) {
                        String absolutePath = file2.getAbsolutePath();
                        if (!absolutePath.endsWith(".nomedia")) {
                            arrayList.add(file2);
                        }
                    }
                }
            }
        }
        File file3 = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp Business/Media/.Statuses");
        if (file3.exists()) {
            File[] listFiles2 = file3.listFiles();
            for (File file4 : listFiles2 != null ? listFiles2 : new File[0]) {
                if (file4 != null) {
                    String absolutePath2 = file4.getAbsolutePath();
                    if (!absolutePath2.endsWith(".nomedia")) {
                        arrayList.add(file4);
                    }
                }
            }
        }
        // Scan order does not matter, because everything is sorted at the end.
        addScopedStorageFiles(arrayList);
        // Absolute paths under user 999, not under the current external storage root.
        File file5 = new File("/storage/emulated/999/WhatsApp Business/Media/.Statuses");
        if (file5.exists()) {
            File[] listFiles3 = file5.listFiles();
            for (File file6 : listFiles3 != null ? listFiles3 : new File[0]) {
                if (file6 != null) {
                    String absolutePath3 = file6.getAbsolutePath();
                    if (!absolutePath3.endsWith(".nomedia")) {
                        arrayList.add(file6);
                    }
                }
            }
        }
        File file7 = new File("/storage/emulated/999/WhatsApp/Media/.Statuses");
        if (file7.exists()) {
            File[] listFiles4 = file7.listFiles();
            for (File file8 : listFiles4 != null ? listFiles4 : new File[0]) {
                if (file8 != null) {
                    String absolutePath4 = file8.getAbsolutePath();
                    if (!absolutePath4.endsWith(".nomedia")) {
                        arrayList.add(file8);
                    }
                }
            }
        }
        File file9 = new File(Environment.getExternalStorageDirectory().toString() + "/GBWhatsApp/Media/.Statuses");
        if (file9.exists()) {
            File[] listFiles5 = file9.listFiles();
            for (File file10 : listFiles5 != null ? listFiles5 : new File[0]) {
                if (file10 != null) {
                    String absolutePath5 = file10.getAbsolutePath();
                    if (!absolutePath5.endsWith(".nomedia")) {
                        arrayList.add(file10);
                    }
                }
            }
        }
        // The sort is done on File and then converted, so the DocumentFile list keeps the same
        // order.
        Collections.sort(arrayList, NewestFirstFileComparator.instance);
        ArrayList<DocumentFile> arrayList2 = new ArrayList<>();
        for (File file11 : arrayList) {
            arrayList2.add(DocumentFile.fromFile(file11));
        }
        return arrayList2;
    }
}
