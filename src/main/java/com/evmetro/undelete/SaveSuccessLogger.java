/*
 * Shared completion action that logs "Saved message" under its own tag once a save completes.
 */
package com.evmetro.undelete;

import android.util.Log;

final class SaveSuccessLogger implements io.reactivex.functions.Action {
    public static final SaveSuccessLogger INSTANCE = new SaveSuccessLogger();

    @Override
    public final void run() {
        Log.d("WhatsappNotification", "Saved message");
    }
}
