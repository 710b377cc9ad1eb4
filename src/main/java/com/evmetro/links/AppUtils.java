package com.evmetro.links;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Media helpers of the status screens: saving a status to the gallery, row times, sharing files.
 */
public final class AppUtils {
    /** Saved statuses: Pictures|Movies/TalreNix/WhatsappStatus from Android 10 on, else this folder. */
    public static final String LEGACY_SAVED_FOLDER = "/Allin1/WhatsappStatus/";
    private static final String SAVED_TYPE = "WhatsappStatus";

    private AppUtils() {
    }

    /**
     * Copies file into the gallery: through MediaStore on Android 10 and later (images under
     * Pictures, videos under Movies, TalreNix/WhatsappStatus), into LEGACY_SAVED_FOLDER before.
     */
    public static Uri saveMedia(Context context, File file) throws IOException {
        boolean video = file.getName().toLowerCase().matches(".*\\.(mp4|3gp|mkv|webm)$");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            Uri collection = video ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    : MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, (video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES)
                    + File.separator + "TalreNix" + File.separator + SAVED_TYPE + File.separator);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri uri = resolver.insert(collection, values);
            if (uri == null) throw new IOException("MediaStore insert failed");
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                if (out != null) copy(in, out);
            } catch (IOException | RuntimeException e) {
                resolver.delete(uri, null, null);
                throw e;
            }
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
            return uri;
        }
        File folder = new File(Environment.getExternalStorageDirectory() + LEGACY_SAVED_FOLDER);
        if (!folder.exists() && !folder.mkdirs()) throw new IOException("Cannot create " + folder);
        File target = new File(folder, file.getName());
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
        return Uri.fromFile(target);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
    }

    /** A row's time, e.g. "09:41 PM". */
    public static String formatTime(long millis) {
        return DateFormat.format("hh:mm a", millis).toString();
    }

    /** Opens the share sheet for the files (file:// URIs are handed out through the FileProvider). */
    public static void shareFiles(Activity activity, List<Uri> uris) {
        ArrayList<Uri> shared = new ArrayList<>();
        for (Uri uri : uris) {
            if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                shared.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(uri.getPath())));
            } else {
                shared.add(uri);
            }
        }
        Intent intent = new Intent(shared.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.setType("*/*");
        if (shared.size() > 1) intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared);
        else if (!shared.isEmpty()) intent.putExtra(Intent.EXTRA_STREAM, shared.get(0));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
