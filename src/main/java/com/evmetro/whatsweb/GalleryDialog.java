/*
 * Bottom sheet that offers five media sources. Tapping one closes the sheet and reports the choice
 * to the listener as a number: 1 camera, 2 camcorder, 3 sound recorder, 4 gallery, 5 documents.
 * The option views are wired to onViewClicked by GalleryDialog_ViewBinding during onCreate.
 */
package com.evmetro.whatsweb;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmetro.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class GalleryDialog extends BottomSheetDialog {
    MediaSourceListener listener;

    public GalleryDialog(Context context, MediaSourceListener listener) {
        super(context, R.style.progressDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gallery);
        ButterKnife.bind(this);
    }

    @OnClick
    public void onViewClicked(View view) {
        // dismiss runs before the listener is called, so the sheet closes even for ids not handled
        // in the switch.
        dismiss();
        switch (view.getId()) {
            case R.id.cameraLayout:
                this.listener.selectMediaType(1);
                return;
            case R.id.camcorderLayout:
                this.listener.selectMediaType(2);
                return;
            case R.id.soundrecorderLayout:
                this.listener.selectMediaType(3);
                return;
            case R.id.galleryLayout:
                this.listener.selectMediaType(4);
                return;
            case R.id.documentsLayout:
                this.listener.selectMediaType(5);
                return;
            default:
                return;
        }
    }
}
