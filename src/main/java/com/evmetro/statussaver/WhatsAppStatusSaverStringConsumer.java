package com.evmetro.statussaver;

/**
 * Passes each emitted value, cast to String, to the activity's selected-app change handler.
 */
public final class WhatsAppStatusSaverStringConsumer implements io.reactivex.functions.Consumer {
    public final WhatsAppStatusSaverActivity activity;

    public WhatsAppStatusSaverStringConsumer(WhatsAppStatusSaverActivity whatsAppStatusSaverActivity) {
        this.activity = whatsAppStatusSaverActivity;
    }

    @Override
    public final void accept(Object s) {
        this.activity.changeSelectedApp((String) s);
    }
}
