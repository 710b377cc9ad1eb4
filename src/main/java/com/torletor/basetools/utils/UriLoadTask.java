package com.torletor.basetools.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

import app.share.ShareHelper;

/**
 * Turns views into shareable images: each laid-out view is drawn into a bitmap (on the main
 * thread, before the task starts), the bitmaps are saved off the main thread, and the callback
 * hears the Uris of those that were saved.
 */
public class UriLoadTask {

    public interface Callback {
        void onUrisLoaded(ArrayList<Uri> uris);
    }

    private final Activity activity;
    private final Callback callback;
    private final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public UriLoadTask(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Draws the views now; views not laid out yet (zero size) are left out. */
    public UriLoadTask execute(View... views) {
        for (View view : views) {
            if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                continue;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            bitmaps.add(bitmap);
        }
        new SaveTask().execute();
        return this;
    }

    private class SaveTask extends AsyncTask<Void, Void, ArrayList<Uri>> {
        @Override
        protected ArrayList<Uri> doInBackground(Void... voids) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (Bitmap bitmap : bitmaps) {
                Uri uri = ShareHelper.saveBitmapToUri(activity, bitmap);
                if (uri != null) {
                    uris.add(uri);
                }
            }
            return uris;
        }

        @Override
        protected void onPostExecute(ArrayList<Uri> uris) {
            callback.onUrisLoaded(uris);
        }
    }
}
