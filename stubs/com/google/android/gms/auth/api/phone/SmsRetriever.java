// Stand-in for the SMS Retriever API (com.google.android.gms.auth.api.phone.SmsRetriever): the
// retriever starts, and no SMS ever arrives.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
    /** The permission a sender of the SMS_RETRIEVED broadcast holds (Play services itself). */
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
