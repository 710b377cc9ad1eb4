/*
 * A ResultCallback that only logs a user data save outcome under the "OptionActivity" tag: the
 * boolean on result, the exception on error.
 */
package com.torletor.basetools.login;

import android.util.Log;

import com.torletor.basetools.auth.ResultCallback;

public final class UserDataSaveListener implements ResultCallback {
    UserDataSaveListener() {
    }

    @Override
    public void onResult(boolean success) {
        Log.d("OptionActivity", "onCompletion userData save Success: " + success);
    }

    @Override
    public void onError(Exception error) {
        Log.d("OptionActivity", "onError updateData: " + error);
    }
}
