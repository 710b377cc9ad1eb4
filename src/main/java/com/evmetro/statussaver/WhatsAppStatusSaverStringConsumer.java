package com.evmetro.statussaver;

/**
 * Passes each emitted value, cast to String, to the status page's selected-app change handler.
 */
public final class WhatsAppStatusSaverStringConsumer implements io.reactivex.functions.Consumer {
    public final app.status2.StatusFragment activity;

    public WhatsAppStatusSaverStringConsumer(app.status2.StatusFragment whatsAppStatusSaverActivity) {
        this.activity = whatsAppStatusSaverActivity;
    }

    @Override
    public final void accept(Object s) {
        this.activity.changeSelectedApp((String) s);
    }
}
