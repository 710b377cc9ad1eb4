/*
 * RecyclerView adapter over a list of file path strings, showing each one as an image, video, PDF
 * or audio row. getItemViewType classifies a path by substrings, onCreateViewHolder picks a layout
 * and holder for that type, and onBindViewHolder fills the row in. The holders attach click
 * listeners that reach back into the adapter through getFilesAdapter and the static accessors. The
 * list given to the constructor is used and changed in place, not copied. Image and video rows
 * share one layout and one holder class.
 */
package com.talrenix.filesharing;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torletor.basetools.settings.SettingKey;

import android.graphics.Bitmap;

import app.files.MediaType;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class SharedMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * This is the caller's own list; RemoveClickListener removes from it, so the caller sees
     * removals and must not change it without notifying the adapter.
     */
    private final ArrayList<String> files;
    private final String tag = "FilesAdapter";

    public SharedMediaAdapter(Activity activity, ArrayList<String> filesList) {
        this.activity = activity;
        this.files = filesList;
    }

    /**
     * Opens one file full screen by sending an implicit intent with a one-item list.
     * CURRENT_POSITION is 0 because that list holds only the clicked file.
     */
    private final void openFullScreen(int position) {
        Intent intent = new Intent("com.whatsapptool.FullScreenImageActivity");
        ArrayList<String> list = new ArrayList<>();
        list.add(files.get(position));
        intent.putStringArrayListExtra(SettingKey.FILE_LIST.name(), list);
        intent.putExtra(SettingKey.SHOW_SHARE_OPTION.name(), true);
        intent.putExtra(SettingKey.CURRENT_POSITION.name(), 0);
        intent.putExtra(SettingKey.FULLSCREEN_FROM_SAVED_FOLDER.toString(), true);
        // Sliding is enabled only above KitKat (API 19).
        intent.putExtra(SettingKey.SHOW_SLIDING.name(), Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Holder for image and video rows; both types inflate item_image_video, and binding switches
     * the video marker and play icon on or off.
     */
    public final class MediaViewHolder extends RecyclerView.ViewHolder {

        public MediaViewHolder(View itemView) {
            super(itemView);
            ImageView imageView = itemView.findViewById(R.id.option4ImageView);
            // INVISIBLE hides the icon but keeps its layout space.
            imageView.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(new ItemClickListener(this));
            ImageView imageView2 = itemView.findViewById(R.id.option4ImageView);
            imageView2.setOnClickListener(new RemoveClickListener(this));
        }

        // Gives the click listeners access to the enclosing adapter.
        SharedMediaAdapter getFilesAdapter() {
            return SharedMediaAdapter.this;
        }
    }

    /**
     * Holder for PDF rows; a click on the row goes to ShareClickListener, which opens the file's
     * path.
     */
    public final class PdfViewHolder extends RecyclerView.ViewHolder {
        public PdfViewHolder(View itemView) {
            super(itemView);
            ImageView imageView = itemView.findViewById(R.id.optionImageView);
            imageView.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(new ShareClickListener(this));
            ImageView imageView2 = itemView.findViewById(R.id.optionImageView);
            imageView2.setOnClickListener(new DeleteItemClickListener(this));

        }

        // Gives the click listeners access to the enclosing adapter.
        SharedMediaAdapter getFilesAdapter() {
            return SharedMediaAdapter.this;
        }
    }

    /**
     * Holder for audio rows, built like the PDF holder but over item_audio's optionAudioImageView.
     */
    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public AudioViewHolder(View itemView) {
            super(itemView);
            ImageView imageView = itemView.findViewById(R.id.optionAudioImageView);
            imageView.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(new DocumentOpenListener(this));
            ImageView imageView2 = itemView.findViewById(R.id.optionAudioImageView);
            imageView2.setOnClickListener(new DocumentRemoveListener(this));
        }

        // Gives the click listeners access to the enclosing adapter.
        SharedMediaAdapter getFilesAdapter() {
            return SharedMediaAdapter.this;
        }
    }


    @Override // RecyclerView.Adapter
    public int getItemCount() {
        return files.size();
    }


    /**
     * Maps a path to a MediaType ordinal by case-sensitive substring tests in the order image,
     * video, pdf, audio. The first match wins, and a path matching none is treated as an image.
     * For example, ".../audio%2Fsong.mp3" contains "/audio" and none of the earlier markers, so it
     * is AUDIO. A path containing both "/image" and "/pdf" is IMAGE.
     */
    @Override
    public int getItemViewType(int position) {
        Log.d(tag, "getItemViewType  " + files.get(position));
        String path = files.get(position);
        MediaType mediaType;
        if (StringsKt.contains(path, "/image", false)) {
            mediaType = MediaType.IMAGE;
        } else {
            if (StringsKt.contains(path, "/video", false)) {
                mediaType = MediaType.VIDEO;
            } else {
                if (StringsKt.contains(path, "/pdf", false)) {
                    mediaType = MediaType.PDF;
                } else {
                    if (StringsKt.contains(path, "/audio", false)) {
                        mediaType = MediaType.AUDIO;
                    } else {
                        mediaType = MediaType.IMAGE;
                    }
                }
            }
        }
        // The ordinal serves as the view type, so onCreateViewHolder and onBindViewHolder compare
        // against the same ordinals.
        return mediaType.ordinal();
    }

    @Override // RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(tag, "getItemViewType  " + files.get(position));
        // Each branch calls getItemViewType again, which repeats the substring tests and the log
        // line.
        if (getItemViewType(position) == MediaType.IMAGE.ordinal()) {
            Log.d(tag, "onBindViewHolder  IMAGE");
            String imagePath = files.get(position);
            if (imagePath != null) {
                try {
                    // Image and video rows reuse each other's recycled views, so each branch must
                    // set the marker and play icon explicitly. Otherwise a recycled video row
                    // would keep showing them on an image.
                    ImageView videoMarker = holder.itemView.findViewById(R.id.videoImageView);
                    videoMarker.setVisibility(View.GONE);
                    ImageView playIcon = holder.itemView.findViewById(R.id.playImageView);
                    playIcon.setVisibility(View.GONE);
                    // thumbnail(0.1f) shows a tenth-size version first, then the full bitmap
                    // replaces it.
                    Glide.with(activity).asBitmap().load(imagePath).thumbnail(0.1f).into((ImageView) holder.itemView.findViewById(R.id.imageViewImageMedia));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (getItemViewType(position) == MediaType.VIDEO.ordinal()) {
            Log.d(tag, "onBindViewHolder  VIDEO");
            ImageView videoMarker = holder.itemView.findViewById(R.id.videoImageView);
            videoMarker.setVisibility(View.VISIBLE);
            String videoPath = files.get(position);
            ImageView playIcon = holder.itemView.findViewById(R.id.playImageView);
            playIcon.setVisibility(View.VISIBLE);
            // This is the same bitmap request as for images, so Glide draws a frame of the video
            // as its preview.
            RequestBuilder<Bitmap> request = Glide.with(activity).asBitmap().load(videoPath).thumbnail(0.1f);

            request.into((ImageView) holder.itemView.findViewById(R.id.imageViewImageMedia));
        } else if (getItemViewType(position) == MediaType.PDF.ordinal()) {
            Log.d(tag, "onBindViewHolder  PDF");
            try {
                TextView pdfFileNameTextView = holder.itemView.findViewById(R.id.pdfFileNameTextView);
                // Takes the text after the encoded "/pdf%2F" folder and drops a trailing ".pdf",
                // so ".../pdf%2Freport.pdf" shows "report". Without the marker the whole path is
                // kept; any exception shows "pdf".
                pdfFileNameTextView.setText(StringsKt.removeSuffix(StringsKt.substringAfter(files.get(position), "/pdf%2F", files.get(position)), ".pdf"));
            } catch (Exception e) {
                TextView pdfFileNameTextView2 = holder.itemView.findViewById(R.id.pdfFileNameTextView);
                pdfFileNameTextView2.setText("pdf");
            }
        } else if (getItemViewType(position) == MediaType.AUDIO.ordinal()) {
            Log.d(tag, "onBindViewHolder  AUDIO");
            try {
                TextView audioFileName = holder.itemView.findViewById(R.id.audioFileName);
                // Works the same way for audio but keeps the extension: ".../audio%2Fsong.mp3"
                // shows "song.mp3". Any exception shows "audio".
                audioFileName.setText(StringsKt.substringAfter(files.get(position), "/audio%2F", files.get(position)));
            } catch (Exception e) {
                TextView audioFileName2 = holder.itemView.findViewById(R.id.audioFileName);
                audioFileName2.setText("audio");
            }
        }
    }

    @Override // RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder documentViewHolder;
        if (viewType == MediaType.VIDEO.ordinal() || viewType == MediaType.IMAGE.ordinal()) {
            Log.d(tag, "onCreateViewHolder IMAGE VIDEO");
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_image_video, parent, false);
            documentViewHolder = new MediaViewHolder(itemView);
        } else {
            if (viewType == MediaType.PDF.ordinal()) {
                Log.d(tag, "onCreateViewHolder pdf");
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_pdf, parent, false);
                documentViewHolder = new PdfViewHolder(itemView);
            } else if (viewType == MediaType.AUDIO.ordinal()) {
                Log.d(tag, "onCreateViewHolder  AUDIO");
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_audio, parent, false);
                documentViewHolder = new AudioViewHolder(itemView);
            } else {
                Log.d(tag, "onCreateViewHolder ELSE IMAGE");
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_image_video, parent, false);
                documentViewHolder = new MediaViewHolder(itemView);
            }
        }
        return documentViewHolder;
    }
    /**
     * These static entry points let the package's listener classes reach the private
     * openFullScreen, the live file list and the activity.
     */
    public static final void handleItemClick(final SharedMediaAdapter adapter, final int position) {
        adapter.openFullScreen(position);
    }
    /**
     * Returns the live list, not a copy, so removals made through it change the adapter's data.
     */
    public static final ArrayList getFilesOf(SharedMediaAdapter adapter) {
        return adapter.files;
    }

    public static final Activity getActivityOf(SharedMediaAdapter adapter) {
        return adapter.activity;
    }
}
