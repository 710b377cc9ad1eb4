// Stand-in for the Truecaller SDK (com.truecaller.android.sdk.TruecallerSDK), under the
// com.obromex.android.sdk name the app uses. The app never starts its verification flow, so a
// result handed back to it is not the SDK's: nothing is verified.
package com.obromex.android.sdk;

import android.content.Intent;

import android.app.Activity;

public final class TruecallerSDK {
    private static final TruecallerSDK INSTANCE = new TruecallerSDK();

    private TruecallerSDK() {
    }

    public static TruecallerSDK getInstance() {
        return INSTANCE;
    }

    /** Returns whether the SDK consumed the result: never, since it started no flow. */
    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
