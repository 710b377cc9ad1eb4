/*
 * Renders views to bitmaps on a background thread and saves each through AppUtils to get shareable
 * URIs, while a modal spinner dialog covers the wait. onPreExecute builds and shows the dialog,
 * doInBackground does the rendering and saving, and onPostExecute dismisses the dialog and hands
 * the list to the callback.
 */
package app.util2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

public class ViewUriTask extends AsyncTask<View, String, ArrayList<Uri>> {
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it is always set before it is
     * read.
     */
    private ProgressDialog progressDialog;
    Activity activity;
    UriListCallback callback;

    public ViewUriTask(Activity activity, UriListCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    protected void onProgressUpdate(String... values) {
    }

    @Override
    protected ArrayList<Uri> doInBackground(View... views) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < views.length; i++) {
            // Views whose save returns null are left out, so the list may be shorter than the
            // views passed, or empty.
            Uri uri = AppUtils.saveBitmapForShare(activity, AppUtils.viewToBitmap(views[i]));
            if (uri != null) {
                uris.add(uri);
            }
        }
        return uris;
    }


    @Override
    protected void onPostExecute(ArrayList<Uri> uriArrayList) {
        // The dialog is touched only while the activity is still alive; the callback runs either
        // way.
        if (activity != null && !activity.isFinishing())
            progressDialog.dismiss();
        if (callback != null)
            callback.onUrisReady(uriArrayList);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();


        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Initializing...");
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);

        if (activity != null && !activity.isFinishing())
            progressDialog.show();
    }


    public interface UriListCallback {
        void onUrisReady(ArrayList<Uri> uris);
    }
}
