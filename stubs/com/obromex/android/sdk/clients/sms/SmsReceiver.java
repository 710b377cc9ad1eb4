// Stand-in for the Truecaller SDK (com.truecaller.android.sdk.clients.sms.SmsReceiver), under
// the com.obromex.android.sdk name the app uses: the receiver of the retrieved SMS. The stand-in
// SMS Retriever delivers none, so it has nothing to pass on.
package com.obromex.android.sdk.clients.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obromex.android.sdk.clients.VerificationCallback;

public class SmsReceiver extends BroadcastReceiver {
    public SmsReceiver(VerificationCallback callback) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
