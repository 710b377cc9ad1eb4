/*
 * Starts a background status load and holds static state that every instance shares: a Uri list
 * and a filter name. loadStatuses empties the Uri list and runs StatusLoaderCallable on an I/O
 * thread. It then delivers the result on the main thread to StatusListLoadedConsumer, and the
 * error consumer drops any failure.
 */
package com.evmetro.statussaver;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StatusLoader {
    public static final StatusStore Companion = new StatusStore(null);
    private static String filterName = "";
    private static final ArrayList<Uri> uris = new ArrayList<>();
    private final StatusCallback callback;

    public StatusLoader(StatusCallback callback) {
        this.callback = callback;
    }


    public final void loadStatuses(Activity activity) {
        try {
            // The list is emptied before each load so that readers of getUris see nothing left
            // from an earlier call.
            uris.clear();
            Single.fromCallable(new StatusLoaderCallable(activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StatusListLoadedConsumer<>(this, activity), ErrorIgnoringConsumer.instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the live static list rather than a copy, so callers also see later clears.
     */
    public static final ArrayList getUris() {
        return uris;
    }

    public static final String getFilterName() {
        return filterName;
    }

    public static final StatusCallback getCallback(StatusLoader loader) {
        return loader.callback;
    }

    public static final void setFilterName(String name) {
        filterName = name;
    }
}
