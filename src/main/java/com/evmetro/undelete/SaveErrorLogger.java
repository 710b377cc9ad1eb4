package com.evmetro.undelete;

import android.util.Log;

final class SaveErrorLogger<T> implements g.c.p.c<Throwable> {
    public static final SaveErrorLogger INSTANCE = new SaveErrorLogger();

    @Override
    public final void b(Throwable err) {
        Log.d("WhatsAppNF", "saveMessageToDb: " + err.getMessage());
    }
}
