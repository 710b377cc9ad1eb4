/*
 * Builds a bottom sheet of ways to create a status image, then routes whatever comes back into the
 * photo editor. showCreateStatusDialog sets up Pix picker options with request code 100 and stores
 * them in pixBuilder. It then wires four sheet views to listener classes, each of which receives
 * this activity and the dialog. onActivityResult handles request codes 100 (picked images), 54 (an
 * image URL, loaded by Glide) and 234 (a caption), and each path starts PhotoEditorImageActivity
 * with a string extra.
 */
package com.evmetro.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.evmetro.R;
import com.evmetro.config.UrlHostHelper;
import com.evmetro.constant.IntentExtraKey;
import com.evmetro.imageeditor.PhotoEditorImageActivity;
import app.util2.AppUtils;
import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.status2.BaseStatusFragment;

import java.util.ArrayList;

public abstract class BaseStatusCreatorActivity extends BaseToolsActivity implements BaseStatusFragment.CreateStatusHost {
    /**
     * Replaced by the result list of each successful pick, so it holds only the latest selection.
     */
    ArrayList<String> selectedImagePaths = new ArrayList<String>();
    /**
     * Grows with every successful pick and is not cleared here; it is handed to the picker as
     * preselected URLs each time the dialog is built.
     */
    ArrayList<String> pickedImagePaths = new ArrayList<>();
    /**
     * Public so the sheet listeners can use the options. It stays null until
     * showCreateStatusDialog has run once.
     */
    public Options pixBuilder;

    public void showCreateStatusDialog() {
        Options options = Options.init();
        // Must match case 100 in onActivityResult, or picked images would be ignored.
        options.setRequestCode(100);
        options.setCount(1);
        options.setFrontfacing(true);
        options.setImageQuality(ImageQuality.HIGH);
        options.setImageResolution(1024, 800);
        options.setPreSelectedUrls(pickedImagePaths);
        options.setScreenOrientation(9);
        options.setPath("/Allin1/newWhatsAppStatus");
        pixBuilder = options;

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_create_whatsapp_status, null);
        dialog.setContentView(sheetView);

        // Open Camera Picker Function
        sheetView.findViewById(R.id.ll_cam_gal).setOnClickListener(new PixPickClickListener(this, dialog));

        sheetView.findViewById(R.id.ll_text_layout).setOnClickListener(new CaptionsSheetClickListener(this, dialog));
        sheetView.findViewById(R.id.ll_trending_image).setOnClickListener(new ImageListSheetClickListener(this, dialog));
        sheetView.findViewById(R.id.frame_close).setOnClickListener(new DismissOnClickListener(this, dialog));

        dialog.show();
    }

    public void openGifCreator() {
        // Opens UrlHostHelper in GIF mode by setting IS_CREATE_GIF to true.
        Intent intent = new Intent(activity, UrlHostHelper.class);
        intent.putExtra(IntentExtraKey.IS_CREATE_GIF.toString(), true);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 100 is requested in this class; results for 54 and 234 arrive from screens
        // launched elsewhere.
        switch (requestCode) {
            // Picked images
            case 100:
                // A cancelled pick leaves both lists untouched.
                if (resultCode == RESULT_OK) {
                    selectedImagePaths = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                    pickedImagePaths.addAll(selectedImagePaths);
                    // Only the first path goes to the editor, which fits the picker count of 1.
                    if (selectedImagePaths != null && selectedImagePaths.size() > 0) {
                        startActivity(new Intent(activity, PhotoEditorImageActivity.class)
                                .putExtra(IntentExtraKey.get_image_for_status.toString(), selectedImagePaths.get(0)));
                    } else {
                        AppUtils.showToast(appContext, "No image selected");
                    }
                }
                break;
            // Image picked by url
            case 54:
                try {
                    if (data != null && data.getStringExtra("url") != null) {
                        // The load is asynchronous, so ImageTargetStarter starts the editor once
                        // the bitmap is ready. Errors while setting up the request are printed and
                        // swallowed.
                        Glide.with(this)
                                .asBitmap()
                                .load(data.getStringExtra("url"))
                                .into(new ImageTargetStarter(this));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Picked caption
            case 234:
                // Unlike code 100, the result code is not checked: any result carrying a non-null
                // "result" string opens the editor with that caption.
                if (data != null)
                    if (data.getStringExtra("result") != null)
                        activity.startActivity(new Intent(activity, PhotoEditorImageActivity.class)
                                .putExtra(IntentExtraKey.get_caption_for_status.toString(), data.getStringExtra("result")));

                break;
        }
    }

}
