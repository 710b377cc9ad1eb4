package com.evmetro.undelete;

import android.util.Log;

final class SaveSuccessLogger implements g.c.p.a {
    public static final SaveSuccessLogger INSTANCE = new SaveSuccessLogger();

    /**
     * Only logs and holds no state, so the single INSTANCE is shared.
     */
    @Override
    public final void run() {
        Log.d("WhatsappNotification", "Saved message");
    }
}
