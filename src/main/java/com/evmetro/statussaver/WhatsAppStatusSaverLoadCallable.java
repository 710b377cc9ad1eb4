package com.evmetro.statussaver;

import java.util.concurrent.Callable;

/**
 * Returns the activity's currently selected app when called, so the lookup can be scheduled as a
 * task.
 */
public final class WhatsAppStatusSaverLoadCallable implements Callable {
    public final WhatsAppStatusSaverActivity activity;

    public WhatsAppStatusSaverLoadCallable(WhatsAppStatusSaverActivity whatsAppStatusSaverActivity) {
        this.activity = whatsAppStatusSaverActivity;
    }

    @Override
    public final Object call() {
        return this.activity.getSelectedApp();
    }
}
