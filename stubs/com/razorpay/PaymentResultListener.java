// Stand-in for the Razorpay Checkout SDK (com.razorpay.PaymentResultListener).
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
