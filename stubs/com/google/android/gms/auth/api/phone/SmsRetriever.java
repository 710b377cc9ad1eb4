// Stand-in for the SMS Retriever API (com.google.android.gms.auth.api.phone.SmsRetriever): the
// retriever starts, and no SMS ever arrives.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
