/*
 * Pairs a File fixed at construction with the Boolean that an Rx stream later emits. It passes
 * both to the activity's openFolderCallback.
 */
package com.evmetro.statussaver;

import java.io.File;

public final class FileResultConsumer implements io.reactivex.functions.Consumer {
    public final StatusSaverActivity activity;
    public final File file;

    public FileResultConsumer(StatusSaverActivity statusSaverActivity, File file) {
        this.activity = statusSaverActivity;
        this.file = file;
    }

    @Override
    public final void accept(Object o) {
        this.activity.openFolderCallback(this.file, (Boolean) o);
    }
}
