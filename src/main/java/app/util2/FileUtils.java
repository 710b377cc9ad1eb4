/*
 * Gathers file helpers: copying content URIs into the cache folder, deleting files with a Storage
 * Access Framework fallback on secondary storage volumes, naming photo and video files, and
 * exporting or importing the SQLite database together with its -shm and -wal companions. Deletion
 * on removable volumes goes through isInStorageRoot and findMediaFile, which map a java.io path
 * onto the document tree whose URI is kept in default shared preferences under "URI". Database
 * export and import share one backup folder on Android versions below Q and report each outcome
 * with a toast through AppUtils.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.util.Log;

import app.feedback.ImportCallback;
import androidx.documentfile.provider.DocumentFile;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileUtils {


    /**
     * Copies in 4 KB chunks until read returns -1 and returns the byte count; neither stream is
     * closed here, so the caller owns both.
     */
    private static long copyStream(InputStream toCopy, OutputStream out)
            throws IOException {
        {
            byte[] buf = new byte[1024 * 4];
            long total = 0;
            int n = toCopy.read(buf);
            while (-1 != n) {
                out.write(buf, 0, n);
                total += n;
                n = toCopy.read(buf);
            }
            return total;
        }
    }

    /**
     * Swallows close failures so it can run in finally blocks after a stream was already closed
     * normally; closing an already closed Closeable has no effect.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Deletes depth-first: a directory's children go first so the final delete sees an empty
     * directory. Child results are ignored, so the return value reflects only the top-level
     * delete, and a path that does not exist returns false.
     */
    public static boolean deleteFile(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    deleteFile(new File(file, children[i]));
                }
            } else {
                return file.delete();
            }
        }
        return file.delete();
    }

    /**
     * A null file counts as deleted. A plain delete is tried first; if it fails and the file lies
     * on a secondary storage volume, the document-tree entry is deleted instead; otherwise success
     * just means the file is no longer there.
     */
    public static boolean deleteFileSafely(File saveFile, Context context) {
        if (saveFile == null)
            return true;
        if (saveFile.delete())
            return true;
        if (isInStorageRoot(saveFile, context)) {
            // With isFolder false, findMediaFile creates a missing last segment as a file, so this
            // lookup can create an entry before deleting it.
            DocumentFile mediaFile = findMediaFile(saveFile, false, context);
            return mediaFile != null && mediaFile.delete();
        } else {
            Log.d("FileUtil", "file Name: " + saveFile.getAbsolutePath() + "  , deleted: " + saveFile.exists());
            return !saveFile.exists();
        }
    }

    /**
     * Treats the document URI's path as a filesystem path, which names a real file only when the
     * DocumentFile wraps a file-scheme URI.
     */
    public static boolean deleteMediaFile(DocumentFile oldStatusFile) {
        File imagePath = new File(oldStatusFile.getUri().getPath());
        return FileUtils.deleteFile(imagePath);
    }

    /**
     * Copies the URI's content into the cache directory under its display name with a wt_file_
     * prefix and returns that file; a failure to open the input propagates to the caller.
     */
    public static File copyUriToTempFile(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        FileOutputStream out = null;
        try {
            // The fixed prefix also keeps the temp-file prefix at least three characters long,
            // which File.createTempFile requires. Example: photo.jpg becomes wt_file_photo.jpg,
            // split into wt_file_photo and .jpg.
            String displayName = "wt_file_" + getDisplayName(context, uri);
            String pair[] = splitExtension(displayName);

            File tempFile;
            // In the cache folder (Android's temp folder), a root of the app's FileProvider.
            tempFile = File.createTempFile(pair[0], pair[1], context.getCacheDir());
            // createTempFile inserts random characters into the name, so the file is renamed to
            // the exact display name, replacing any earlier file with that name.
            tempFile = renameWithName(tempFile, displayName);
            tempFile.deleteOnExit();

            try {
                out = new FileOutputStream(tempFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // A null stream from the resolver leaves the temp file empty.
            if (inputStream != null) {
                copyStream(inputStream, out);
                inputStream.close();
            }

            if (out != null) {
                out.close();
            }

            return tempFile;
        } finally {
            // Closes again in case copying threw; after the explicit closes above these calls have
            // no effect.
            closeQuietly(inputStream);
            closeQuietly(out);
        }
    }

    /**
     * Maps a java.io File to a DocumentFile in the tree the user granted, whose URI is stored in
     * default shared preferences under URI. The path relative to the volume root is walked segment
     * by segment from the tree's top, so the stored tree must be that volume's root. Missing
     * segments are created: directories for every segment but the last, and the last as a
     * directory when isFolder is set or as a file with MIME type image otherwise. Returns null
     * when the file is on no known volume, its path cannot be resolved, or no tree URI is stored.
     */
    public static DocumentFile findMediaFile(File f, boolean isFolder, Context context) {
        String storageRoot = findStorageRoot(f, context);
        if (storageRoot == null) {
            return null;
        }

        boolean isRoot;
        String path = null;
        String folderRoot = null;
        try {
            path = f.getCanonicalPath();
            folderRoot = storageRoot;
            isRoot = folderRoot.equals(path);
            // Skip root of storage
            if (!isRoot) {
                // Strips the root and its separator. Example: root /storage/AB12-CD34 and file
                // /storage/AB12-CD34/Pictures/a.jpg leave Pictures/a.jpg, split below into
                // Pictures and a.jpg.
                path = path.substring(folderRoot.length() + 1);
            }
        } catch (IOException e) {
            return null;
        } catch (Exception e) {
            // Any other failure falls back to treating the file as the root, so the tree itself is
            // returned.
            isRoot = true;
        }

        String stringUri = PreferenceManager.getDefaultSharedPreferences(context).getString("URI", null);

        Uri pickedUri = null;
        if (stringUri != null) {
            pickedUri = Uri.parse(stringUri);
        }
        if (pickedUri == null) {
            return null;
        }
        DocumentFile mediaFile = DocumentFile.fromTreeUri(context, pickedUri);
        if (isRoot) {
            return mediaFile;
        }

        String relativePaths[] = path.split("\\/");
        for (int i = 0; i < relativePaths.length; i++) {
            // findFile matches by display name within the current directory only.
            DocumentFile child = mediaFile.findFile(relativePaths[i]);
            if (child == null) {
                if (i < relativePaths.length - 1 || isFolder) { // Its a folder
                    mediaFile = mediaFile.createDirectory(relativePaths[i]);
                } else {
                    mediaFile = mediaFile.createFile("image", relativePaths[i]);
                }
            } else {
                mediaFile = child;
            }
        }

        return mediaFile;
    }

    /**
     * Returns the first volume root that prefixes the file's canonical path, or null when none
     * does; a canonicalisation failure also gives null.
     */
    private static String findStorageRoot(File file, Context context) {
        String[] storageFolders = getStorageRoots(context);
        for (int i = 0; i < storageFolders.length; ++i) {
            try {
                if (file.getCanonicalPath().startsWith(storageFolders[i])) {
                    return storageFolders[i];
                }
            } catch (IOException ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * Lists roots of secondary external volumes only: the primary app files directory is skipped
     * by comparing each entry with getExternalFilesDir. Each root is the part of the path before
     * /Android/data, so a directory such as /storage/AB12-CD34/Android/data followed by the app's
     * package folder yields /storage/AB12-CD34, canonicalised when possible.
     */
    private static String[] getStorageRoots(Context context) {
        List<String> storageFolders = new ArrayList<String>();

        for (File file : context.getExternalFilesDirs("external")) {
            // Entries can be null when a volume is unavailable, hence the check.
            if (file != null && !file.equals(context.getExternalFilesDir("external"))) {
                int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (index < 0) {
                    Log.w("FileUtil", "Unexpected external file dir: " + file.getAbsolutePath());
                } else {
                    String path = file.getAbsolutePath().substring(0, index);
                    try {
                        path = new File(path).getCanonicalPath();
                    } catch (IOException e) {
                        // Keep non-canonical path.
                    }
                    storageFolders.add(path);
                }
            }
        }

        // With no secondary volume found a fixed fallback root is used, so the returned array is
        // never empty.
        if (storageFolders.isEmpty()) {
            storageFolders.add("/storage/sdcard1");
        }

        return storageFolders.toArray(new String[0]);
    }

    /**
     * For content URIs asks the provider for OpenableColumns.DISPLAY_NAME; any failure, a missing
     * row or a null name falls back to the text after the last separator of the URI path, so
     * /docs/report.pdf gives report.pdf.
     */
    private static String getDisplayName(Context context, Uri uri) {
        String displayName = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        if (displayName == null) {
            displayName = uri.getPath();
            int cut = displayName.lastIndexOf(File.separator);
            if (cut != -1) {
                displayName = displayName.substring(cut + 1);
            }
        }
        return displayName;
    }

    /** Where a WhatsWeb photo (camera capture or download) is written: Allin1/WebChat on external storage. */
    public static String getImageFilePath() {
        return Environment.getExternalStorageDirectory().getPath() + "/Allin1/WebChat/" + generateImageName();
    }

    /**
     * Names differ only by the current time in milliseconds, so two calls within the same
     * millisecond yield the same name.
     */
    public static String generateImageName() {
        return ("MsgKit_WebChat" + String.valueOf(System.currentTimeMillis()) + ".jpg");
    }


    /**
     * Names the file VID_ plus a local timestamp in the pattern yyyyMMdd_HHmmss and .mp4, so calls
     * within one second share a name. Uses a fixed folder on external storage when it is mounted,
     * creating the folder first, and the app's internal files directory otherwise; the video file
     * itself is not created.
     */
    public static File createVideoFile(Context context) {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(
                new Date());
        String vidFileName = "VID_" + timeStamp + ".mp4";
        File videoFile = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            new File(Environment.getExternalStorageDirectory()
                    + "/Allin1/WebChat/").mkdirs();
            videoFile = new File(Environment.getExternalStorageDirectory()
                    + "/Allin1/WebChat/", vidFileName);
        } else {
            videoFile = new File(context.getFilesDir(), vidFileName);
        }
        return videoFile;
    }

    /**
     * True when the file lies under one of the secondary volume roots from getStorageRoots.
     */
    public static boolean isInStorageRoot(File file, Context context) {
        String storageRoot = findStorageRoot(file, context);
        return storageRoot != null;
    }

    /**
     * Returns a File for displayName in the same directory. When that differs from the input, an
     * existing file of that name is deleted first so the rename can take its place. The returned
     * path is the target name whether or not renameTo succeeded.
     */
    private static File renameWithName(File file, String displayName) {
        File tempFile = new File(file.getParent(), displayName);
        if (!tempFile.equals(file)) {
            if (tempFile.exists()) {
                if (tempFile.delete()) {
                    Log.d("FileUtil", "Delete old " + displayName + " file");
                }
            }
            if (file.renameTo(tempFile)) {
                Log.d("FileUtil", "Rename file to " + displayName);
            }
        }
        return tempFile;
    }

    /**
     * Splits at the last dot and keeps the dot with the extension: archive.tar.gz gives
     * archive.tar and .gz; a name with no dot gives an empty extension.
     */
    private static String[] splitExtension(String displayName) {
        String name;
        String ext;
        int dotIndex = displayName.lastIndexOf(".");
        if (dotIndex != -1) {
            name = displayName.substring(0, dotIndex);
            ext = displayName.substring(dotIndex);
        } else {
            name = displayName;
            ext = "";
        }
        return new String[]{name, ext};
    }

    /** Copies one database file; both streams are closed whether or not the copy succeeds. */
    private static void copyDatabaseFile(File source, File target) throws IOException {
        FileInputStream fis = new FileInputStream(source);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(target);
            // The target is truncated when opened, then the whole source is copied in one channel
            // transfer starting at position 0.
            fos.getChannel().transferFrom(fis.getChannel(), 0, fis.getChannel().size());
        } finally {
            // Closing the streams
            fis.close();
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Copies the main database file and its -shm and -wal companions into a backup folder, showing
     * a toast per file, so up to three toasts. A missing file is reported and skipped; an
     * IOException stops the loop, is logged, and makes the method return false. True is returned
     * even when some files were missing.
     */
    public boolean exportDatabase(Context context) throws IOException {
        try {
            String[] databaseNames = {"wt_chat_database.db", "wt_chat_database.db-shm", "wt_chat_database.db-wal"};

            // Below Android Q the backup folder sits at the external storage root; from Q on it is
            // a subfolder of the public Downloads directory.
            if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT) {
                File backupFolder = new File(Environment.getExternalStorageDirectory().getPath() + "/MsgKit");
                if (!backupFolder.exists()) {
                    backupFolder.mkdirs();
                }

                for (int i = 0; i < 3; i++) {
                    String databaseName = databaseNames[i];
                    File backupFile = new File(backupFolder, databaseName);
                    File databaseFile = context.getDatabasePath(databaseName);

                    if (databaseFile.exists()) {
                        copyDatabaseFile(databaseFile, backupFile);
                        Log.i("Database successfully", " copied to download folder");
                        AppUtils.showToast(context, "Database successfully Export");
                    } else {
                        Log.i("Copying Database", " fail, database not found");
                        AppUtils.showToast(context, "fail, database not found");
                    }
                }
            } else {
                File backupFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/MsgKit").getPath());
                if (!backupFolder.exists()) {
                    backupFolder.mkdirs();
                }

                for (int i = 0; i < 3; i++) {
                    String databaseName = databaseNames[i];
                    File backupFile = new File(backupFolder, databaseName);
                    File databaseFile = context.getDatabasePath(databaseName);

                    if (databaseFile.exists()) {
                        copyDatabaseFile(databaseFile, backupFile);

                        Log.i("Database successfully", " copied to download folder");
                        AppUtils.showToast(context, "Database successfully Export");
                    } else {
                        Log.i("Copying Database", " fail, database not found");
                        AppUtils.showToast(context, "fail, database not found");
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Log.d("Copying Database", "fail, reason:", e);
        }
        return false;
    }

    /**
     * Overwrites the database file dbName with the bytes behind dbUri. The success toast and the
     * callback happen only when the whole copy and the closes complete; an IOException shows a
     * failure toast instead.
     */
    void importDatabaseFile(Context context, Uri dbUri, String dbName, ImportCallback importCallback) {

        Log.i("FileUtil", "copyDbFile: " + dbUri);
        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            myInput = context.getContentResolver().openInputStream(dbUri);
            Log.i("FileUtil", "copyDbFileInput: " + myInput);
            String outFileName = context.getDatabasePath(dbName).getAbsolutePath();
            Log.i("FileUtil", "copyDbFileInput: " + myInput);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.i("FileUtil", "copyDbFileOutputFile: " + outFileName);
                myOutput = Files.newOutputStream(Paths.get(outFileName));
                Log.i("FileUtil", "copyDbFileOutputFile1: " + myOutput);
            } else
                myOutput = new FileOutputStream(outFileName);

            byte[] buffer = new byte[1024];
            int length;
            // A null input stream makes the read expression 0, so the loop body never runs.
            while ((length = myInput != null ? myInput.read(buffer) : 0) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
            myOutput.close();
            myInput.close();

            AppUtils.showToast(context, "Successfully imported");
            importCallback.onImportComplete();

        } catch (IOException e) {
            Log.i("FileUtil", "copyDbFileException: " + e.getMessage());
            AppUtils.showToast(context, "Import failed");
        } finally {
            closeQuietly(myOutput);
            closeQuietly(myInput);
        }

    }

    /**
     * Restores the three database files. Below Android Q it ignores uris and reads from the folder
     * exportDatabase writes to, showing a toast per file and calling onImportComplete for each
     * file found, so the callback can fire up to three times. From Q on, the i-th URI is written
     * to the i-th database name, so URIs must come in main, -shm, -wal order; a fourth URI
     * overruns the names array and ends in the catch below.
     */
    public void importDatabase(Context context, ArrayList<Uri> uris, ImportCallback importCallback) {
        try {
            String[] databaseNames = {"wt_chat_database.db", "wt_chat_database.db-shm", "wt_chat_database.db-wal"};

            String message = "";

            if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT) {
                File backupFolder = new File(Environment.getExternalStorageDirectory().getPath() + "/MsgKit");

                for (int i = 0; i < 3; i++) {
                    String databaseName = databaseNames[i];
                    File backupFile = new File(backupFolder, databaseName);

                    if (backupFile.exists()) {
                        InputStream myInput = new DataInputStream(new FileInputStream(backupFile));
                        OutputStream myOutput = null;
                        try {
                            String outFileName = context.getDatabasePath(databaseName).getAbsolutePath();
                            myOutput = new FileOutputStream(outFileName);
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = myInput.read(buffer)) > 0) {
                                myOutput.write(buffer, 0, length);
                            }
                            myOutput.flush();
                            myOutput.close();
                            myInput.close();
                        } finally {
                            closeQuietly(myOutput);
                            closeQuietly(myInput);
                        }
                        message = "Successfully imported";
                        importCallback.onImportComplete();
                    } else {
                        message = "Imported file is Missing!";
                    }

                    AppUtils.showToast(context, message);
                }
            } else {
                Log.i("FileUtil", "importDb: size->" + uris.size());
                for (int i = 0; i < uris.size(); i++) {
                    importDatabaseFile(context, uris.get(i), databaseNames[i], importCallback);
                }
                Log.i("FileUtil", "importDb1: size->" + uris.size());
            }
        } catch (Exception e) {
            // Any exception, including one from a single file, skips the remaining files and shows
            // one failure toast.
            e.printStackTrace();
            AppUtils.showToast(context, "Import failed");
            Log.d("WORKING_STOP", e.getMessage());
        }
    }

    // The names the FileUtil callers used.

    /** copyUriToTempFile, or null when the copy fails. */
    public static File copyUriToFile(Context context, Uri uri) {
        try {
            return copyUriToTempFile(context, uri);
        } catch (IOException e) {
            Log.d("FileUtil", "copyUriToFile failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Same behaviour as deleteFileSafely, including true for a null file.
     */
    public static boolean deleteWithFallback(File file, Context context) {
        return deleteFileSafely(file, context);
    }

    /**
     * Null counts as not deleted, unlike deleteFileSafely.
     */
    public static boolean deleteDocument(DocumentFile file) {
        return file != null && file.delete();
    }
}
