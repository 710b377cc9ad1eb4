/*
 * Completion action that only writes a debug log line; it holds no state, so one shared instance
 * sits in INSTANCE.
 */
package com.evmetro.undelete;

import android.util.Log;

final class SavedMessageLogger implements io.reactivex.functions.Action
{

  @Override
  public final void run() {
    Log.d("WhatsappNotification", "Saved message");
  }

  public static final SavedMessageLogger INSTANCE = new SavedMessageLogger();

  SavedMessageLogger() {
  }
}
