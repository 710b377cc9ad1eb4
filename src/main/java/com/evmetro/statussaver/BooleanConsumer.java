package com.evmetro.statussaver;

/**
 * Forwards a Boolean result to reloadDefaultFolderCallback.
 */
public final class BooleanConsumer implements f.c.p.c {
    public final StatusSaverActivity activity;

    public BooleanConsumer(StatusSaverActivity statusSaverActivity) {
        this.activity = statusSaverActivity;
    }

    @Override
    public final void b(Object o) {
        this.activity.reloadDefaultFolderCallback((Boolean) o);
    }
}
