// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** How long a request takes to come back empty. */
    static final long ROUND_TRIP_MS = 1000;

    private AdRequest() {
    }

    /**
     * No ad network is reachable from here, so every request ends in "no fill", one round trip
     * after it was made. Not a member of the real class: the stand-ins' shared way to answer.
     */
    public static void answerNoFill(NoFillCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onNoFill(
                new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")), ROUND_TRIP_MS);
    }

    /** Not a member of the real class: see answerNoFill. */
    public interface NoFillCallback {
        void onNoFill(LoadAdError error);
    }

    public static class Builder {
        /** Test devices get test ads from the real SDK; here every request goes unfilled anyway. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
