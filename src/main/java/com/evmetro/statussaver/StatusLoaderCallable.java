/*
 * Callable that scans for all statuses with a new StatusUtils on whichever thread runs it; its
 * result type is the list that StatusListLoadedConsumer accepts.
 */
package com.evmetro.statussaver;

import android.app.Activity;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class StatusLoaderCallable implements Callable<ArrayList<DocumentFile>> {
    final Activity activity;

    StatusLoaderCallable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final ArrayList<DocumentFile> call() {
        return new StatusUtils().getAllStatuses(this.activity);
    }
}
