package com.torletor.basetools.ui.activity;

/**
 * Leaves the payment confirmation for the home screen once its animation has played.
 */
final class PaymentSuccessRunnable implements Runnable {
    private final PaymentSuccessActivity activity;

    PaymentSuccessRunnable(PaymentSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PaymentSuccessActivity.navigateToHome(activity);
    }
}
