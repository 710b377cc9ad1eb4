/*
 * Runs an image editing screen built on the PhotoEditor library. onCreate loads a starting image
 * from an intent extra, or adds a caption over a colored background. The user then draws, adds
 * text, emoji, stickers, filters or a background color through a tool strip and bottom sheets, and
 * their listener callbacks all feed the single photoEditor instance. New images come from the Pix
 * picker, the crop screen or an online image list; each returns through onActivityResult and
 * replaces the source bitmap. Saving clears selection frames, writes the composed image through
 * scoped storage or to a file depending on API level, and then opens a share chooser.
 */
package com.evmetro.imageeditor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import app.analytics.AnalyticsEvent;
import com.evmetro.constant.IntentExtraKey;
import com.torletor.basetools.ui.activity.BaseActivity;
import com.evmetro.imageeditor.filters.FilterAdapter;
import com.evmetro.imageeditor.filters.FilterListener;
import com.evmetro.imageeditor.tools.ToolType;
import com.evmetro.imageeditor.tools.ToolsAdapter;
import app.share.ShareChooserDialog;
import app.util2.AppUtils;
import app.share.DocumentPathResolver;
import com.evmetro.ui.activity.ImageListActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.torletor.basetools.analytics.Analytics;
import app.util2.ScopedFileUtils;
import app.util2.PermissionUtils;
import com.yalantis.ucrop.UCrop;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Implements the listener interfaces of the editor, the tool strip, the filter list and the brush,
 * emoji and sticker sheets, so each of those components reports back here and the choice is
 * forwarded into photoEditor.
 */
