// Stand-in for the Pix image picker (com.fxn.pix.Pix). There is no camera or gallery picker here:
// start() opens nothing, so no result comes back to the caller.
package com.fxn.pix;

import android.app.Activity;

public final class Pix {
    /** The result extra: the picked images' paths (ArrayList<String>). */
    public static final String IMAGE_RESULTS = "image_results";

    private Pix() {
    }

    public static void start(Activity context, Options options) {
    }
}
