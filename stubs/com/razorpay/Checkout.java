// Stand-in for the Razorpay Checkout SDK (com.razorpay.Checkout). No payment can be made here:
// opening checkout always reports an error to the activity's PaymentResultListener.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int NETWORK_ERROR = 2;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
    }

    public void setImage(int drawableRes) {
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener) {
            new Handler(Looper.getMainLooper()).post(() -> ((PaymentResultListener) activity)
                    .onPaymentError(NETWORK_ERROR, "Payment could not be started: the payment service is unreachable."));
        }
    }
}
