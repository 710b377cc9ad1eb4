/*
 * Shared error consumer that logs the failed save's message under the "WhatsAppNF" tag and does
 * nothing else.
 */
package com.evmetro.undelete;

import android.util.Log;

final class SaveErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final SaveErrorLogger INSTANCE = new SaveErrorLogger();

    @Override
    public final void accept(Throwable err) {
        Log.d("WhatsAppNF", "saveMessageToDb: " + err.getMessage());
    }
}
