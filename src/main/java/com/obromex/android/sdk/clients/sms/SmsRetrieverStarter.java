/*
 * Starts the Play services SMS retriever and registers a broadcast receiver, built around the
 * caller's VerificationCallback, for the SMS_RETRIEVED action, guarded by the retriever's send
 * permission. The context is held only weakly, so once it has been collected, listenForSms does
 * nothing.
 */
package com.obromex.android.sdk.clients.sms;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.obromex.android.sdk.clients.VerificationCallback;

import java.lang.ref.WeakReference;

public class SmsRetrieverStarter {
    private final WeakReference<Context> contextRef;
    private SmsReceiver smsReceiver;

    public SmsRetrieverStarter(final Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    public void listenForSms(final VerificationCallback callback) {
        if (this.contextRef.get() != null) {
            SmsRetriever.getClient(this.contextRef.get()).startSmsRetriever();
            // Any earlier receiver is unregistered before a new one is made. An
            // IllegalArgumentException from a receiver that is no longer registered is swallowed,
            // so the new registration still goes ahead.
            if (this.smsReceiver != null) {
                try {
                    this.contextRef.get().unregisterReceiver(this.smsReceiver);
                } catch (IllegalArgumentException ignored) {
                    // already unregistered
                }
            }
            this.smsReceiver = new SmsReceiver(callback);
            // Registered only after the retriever is started; each call replaces the previous receiver.
            this.contextRef.get().registerReceiver( this.smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), SmsRetriever.SEND_PERMISSION, null);
        }
    }
}
