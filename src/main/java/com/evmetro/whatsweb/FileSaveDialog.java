/*
 * Writes a captured image bitmap or video byte array to a folder named after the app on external
 * storage, registers the file with the media store, and then offers buttons to open the file or
 * close the dialog. onCreate picks the save path from mediaType, compared case-insensitively.
 * After a successful write, an ImageSaveTimer or VideoSaveTimer waits 3000 ms before revealing
 * buttonLayout and the downloaded text. The save methods set savedFile and openSavedFile reads it
 * later, so Open shows the file just written; for gif media nothing is saved and the passed
 * gifFile is opened instead.
 */
package com.evmetro.whatsweb;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmetro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileSaveDialog extends Dialog {
    /**
     * Only one of bitmap, videoData and gifFile is read, chosen by mediaType: bitmap for "Image",
     * videoData for "Video", and gifFile when a "Gif" is opened.
     */
    Bitmap bitmap;
    /**
     * buttonLayout and txtStatus are filled by FileSaveDialog_ViewBinding during ButterKnife.bind
     * in onCreate and are also read by the save timers, so they stay package-private.
     */
    @BindView(R.id.buttonLayout)
    LinearLayout buttonLayout;
    Context context;
    File gifFile = null;
    String mediaType = "";
    /**
     * Null until saveImage or saveVideo reaches its file step; openSavedFile uses it for images
     * and videos.
     */
    File savedFile;
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    byte[] videoData;

    public FileSaveDialog(Context context, String mediaType, Bitmap bitmap, byte[] videoData, File gifFile) {
        super(context, R.style.progressDialog);
        this.context = context;
        this.mediaType = mediaType;
        this.bitmap = bitmap;
        this.videoData = videoData;
        this.gifFile = gifFile;
    }

    private void openSavedFile() {
        Intent intent;
        int sdkInt = Build.VERSION.SDK_INT;
        Uri uri;
        if (this.mediaType.equalsIgnoreCase("Image")) {
            if (sdkInt >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this.context, "com.whatstools.statussaver.directchat.trendingstatus.searchprofile.provider", this.savedFile);
            } else {
                uri = Uri.fromFile(this.savedFile);
            }
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setDataAndType(uri, "image/*");
            this.context.startActivity(intent);
        } else if (this.mediaType.equalsIgnoreCase("Gif")) {
            if (sdkInt >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this.context, "com.whatstools.statussaver.directchat.trendingstatus.searchprofile.provider", this.gifFile);
            } else {
                uri = Uri.fromFile(this.gifFile);
            }
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setDataAndType(uri, "image/gif");
            this.context.startActivity(intent);
        } else {
            Intent videoIntent = new Intent();
            videoIntent.setAction("android.intent.action.VIEW");
            if (sdkInt >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this.context, "com.whatstools.statussaver.directchat.trendingstatus.searchprofile.provider", this.savedFile);
                videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.parse("file://" + this.savedFile.getAbsolutePath());
            }
            videoIntent.setDataAndType(uri, "video/*");
            this.context.startActivity(videoIntent);
        }
    }

    private void saveImage() {
        // The name is "IMG_" plus the current time in the pattern yyyyMMdd_HHmmss and ".jpg". Two
        // saves in the same second therefore get the same name, and the existing file is deleted
        // below before the new one is written.
        String filename = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()).toString() + ".jpg";
        File exportPath = new File(Environment.getExternalStorageDirectory() + "/" + this.context.getResources().getString(R.string.app_name) + "/");
        // The mkdirs result is not checked. If the folder cannot be created, opening the stream
        // below throws, and the catch shows the error text.
        exportPath.mkdirs();
        this.savedFile = new File(exportPath, filename);
        if (this.savedFile.exists()) {
            this.savedFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(this.savedFile);
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The timer starts only after the stream closes without an exception. On failure, the
            // status shows the error text, the buttons stay hidden and no media store row is
            // added.
            new ImageSaveTimer(this, 3000, 1000).start();
        } catch (Exception e) {
            e.printStackTrace();
            this.txtStatus.setText(this.context.getString(R.string.something_went_wrong_please_try_again));
            return;
        }
        // The MediaStore row is inserted after the try block only when the write succeeds. The bucket values
        // come from exportPath's parent: bucket_id is the hashCode of its lowercased path, and
        // bucket_display_name is its lowercased name.
        ContentValues content = new ContentValues();
        File parentFile = exportPath.getParentFile();
        String parentPath = parentFile.toString().toLowerCase();
        String name = parentFile.getName().toLowerCase();
        content.put("bucket_id", Integer.valueOf(parentPath.hashCode()));
        content.put("bucket_display_name", name);
        content.put("_size", Long.valueOf(this.savedFile.length()));
        content.put("_data", this.savedFile.getAbsolutePath());
        this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
    }

    private void saveVideo() {
        // Same steps as saveImage, with a "VID" prefix, an ".mp4" name and the raw bytes written
        // unchanged. try-with-resources closes the stream again after the explicit close, which a
        // FileOutputStream allows.
        String filename = "VID" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()).toString() + ".mp4";
        File exportPath = new File(Environment.getExternalStorageDirectory() + "/" + this.context.getResources().getString(R.string.app_name) + "/");
        exportPath.mkdirs();
        this.savedFile = new File(exportPath, filename);
        if (this.savedFile.exists()) {
            this.savedFile.delete();
        }
        try (FileOutputStream out = new FileOutputStream(this.savedFile)) {
            out.write(this.videoData);
            out.flush();
            out.close();
            new VideoSaveTimer(this, 3000, 1000).start();
        } catch (Exception e) {
            e.printStackTrace();
            this.txtStatus.setText(this.context.getString(R.string.something_went_wrong_please_try_again));
            return;
        }
        ContentValues content = new ContentValues();
        File parentFile = exportPath.getParentFile();
        String parentPath = parentFile.toString().toLowerCase();
        String name = parentFile.getName().toLowerCase();
        content.put("bucket_id", Integer.valueOf(parentPath.hashCode()));
        content.put("bucket_display_name", name);
        content.put("_size", Long.valueOf(this.savedFile.length()));
        content.put("_data", this.savedFile.getAbsolutePath());
        this.context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content);
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOpen:
                openSavedFile();
                // falls through: the dialog closes after opening the file
            case R.id.btnOk:
                dismiss();
                break;
            // Clicks from any other view leave the dialog open.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_media);
        ButterKnife.bind(this);
        // Saving starts as soon as the dialog is created. For other types such as "Gif" nothing is
        // written here; the buttons show at once, and Open then uses gifFile.
        if (this.mediaType.equalsIgnoreCase("Image")) {
            saveImage();
        } else if (this.mediaType.equalsIgnoreCase("Video")) {
            saveVideo();
        } else {
            this.txtStatus.setText(this.context.getString(R.string.downloaded));
            this.buttonLayout.setVisibility(View.VISIBLE);
        }
    }
}
