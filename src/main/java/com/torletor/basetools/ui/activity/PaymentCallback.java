/*
 * Result callback that ignores both outcomes, for user-record writes where nothing follows the
 * result.
 */
package com.torletor.basetools.ui.activity;

import app.auth.ResultCallback;

public final class PaymentCallback implements ResultCallback {
    PaymentCallback() {
    }

    @Override
    public void onResult(boolean success) {
    }

    @Override
    public void onError(Exception error) {
    }
}
