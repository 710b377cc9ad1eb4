/*
 * Base activity that gathers material for a new status and hands it to PhotoEditorImageActivity.
 * showCreateOptions shows a bottom sheet whose four rows are wired to listener objects, each given
 * this activity and the sheet. The chosen results come back through onActivityResult under request
 * codes 100, 234 and 54. Picker results open the editor with the first path, and a caption opens
 * it with the text. An image URL is loaded as a bitmap that ShareBitmapTarget saves and passes on.
 * openGifCreator separately opens WebViewActivity flagged for GIF creation.
 */
package com.evmetro.ui.activity;

import com.torletor.basetools.ui.activity.BaseActivity;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.evmetro.R;
import com.evmetro.constant.BundleKey;
import com.evmetro.imageeditor.PhotoEditorImageActivity;
import app.util2.AppUtils;
import com.evmetro.webview.WebViewActivity;
import com.bumptech.glide.Glide;
import com.fxn.pix.Pix;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public abstract class StatusCreatorActivity extends BaseActivity {
    /**
     * Set on every showCreateOptions call, so it holds the most recently built options.
     */
    public com.fxn.pix.a picker;
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Grows with every picker result and is passed into each newly built options object, so paths
     * from earlier picks carry over to later ones.
     */
    ArrayList<String> allPaths = new ArrayList<>();


    public void openGifCreator() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(BundleKey.IS_CREATE_GIF.toString(), true);
        startActivity(intent);
    }

    public void showCreateOptions() {
        com.fxn.pix.a options = com.fxn.pix.a.j();
        options.r(100);
        options.l(1);
        options.m(true);
        options.n(e.b.d.d_2.HIGH);
        options.o(1024, 800);
        options.q(allPaths);
        options.s(9);
        options.p("/Allin1/newWhatsAppStatus");

        picker = options;

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_create_whatsapp_status, null);
        bottomSheetDialog.setContentView(view);
        view.findViewById(R.id.ll_cam_gal).setOnClickListener(new PixPickClickListener(this, bottomSheetDialog));
        view.findViewById(R.id.ll_text_layout).setOnClickListener(new CaptionsSheetClickListener(this, bottomSheetDialog));
        view.findViewById(R.id.ll_trending_image).setOnClickListener(new ImageListSheetClickListener(this, bottomSheetDialog));
        view.findViewById(R.id.frame_close).setOnClickListener(new BottomSheetDismissClickListener(this, bottomSheetDialog));
        bottomSheetDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 100: // image picker
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first selected path reaches the editor; the rest remain in
                    // allPaths.
                    selectedPaths = data.getStringArrayListExtra(Pix.S);
                    allPaths.addAll(selectedPaths);
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        startActivity(new Intent(activity, PhotoEditorImageActivity.class).putExtra(BundleKey.get_image_for_status.toString(), selectedPaths.get(0)));
                    } else {
                        AppUtils.showToast(context, "No image selected");
                    }
                }
                break;
            case 234: // caption
                // The caption arrives in the "result" extra and is sent under the caption key
                // instead of the image key.
                if (data != null && data.getStringExtra("result") != null)
                    activity.startActivity(new Intent(activity, PhotoEditorImageActivity.class).putExtra(BundleKey.get_caption_for_status.toString(), data.getStringExtra("result")));
                break;
            case 54: // image url
                try {
                    if (data != null && data.getStringExtra("url") != null) {
                        // The URL itself is not passed on; ShareBitmapTarget saves the loaded
                        // bitmap with AppUtils.saveBitmapToUri and opens the editor with that
                        // result.
                        Glide.with(this).f().load(data.getStringExtra("url")).into(new ShareBitmapTarget(this));

                    }
                } catch (Exception e) {
                    // Errors are only printed, and the screen stays as it was.
                    e.printStackTrace();
                }
                break;

        }


    }


}
