package com.evmetro.statussaver;

/**
 * Passes each emitted value, cast to String, to the activity's selected-app change handler.
 */
public final class WhatsAppStatusSaverStringConsumer implements f.c.p.c {
    public final WhatsAppStatusSaverActivity activity;

    public WhatsAppStatusSaverStringConsumer(WhatsAppStatusSaverActivity whatsAppStatusSaverActivity) {
        this.activity = whatsAppStatusSaverActivity;
    }

    @Override
    public final void b(Object s) {
        this.activity.changeSelectedApp((String) s);
    }
}
