/*
 * Downloads a URL into an .mp4 file under an external-storage folder on a background thread, then
 * acts on the finished file. onPreExecute picks the folder and a timestamped file name and shows a
 * progress dialog, doInBackground streams the response body into that file, and onPostExecute
 * hides the dialog and checks the result. The directory and fileName fields are shared state that
 * all three steps read, so onPreExecute must run first. A good file leads, by the action code, to
 * a choice dialog handled by FileActionListener, a share, or a WhatsApp send; a failed or short
 * file is deleted through onCancelled.
 */
package com.evmetro.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;

import app.util2.AppUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import app.util2.ProgressDialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<Void, Integer, Integer> {
    /**
     * Package-private so FileActionListener can use it as the context for intents and shares.
     */
    Activity activity;
    /**
     * 0 shows the choice dialog, 1 shares, 2 sends to WhatsApp; any other value does nothing after
     * a good download.
     */
    private int action = 0;
    private String directory;
    private String fileName;
    private String tag;
    private String url;

    public DownloadTask(Activity activity, String url, String tag, int action) {
        this.activity = activity;
        this.url = url;
        this.tag = tag;
        this.action = action;
    }

    /**
     * Downloads the url into the target file. Returns the content length (or the bytes
     * written when the length is unknown) on success,
     * the existing file's length if it is already present, or null on failure or cancel.
     */
    @Override
    protected Integer doInBackground(Void... voids) {
        // A file that already exists returns its own length, which makes the size check in
        // onPostExecute pass without any download.
        File file = new File(this.directory, this.fileName);
        if (file.exists()) {
            return (int) file.length();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        OutputStream output = null;
        InputStream input = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(this.url).openConnection());
            connection.connect();
            // getContentLength gives -1 when the server sends no length; progress is then skipped
            // and the byte count is returned instead.
            Integer contentLength = connection.getContentLength();
            input = connection.getInputStream();
            output = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            long total = 0L;
            int read;
            while ((read = input.read(buffer)) != -1) {
                // Returning null here still runs the finally block, which closes the output file
                // and disconnects.
                if (isCancelled()) {
                    input.close();
                    return null;
                }
                total += (long) read;
                if (contentLength.intValue() > 0) {
                    // Percentage in long arithmetic, e.g. 2048 of 8192 bytes gives 100 * 2048 /
                    // 8192 = 25.
                    publishProgress((int) (100L * total / contentLength.intValue()));
                }
                output.write(buffer, 0, read);
            }
            return contentLength.intValue() >= 0 ? contentLength : Integer.valueOf((int) total);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Close failures are swallowed so that disconnect below still runs.
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Integer num) {
        ProgressDialogUtils.hideProgress();
        File file = new File(this.directory, this.fileName);
        // A null result or a size mismatch, e.g. content length 8192 but only 4096 bytes on disk,
        // takes the else branch.
        if (num != null && file.length() == num.intValue()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Allow file:// URIs to be passed to other apps
                try {
                    StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int i = this.action;
            if (i == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                String[] actions = {"Play", "Share", "WhatsApp", "Delete", "Close"};
                builder.setTitle("Downloaded Successfully");
                builder.setItems(actions, new FileActionListener(this, file));
                builder.create().show();
            } else if (i == 1) {
                AppUtils.shareFile(this.activity, "", Uri.fromFile(file));
            } else if (i == 2) {
                AppUtils.shareOnWhatsApp(this.activity, Uri.fromFile(file), false);
            }
        } else {
            // Called directly to delete the incomplete file.
            onCancelled();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... numArr) {
    }

    @Override
    protected void onCancelled() {
        File file = new File(this.directory, this.fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Evaluated here on the main thread, before doInBackground reads it.
        this.directory = Environment.getExternalStorageDirectory() + "/Allin1/Instagram/";
        if (!(this.activity == null || this.url == null)) {
            ProgressDialogUtils.showProgress(this.activity);
        }
        // Gives names like WT_<tag>_<current millis>.mp4, so two runs with the same tag still get
        // different files.
        this.fileName = "WT_" + this.tag + "_" + System.currentTimeMillis() + ".mp4";
        File file = new File(this.directory);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
