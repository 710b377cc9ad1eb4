/*
 * Routes a selected media type code to the matching capture or picker action on the chrome
 * handler's fragment.
 */
package com.evmetro.whatsweb;

import app.home.WhatsWebFragment;

public class GalleryOptionRouter implements MediaSourceListener {
    final WhatsWebFragment.WebChromeHandler outer;

    public GalleryOptionRouter(WhatsWebFragment.WebChromeHandler outer) {
        this.outer = outer;
    }

    /**
     * Codes 1 to 5 call, in order, the permission check and capture, video capture, audio
     * recording, the gallery picker and the media picker. Any other code, such as 0 or 6, does
     * nothing.
     */
    @Override
    public void selectMediaType(int selectedMediaType) {
        if (selectedMediaType == 1) {
            outer.getFragment().checkPermissionsAndCapture();
            return;
        }
        if (selectedMediaType == 2) {
            outer.getFragment().startVideoCapture();
            return;
        }
        if (selectedMediaType == 3) {
            outer.getFragment().startAudioRecording();
        } else if (selectedMediaType == 4) {
            outer.getFragment().openGalleryPicker();
        } else if (selectedMediaType == 5) {
            outer.getFragment().openMediaPicker();
        }
    }
}
