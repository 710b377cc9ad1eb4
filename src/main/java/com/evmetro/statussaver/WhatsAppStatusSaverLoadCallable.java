package com.evmetro.statussaver;

import java.util.concurrent.Callable;

/**
 * Returns the status page's selected app (StatusFragment of WhatsAppStatusSaverActivity) when
 * called, so the lookup can be scheduled as a task.
 */
public final class WhatsAppStatusSaverLoadCallable implements Callable {
    public final app.status2.StatusFragment fragment;

    public WhatsAppStatusSaverLoadCallable(app.status2.StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        return this.fragment.getSelectedApp();
    }
}
