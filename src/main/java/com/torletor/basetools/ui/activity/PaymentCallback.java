package com.torletor.basetools.ui.activity;

import com.torletor.basetools.auth.WriteCallback;

public final class PaymentCallback implements WriteCallback {
    PaymentCallback() {
    }

    @Override
    public void onResult(boolean success) {
    }

    @Override
    public void onError(Exception error) {
    }
}