public class PhotoEditorImageActivity extends BaseActivity implements
        OnPhotoEditorListener,
        View.OnClickListener,
        BrushFragment.Properties,
        EmojiFragment.EmojiListener,
        StickerFragment.StickerListener,
        ToolsAdapter.ToolSelectionListener,
        FilterListener {

  private static final String TAG = PhotoEditorImageActivity.class.getSimpleName();

  private PhotoEditor photoEditor;
  private PhotoEditorView photoEditorView;

  /**
   * Created at field initialization with this activity as its selection listener; taps arrive in
   * onToolSelected.
   */
  private ToolsAdapter toolsAdapter = new ToolsAdapter(this);
  private EmojiFragment emojiFragment;
  private StickerFragment stickerFragment;
  private BrushFragment brushFragment;
  private BackgroundColorFragment backgroundFragment;
  private TextView currentToolLabel;
  private RecyclerView toolsRecyclerView;
  private RecyclerView filterRecyclerView;
  private FilterAdapter filterAdapter;
  private ConstraintLayout rootLayout;
  ImageView cropButton;
  Button saveButton;

  /**
   * Tracks whether the filter list is slid in; onBackPressed reads it to close the list before
   * anything else happens.
   */
  private boolean filterVisible = false;
  /**
   * Reused by setFilterVisible, which clones the current root constraints into it on each call
   * before editing them.
   */
  private ConstraintSet constraintSet = new ConstraintSet();
  /**
   * Picker settings built once in onCreate and shared by the camera and gallery buttons and by the
   * permission callbacks that retry them.
   */
  Options pixOptions;
  /**
   * Target of the pre-Q save path, kept as a field so the save callback can turn it into a share
   * URI.
   */
  File savedFile;
  /**
   * Assigned only in onCreate from the image extra, so it is always the image handed to the crop
   * screen, even after another image has been loaded.
   */
  Uri sourceUri;
  /**
   * Most recent text dialog, kept so that onActivityResult can forward results with request code 2
   * to it.
   */
  TextEditorDialogFragment textEditorDialog;

  /**
   * Looks up the views and registers this activity as the click handler for the toolbar buttons;
   * onCreate calls it right after setContentView because the rest of the setup uses these fields.
   */
  private void initViews() {
    photoEditorView = findViewById(R.id.photoEditorView);
    currentToolLabel = findViewById(R.id.txtCurrentTool);
    toolsRecyclerView = findViewById(R.id.rvConstraintTools);
    filterRecyclerView = findViewById(R.id.rvFilterView);
    rootLayout = findViewById(R.id.rootView);
    ImageView imgUndo = findViewById(R.id.imgUndo);
    imgUndo.setOnClickListener(this);

    ImageView imgRedo = findViewById(R.id.imgRedo);
    imgRedo.setOnClickListener(this);

    ImageView imgCamera = findViewById(R.id.imgCamera);
    imgCamera.setOnClickListener(this);

    ImageView imgGallery = findViewById(R.id.imgGallery);
    imgGallery.setOnClickListener(this);

    saveButton = findViewById(R.id.buttonSave);
    // The save icon is set in code as a start drawable at its intrinsic bounds.
    saveButton.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(appContext, R.drawable.ic_save), null, null, null);
    saveButton.setOnClickListener(this);

    ImageView imgClose = findViewById(R.id.imgClose);
    imgClose.setOnClickListener(this);

    findViewById(R.id.whatsappShare).setOnClickListener(this);
    findViewById(R.id.imgOnline).setOnClickListener(this);
    findViewById(R.id.imgText).setOnClickListener(this);
    findViewById(R.id.imgbackgroundColor).setOnClickListener(this);
    toolsRecyclerView.setVisibility(View.VISIBLE);

    cropButton = findViewById(R.id.imgCrop);

    cropButton.setOnClickListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_edit_image);
    setStatusBarColor(R.color.black);
    initViews();

    // Request code 100 is the code onActivityResult matches for picker results; a count of 1 fits
    // there, since only the first returned path is read.
    Options options = Options.init();
    options.setRequestCode(100)
        .setCount(1)
        .setFrontfacing(true)
        .setImageQuality(ImageQuality.HIGH)
        .setImageResolution(1024, 800)
        .setScreenOrientation(9)
        .setPath("/Allin1/newWhatsAppStatus");

    pixOptions = options;

    // Each sheet is created once and reused, so every show call displays the same instance.
    brushFragment = new BrushFragment();
    emojiFragment = new EmojiFragment();
    stickerFragment = new StickerFragment();
    stickerFragment.setStickerListener(this);
    emojiFragment.setEmojiListener(this);
    brushFragment.setPropertiesChangeListener(this);
    backgroundFragment = new BackgroundColorFragment();
    // A background color choice paints the editor view itself, behind the source image.
    backgroundFragment.setColorPickerListener(new BackgroundColorFragment.ColorPickerListener() {
      @Override
      public void onColorSelected(int colorCode) {
        photoEditorView.setBackgroundColor(colorCode);
      }
    });

    LinearLayoutManager toolsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    toolsRecyclerView.setLayoutManager(toolsLayoutManager);
    toolsRecyclerView.setAdapter(toolsAdapter);

    // Turns on pinch scaling for added text views.
    PhotoEditor.Builder photoEditorBuilder = new PhotoEditor.Builder(this, photoEditorView);
    photoEditorBuilder.setPinchTextScalable(true);

    photoEditor = photoEditorBuilder.build();
    photoEditor.setOnPhotoEditorListener(this);

    // Filter item views use view type 0; up to 20 are pooled and 20 are cached off-screen, so
    // scrolling the preview list rebinds less often.
    filterRecyclerView.setHasFixedSize(true);
    filterRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 20);
    filterRecyclerView.setItemViewCacheSize(20);

    // The image extra wins over the caption extra; with neither, the editor opens empty.
    if (getIntent().getStringExtra(IntentExtraKey.get_image_for_status.toString()) != null) {
      sourceUri = Uri.parse(getIntent().getStringExtra(IntentExtraKey.get_image_for_status.toString()));
      try {
        // Tries the extra as a content URI through the content resolver first; the filter adapter
        // gets the same bitmap so its previews match the loaded image.
        Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(
            getContentResolver(),
            sourceUri
        );
        photoEditorView.getSource().setImageBitmap(originalBitmap);
        filterAdapter = new FilterAdapter(this, originalBitmap);
        setupFilterRecycler();
      } catch (IOException e) {
        e.printStackTrace();
        // the extra is a plain file path rather than a content uri
        Bitmap bitmap = new BitmapDrawable(activity.getResources(), new File(getIntent().getStringExtra(IntentExtraKey.get_image_for_status.toString())).getAbsolutePath()).getBitmap();


        // a missing or unreadable file leaves the editor empty, as with no extra
        if (bitmap != null) {
          photoEditorView.getSource().setImageBitmap(bitmap);
          filterAdapter = new FilterAdapter(this, bitmap);
          setupFilterRecycler();
        }
      }
    } else if (getIntent().getStringExtra(IntentExtraKey.get_caption_for_status.toString()) != null) {
      photoEditor.addText(getIntent().getStringExtra(IntentExtraKey.get_caption_for_status.toString()), getResources().getColor(R.color.yellow_color_picker));
      photoEditorView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

    }
  }

  @Override
  public void onToolSelected(ToolType toolType) {
    // Each tool either switches photoEditor into a mode directly or opens a sheet or dialog whose
    // callback makes the edit later.
    switch (toolType) {
      case BRUSH:
        // If turning on brush mode or showing the sheet throws IllegalArgumentException, a toast
        // asks the user to select an image instead.
        try {
          photoEditor.setBrushDrawingMode(true);
          currentToolLabel.setText(R.string.label_brush);
          brushFragment.show(getSupportFragmentManager(), brushFragment.getTag());
        } catch (IllegalArgumentException e) {
          AppUtils.showToast(activity, "Please select image");

        }
        break;
      case TEXT:
        // The listener is attached after the dialog is shown; text is added only when the dialog
        // reports done, in the color the user picked.
        textEditorDialog = TextEditorDialogFragment.showNewTextDialog(this);
        textEditorDialog.setOnTextEditorListener(new TextEditorDialogFragment.TextEditorListener() {
          @Override
          public void onDone(String inputText, int colorCode) {

            photoEditor.addText(inputText, colorCode);
            currentToolLabel.setText(R.string.label_text);

          }
        });
        break;
      case ERASER:
        // Switches the brush to erasing without opening any sheet.
        photoEditor.brushEraser();
        currentToolLabel.setText(R.string.label_eraser);
        break;
      case FILTER:
        currentToolLabel.setText(R.string.label_filter);
        // Slides the filter list in; onFilterSelected then applies whichever filter is tapped.
        setFilterVisible(true);

        break;
      case EMOJI:
        emojiFragment.show(getSupportFragmentManager(), emojiFragment.getTag());
        break;
      case STICKER:
        stickerFragment.show(getSupportFragmentManager(), stickerFragment.getTag());

        break;
      case BACKGROUND:
        // Uses the same fixed tag as the background color button in onClick.
        backgroundFragment.show(getSupportFragmentManager(), "bcp");
        break;


    }
  }

  /**
   * The emoji, sticker and brush property callbacks come from the sheets wired in onCreate; each
   * applies its change to photoEditor and updates the tool label.
   */
  @Override
  public void onEmojiSelected(String emoji) {
    photoEditor.addEmoji(emoji);
    currentToolLabel.setText(R.string.label_emoji);

  }

  @Override
  public void onStickerSelected(Bitmap bitmap) {
    photoEditor.addImage(bitmap);
    currentToolLabel.setText(R.string.label_sticker);
  }

  @Override
  public void onFilterSelected(PhotoFilter photoFilter) {
    // Applies the filter to the source image; the tool label keeps the value set when the list
    // opened.
    photoEditor.setFilterEffect(photoFilter);
  }

  @Override
  public void onBrushSizeChanged(int brushSize) {
    photoEditor.setBrushSize(brushSize);
    currentToolLabel.setText(R.string.label_brush);
  }

  @Override
  public void onOpacityChanged(int opacity) {
    photoEditor.setOpacity(opacity);
    currentToolLabel.setText(R.string.label_brush);
  }

  @Override
  public void onBrushColorChanged(int color) {
    photoEditor.setBrushColor(color);
    currentToolLabel.setText(R.string.label_brush);
  }

  /**
   * Called by photoEditor when an existing text view is tapped; the dialog opens with its text and
   * color, and on done that same view is edited in place instead of a new one being added.
   */
  @Override
  public void onEditTextChangeListener(final View view, String text, int colorCode) {
    textEditorDialog = TextEditorDialogFragment.showEditTextDialog(this, text, colorCode);
    textEditorDialog.setOnTextEditorListener(new TextEditorDialogFragment.TextEditorListener() {
      @Override
      public void onDone(String inputText, int colorCode) {
        photoEditor.editText(view, inputText, colorCode);
        currentToolLabel.setText(R.string.label_text);

      }
    });
  }

  /**
   * Only RESULT_OK results are handled, so a cancelled result leaves the current image untouched.
   * Each branch replaces the source bitmap but not sourceUri.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 2:
          if (textEditorDialog != null) {
            textEditorDialog.onActivityResult(requestCode, resultCode, data);
          }
          break;

        case 52:
          // Shows a bitmap passed under the "data" extra directly.
          Bitmap photo = (Bitmap) data.getExtras().get("data");
          photoEditorView.getSource().setImageBitmap(photo);


          break;

        case 100:
          if (resultCode == RESULT_OK) {
            // The picker returns file paths; only the first is used and decoded from its path
            // through BitmapDrawable.
            ArrayList<String> mSelected = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            Bitmap originalBitmap = new BitmapDrawable(activity.getResources(), new File(mSelected.get(0)).getAbsolutePath()).getBitmap();
            photoEditorView.getSource().setImageBitmap(originalBitmap);

          }
          break;
        case 53:
          // Decodes the returned content URI; an IOException is only logged and the old image
          // stays.
          Uri selectedImage = data.getData();
          try {
            Bitmap pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
            photoEditorView.getSource().setImageBitmap(pickedBitmap);

          } catch (IOException e) {
            e.printStackTrace();
          }

          break;

        case UCrop.REQUEST_CROP:
          // The crop screen writes to the cache file chosen in onClick, and its output URI is
          // decoded back into the editor.
          final Uri resultUri = UCrop.getOutput(data);
          if (resultUri != null) {
            try {
              // Path resolution is the call that declares URISyntaxException; any other failure,
              // including decoding, is swallowed and the previous image stays.
              File actualImage = new File(DocumentPathResolver.getPath(appContext, resultUri));
              Bitmap selectedPhotoBitmap = MediaStore.Images.Media.getBitmap(
                  getContentResolver(),
                  resultUri
              );
              photoEditorView.getSource().setImageBitmap(selectedPhotoBitmap);
            } catch (final URISyntaxException e) {
              e.printStackTrace();
            } catch (Exception e) {

            }
          }
          break;
        case 54:
          try {
            // The online list returns a URL under "url". Glide loads it as a bitmap, with a
            // thumbnail at 0.3 of full size first, and the loading indicator is hidden on success
            // and on failure.
            if (data != null && data.getStringExtra("url") != null) {
              showLoading("Loading...");
              Glide.with(this)
                  .asBitmap()
                  .load(data.getStringExtra("url"))
                  .apply(
                      new RequestOptions()
                          .placeholder(R.drawable.ic_image)
                          .error(R.drawable.ic_image)
                          .centerCrop()
                          .dontAnimate()
                  ).thumbnail(0.3f)
                  .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                      photoEditorView.getSource().setImageBitmap(resource);
                      hideLoading();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                      super.onLoadFailed(errorDrawable);
                      hideLoading();
                    }
                  });
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;

      }
    }
  }

  @Override
  public void onBackPressed() {
    // Back first closes the filter list and resets the label. While photoEditor still holds added
    // views it asks before leaving; otherwise it leaves normally.
    if (filterVisible) {
      setFilterVisible(false);
      currentToolLabel.setText("Create WhatsApp Status");
    } else if (!photoEditor.isCacheEmpty()) {
      showExitDialog();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View v) {
    // Buttons that set event are logged once after the switch; crop logs its own event inside its
    // branch, and the other buttons log nothing.
    AnalyticsEvent event = null;
    switch (v.getId()) {
      case R.id.imgUndo:
        Log.d(TAG, "onClick: undo");
        photoEditor.undo();
        event = AnalyticsEvent.EditImageUndoClick;

        break;
      case R.id.imgGallery:
        // From M onward, read permission is requested with code 12 and the tap returns; the grant
        // callback then opens the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (!PermissionUtils.checkAndRequestPermissions(this, 12, Manifest.permission.READ_EXTERNAL_STORAGE))
            return;
        }
        Pix.start(activity, pixOptions);


        break;
      case R.id.imgCamera:
        // Camera permission uses code 1090; onRequestPermissionsResult starts the same picker once
        // it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1090);
            return;
          }
        }
        Pix.start(activity, pixOptions);

        break;

      case R.id.imgCrop:
        try {
          // if selected image uri is not null then open crop feature
          if (sourceUri != null) {

            // generate file name for cropped image
            String destinationFileName = System.currentTimeMillis() + "PhotoCropImage.jpg";

            // destination uri for the cropped image
            Uri selectedImageFileUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));

            // With millis 123 the crop writes to 123PhotoCropImage.jpg in the cache dir, and the
            // result comes back as UCrop.REQUEST_CROP in onActivityResult.
            if (selectedImageFileUri != null) {
              UCrop.Options options = new UCrop.Options();
              options.setStatusBarColor(Color.parseColor("#075e54"));
              options.setToolbarColor(Color.BLACK);
              options.setToolbarWidgetColor(Color.WHITE);
              UCrop uCrop = UCrop.of(sourceUri, selectedImageFileUri);
              uCrop.withOptions(options);
              uCrop.start(this);
            }
            // Logged only when a source URI exists, and logged here because this branch leaves
            // event null.
            Analytics.logEvent(this, AnalyticsEvent.EditImageCropClick.name(), null);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;

      case R.id.imgRedo:
        photoEditor.redo();
        event = AnalyticsEvent.EditImageRedoClick;
        break;

      case R.id.buttonSave:
        // The button is turned back on only by the save callbacks or by the IOException or
        // missing-permission branch in saveImage. This stops a second tap from starting a parallel save.
        saveButton.setClickable(false);
        prepareForSave();
        saveImage(false);
        event = AnalyticsEvent.EditImageSaveClick;

        break;
      case R.id.imgClose:
        onBackPressed();
        break;
      case R.id.whatsappShare:
        // The share button runs the same save flow as the save button; both end in the share
        // chooser.
        saveButton.setClickable(false);
        prepareForSave();
        saveImage(true);
        break;
      case R.id.imgOnline:

        // Opens the online image list with request code 54, which onActivityResult matches to load
        // the chosen URL.
        Intent intent = new Intent(this, ImageListActivity.class);
        intent.putExtra(IntentExtraKey.get_image_for_status.toString(), true);

        startActivityForResult(intent, 54);

        break;

      case R.id.imgText:
        // Same text flow as the TEXT tool in onToolSelected.
        textEditorDialog = TextEditorDialogFragment.showNewTextDialog(this);
        textEditorDialog.setOnTextEditorListener(new TextEditorDialogFragment.TextEditorListener() {
          @Override
          public void onDone(String inputText, int colorCode) {
            photoEditor.addText(inputText, colorCode);
            currentToolLabel.setText(R.string.label_text);
          }
        });
        break;
      case R.id.imgbackgroundColor:
        backgroundFragment.show(getSupportFragmentManager(), "bcp");
        break;


    }

    if (event != null)
      Analytics.logEvent(this, event.name(), null);
  }

  /**
   * Only the two codes requested from onClick are handled. For 1090 the current camera grant is
   * checked instead of grantResults; for 12 the result array is checked through PermissionUtils.
   * Either grant opens the picker the user tapped for.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 1090:
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
          Pix.start(activity, pixOptions);
        }
        break;
      case 12:
        if (PermissionUtils.isPermissionGranted(requestCode, 12, grantResults)) {
          Pix.start(activity, pixOptions);

        }
    }
  }

  /**
   * The editor view callbacks only write debug logs, and touches on the source image are ignored.
   */
  @Override
  public void onStartViewChangeListener(ViewType viewType) {
    Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
  }

  @Override
  public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
    Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
  }


  @Override
  public void onStopViewChangeListener(ViewType viewType) {
    Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
  }

  @Override
  public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
    Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");

  }

  @Override
  public void onTouchSourceImage(MotionEvent event) {
  }

  /**
   * WRITE_EXTERNAL_STORAGE must already be granted. Otherwise the save button is turned back on
   * and a message is shown.
   */
  private void saveImage(boolean isShare) {
    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      // Whichever callback or error branch ends the save hides the loading indicator.
      showLoading("Saving...");
      // Holds the single saved URI handed to the share chooser; the callbacks capture it, so it
      // must stay effectively final.
      ArrayList<Uri> shareUris = new ArrayList<>();
      // From Q the bitmap is stored through MediaFileUtil as "<millis>.png" under TalrenixStatus.
      // Before Q a jpg is written under external storage in /Allin1/TalrenixStatus. For example,
      // millis 123 gives "WT_123.jpg".
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // saveAsBitmap renders the editor into a bitmap; onBitmapReady stores it in the gallery
        // and converts the content URI with getShareableUri before opening the chooser.
        photoEditor.saveAsBitmap(new OnSaveBitmap() {
          @Override
          public void onBitmapReady(Bitmap bitmap) {
            hideLoading();
            Long timeStamp = System.currentTimeMillis();
            Uri contentUri = ScopedFileUtils.INSTANCE.saveImageToGallery(activity, bitmap, "TalrenixStatus", timeStamp + ".png");
            shareUris.add(AppUtils.getShareableUri(activity, contentUri));
            ShareChooserDialog.INSTANCE.showShareChooser(activity, shareUris, getString(R.string.make_awesome_status_from_talrenix), null);
            saveButton.setClickable(true);
          }

          public void onFailure(Exception e) {
            hideLoading();
            showMessage("Failed to save Image");
            saveButton.setClickable(true);
          }
        });
      } else {
        // Clear-views is on, so added views are removed from the editor once the file is written;
        // onSuccess reloads the saved file as the source so the result stays visible.
        SaveSettings.Builder imageSaveOptionsBuilder = new SaveSettings.Builder();
        imageSaveOptionsBuilder.setClearViewsEnabled(true);
        imageSaveOptionsBuilder.setTransparencyEnabled(true);
        SaveSettings imageSaveOptions = imageSaveOptionsBuilder.build();

        File file = savedFile = new File(Environment.getExternalStorageDirectory() + "/Allin1/TalrenixStatus/WT_"
            + System.currentTimeMillis() + ".jpg");
        try {
          // Parent folders are created first; createNewFile throws IOException if the file cannot
          // be made, and the catch turns that into a message and re-enables the button.
          if (!file.getParentFile().exists()) {
            savedFile.getParentFile().mkdirs();
          }


          savedFile.createNewFile();

          photoEditor.saveAsFile(savedFile.getAbsolutePath(), imageSaveOptions, new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(String imagePath) {
              hideLoading();
              showMessage("Image Saved Successfully");
              photoEditorView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
              Uri uri;
              // From N a file URI may not be handed to other apps, so the file is wrapped by
              // FileProvider, whose authority must match the provider declared in the manifest;
              // older versions share the file URI directly.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getBaseContext(),
                    "com.whatstools.statussaver.directchat.trendingstatus.searchprofile.provider", savedFile);
              } else {
                uri = Uri.fromFile(savedFile);
              }
              shareUris.add(uri);
              ShareChooserDialog.INSTANCE.showShareChooser(activity, shareUris, getString(R.string.make_awesome_status_from_talrenix), null);
              saveButton.setClickable(true);
            }

            @Override
            public void onFailure(Exception e) {
              hideLoading();
              showMessage("Failed to save Image");
              saveButton.setClickable(true);
            }
          });
        } catch (IOException e) {
          e.printStackTrace();
          hideLoading();
          saveButton.setClickable(true);
          showMessage(e.getMessage());
        }
      }
    } else {
      saveButton.setClickable(true);
      showMessage("Storage permission is required to save the image");
    }
  }

  /** Drops the selection frames around added views so they are not drawn into the saved image. */
  private void prepareForSave() {
    photoEditor.clearHelperBox();
  }

  /**
   * Called only after a bitmap has loaded in onCreate, because filterAdapter is built from that
   * bitmap.
   */
  private void setupFilterRecycler() {
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    filterRecyclerView.setLayoutManager(layoutManager);
    filterRecyclerView.setAdapter(filterAdapter);
  }

  /**
   * Save runs the save-and-share flow and keeps the activity open, Close dismisses and keeps
   * editing, and Exit finishes without saving.
   */
  private void showExitDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(PhotoEditorImageActivity.this);
    builder.setMessage("Save edited photo?");
    builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        saveButton.setClickable(false);
        prepareForSave();
        saveImage(true);
      }
    });
    builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        finish();
      }
    });
    builder.create().show();
  }

  /**
   * Slides the filter list in or out by rewiring its horizontal constraints. Hidden, its start is
   * tied to the parent's end and its end is cleared, so it sits just past the end edge; shown,
   * both sides are tied to the parent's, so it spans the width.
   */
  void setFilterVisible(boolean visible) {
    filterVisible = visible;
    // Cloning first keeps every other constraint as currently laid out, and applyTo then replaces
    // the root's constraints with this edited set.
    constraintSet.clone(rootLayout);
    // sides: 6 = start, 7 = end; 0 = parent
    if (visible) {
      constraintSet.clear(filterRecyclerView.getId(), 6);
      constraintSet.connect(filterRecyclerView.getId(), 6, 0, 6);
      constraintSet.connect(filterRecyclerView.getId(), 7, 0, 7);
    } else {
      constraintSet.connect(filterRecyclerView.getId(), 6, 0, 7);
      constraintSet.clear(filterRecyclerView.getId(), 7);
    }
    // Animates the bounds change over 350 ms with an anticipate-overshoot curve of tension 1.0;
    // without the transition, applyTo would jump straight to the new layout.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

      ChangeBounds changeBounds = new ChangeBounds();
      changeBounds.setDuration(350);
      AnticipateOvershootInterpolator anticipateOvershootInterpolator = new AnticipateOvershootInterpolator(1.0f);
      changeBounds.setInterpolator(anticipateOvershootInterpolator);
      TransitionManager.beginDelayedTransition(rootLayout, changeBounds);
    }
    constraintSet.applyTo(rootLayout);
  }
}
