package com.evmetro.statussaver;

/**
 * Passes each emitted value, cast to String, to the status page's selected-app change handler.
 */
public final class WhatsAppStatusSaverStringConsumer implements io.reactivex.functions.Consumer {
    public final app.status2.StatusFragment fragment;

    public WhatsAppStatusSaverStringConsumer(app.status2.StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object appName) {
        this.fragment.changeSelectedApp((String) appName);
    }
}
