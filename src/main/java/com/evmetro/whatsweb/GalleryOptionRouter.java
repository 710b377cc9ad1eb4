package com.evmetro.whatsweb;

/**
 * Maps GalleryDialog's option codes to the activity's capture and picker actions.
 */
class GalleryOptionRouter implements GalleryOptionListener {
    final WhatsWebViewActivity.FileChooserChromeClient outer;

    GalleryOptionRouter(WhatsWebViewActivity.FileChooserChromeClient outer) {
        this.outer = outer;
    }

    @Override // com.evmetro.whatsweb.GalleryOptionListener
    public void onOptionSelected(int selectedMediaType) {
        // Codes 1 and 2 return early and 3 to 5 form an else-if chain. Any other code does
        // nothing.
        if (selectedMediaType == 1) {
            outer.activity.captureImage();
            return;
        }
        if (selectedMediaType == 2) {
            outer.activity.captureVideo();
            return;
        }
        if (selectedMediaType == 3) {
            outer.activity.recordAudio();
        } else if (selectedMediaType == 4) {
            outer.activity.openMediaChooser();
        } else if (selectedMediaType == 5) {
            outer.activity.openMediaPicker();
        }
    }
}
