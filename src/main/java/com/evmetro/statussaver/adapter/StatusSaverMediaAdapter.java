/*
 * Shows a grid of AppDocFile rows in three kinds: media tiles, date headers and folder tiles.
 * allItems keeps every row given at construction, and visibleItems is the list actually shown,
 * which filterByType and showAllItems rebuild from allItems. Selection is held by position in two
 * sparse structures that toggleSelection and clearSelection keep in step; each change is announced
 * with an ITEM_CHANGED event on the app event bus. Deleting, saving and checking whether a file is
 * already saved all run on the RxJava io scheduler and report back on the main thread, where rows
 * are updated. fileUris is filled in the background at construction and rebuilt when a tile is
 * opened full screen.
 */
package com.evmetro.statussaver.adapter;

import android.app.Activity;
import android.content.Intent;
import com.evmetro.home.SpaceHomeActivity;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmetro.R;
import com.evmetro.WhatsApplication;
import com.evmetro.constant.PreferenceKey;
import app.status.AppDocFile;
import com.evmetro.ui.activity.FullScreenImageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.basetools.ActionCallback;
import com.torletor.basetools.AppState;
import app.util2.FileUtils;
import app.util2.ScopedFileUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;

public class StatusSaverMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is read only when a media holder is created, so a new value affects only holders
     * inflated after the change.
     */
    int spanCount = 2;
    /**
     * The constructor replaces this with 16 dp converted to pixels (at density 2.0 that is 32 px).
     * A selected tile gets this padding on all four sides.
     */
    public int selectedPadding = 16;
    /** Margin in dp around each media tile; 0 leaves the layout's own spacing. */
    int marginLength = 0;
    /**
     * When true, tiles show the checkbox and shadow and hide the time, share and download views.
     * setSelectionMode(false) also empties the selection, but toggleSelectAll and the long-click
     * handlers assign this field directly.
     */
    boolean selectionMode = false;
    /**
     * This is the caller's own list object, not a copy, so filtering, restoring and deleting rows
     * also change the list the caller holds.
     */
    ArrayList<AppDocFile> visibleItems;
    Activity activity;
    boolean fromSavedFolder;
    ArrayList<Uri> pendingUris = new ArrayList<>();
    /**
     * Filled once in the constructor; rows removed by deleteFile are dropped from it too, so they
     * do not come back on showAllItems.
     */
    private ArrayList<AppDocFile> allItems = new ArrayList<>();
    /**
     * The background collector and openFullScreen both lock on this list, because one appends to
     * it on an io thread while the other clears and refills it on the main thread.
     */
    private ArrayList<Uri> fileUris = new ArrayList<>();
    ActionCallback listener;
    /**
     * Maps an adapter position to the selected item. Membership is decided here; selectedItems
     * mirrors it with true at the same keys, which the bind code reads to check the boxes.
     */
    private SparseArray<AppDocFile> selectedMedia;
    private SparseBooleanArray selectedItems;


    /**
     * Both selection structures must exist before any bind. The activity must be non-null because
     * its display density is read here. URI collection starts last, after all the fields it relies
     * on are set.
     */
    public StatusSaverMediaAdapter(ArrayList<AppDocFile> paginationItems, Activity activity, boolean fromSavedFolder, ActionCallback listener) {
        this.visibleItems = paginationItems;
        allItems.addAll(paginationItems);
        this.activity = activity;
        this.fromSavedFolder = fromSavedFolder;
        this.listener = listener;
        initSelectionState();
        selectedPadding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        collectUrisInBackground(paginationItems);
    }

    /**
     * Returns false only for a null list. Otherwise it appends, without clearing first, the URI of
     * each item whose document file has a non-null URI path, and returns true even when nothing
     * was added.
     */
    Boolean collectFileUris(@Nullable ArrayList<AppDocFile> arrayList) throws Exception {
        if (null != arrayList) {
            synchronized (fileUris) {
            for (AppDocFile file : arrayList) {
                if (file != null && file.getDocumentFile() != null && file.getDocumentFile().getUri().getPath() != null) {
                    if (null != fileUris) {
                        fileUris.add(file.getDocumentFile().getUri());
                    }
                }
            }
            }
            return true;
        }
        return false;
    }

    /**
     * Neither the result nor an error is used (handleSelectionResult, handleThrowable); fileUris
     * is filled as a side effect. The catch only sees failures thrown while setting this up.
     */
    private void collectUrisInBackground(ArrayList<AppDocFile> appDocFiles) {
        try {
            Observable.fromCallable(new MediaAdapterFilterCallable(this, appDocFiles))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MediaAdapterSelectionConsumer.INSTANCE, MediaAdapterErrorConsumer.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void handleSelectionResult(Boolean collected) {
    }

    static void handleThrowable(Throwable e) {
    }

    private void initSelectionState() {
        this.selectedMedia = new SparseArray<>();
        this.selectedItems = new SparseBooleanArray();
    }

    /**
     * A directory has its children deleted recursively before the directory itself. The returned
     * value comes from the delete call on source.
     */
    public static boolean deleteRecursively(File source) {
        // A path that does not exist falls through to delete(), which returns false. The results
        // of the child deletes are ignored, so a directory that still holds a child that could not
        // be removed fails at the final delete.
        if (source.exists()) {
            if (source.isDirectory()) {
                String[] newList = source.list();
                for (int i = 0; i < newList.length; i++) {
                    File targetLocation = new File(source, newList[i]);
                    deleteRecursively(targetLocation);
                }
            } else {
                return source.delete();
            }
        }
        return source.delete();
    }

    /**
     * Re-enables the button that was used to start the delete, then, if the delete succeeded,
     * removes the row at the deleted item's current position.
     */
    private void removeItemAfterDelete(ImageView downloadImageView, int position, Boolean result) throws Exception {
        downloadImageView.setEnabled(true);
        downloadImageView.setClickable(true);
        // The delete is skipped on failure, and also when the position is -1, meaning the item is
        // no longer in visibleItems by the time the delete finishes.
        if (!Boolean.TRUE.equals(result) || position < 0) return;

        // The same object is removed from both lists, so the row cannot come back through
        // showAllItems or filterByType.
        allItems.remove(visibleItems.remove(position));
        notifyItemRemoved(position);
        // The rows after the removed one are re-bound so that checkbox listeners, which capture
        // their position at bind time, get the shifted positions.
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * Nothing is redrawn here, and no ITEM_CHANGED event is posted; the caller must refresh the
     * list for the checkboxes to appear or disappear.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (!this.selectionMode) {
            this.selectedItems.clear();
            this.selectedMedia.clear();
        }
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setMarginLength(int marginLength) {
        this.marginLength = marginLength;
    }

    /**
     * Restores every construction-time item that has not been deleted, undoing filterByType.
     */
    public void showAllItems() {
        this.visibleItems.clear();
        this.visibleItems.addAll(allItems);
        notifyDataSetChanged();
    }

    /**
     * Calling this twice for the same position selects the row and then deselects it. Each call
     * posts one ITEM_CHANGED event; for example, toggleSelectAll over 5 rows posts 6 events (1
     * from clearSelection and 5 from here).
     */
    public void toggleSelection(int pos, AppDocFile appDocFile) {
        if (this.selectedMedia.get(pos, null) != null) {
            this.selectedMedia.delete(pos);
            this.selectedItems.delete(pos);
        } else {
            this.selectedMedia.put(pos, appDocFile);
            this.selectedItems.put(pos, true);
        }
        notifyItemChanged(pos);
        WhatsApplication.getEventBus().post(PreferenceKey.ITEM_CHANGED.toString());
    }

    /**
     * The rows are not redrawn here, so checkboxes that are already bound keep their state until
     * the caller refreshes the list.
     */
    public void clearSelection() {
        selectedMedia.clear();
        selectedItems.clear();
        WhatsApplication.getEventBus().post(PreferenceKey.ITEM_CHANGED.toString());
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    // 0 = media file, 1 = date header, 2 = folder
    @Override
    public int getItemViewType(int position) {
        // Order matters: an item with a file path but no document file is a header even if it also
        // has children. A null item falls through to type 0, and binding skips it.
        if (visibleItems.get(position) != null && visibleItems.get(position).getFilePath() != null && visibleItems.get(position).getDocumentFile() == null) {
            return 1;
        } else if (visibleItems.get(position) != null && visibleItems.get(position).getChildren() != null && visibleItems.get(position).getChildren().length > 0) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 0) {
            if (!(viewHolder instanceof FileHolder)) return;
            FileHolder holder = (FileHolder) viewHolder;
            if (visibleItems.get(position) == null) return;
            AppDocFile modal = visibleItems.get(position);

            DocumentFile documentFile = modal.getDocumentFile();
            if (documentFile == null) return;
            // The thumbnail path is used as a type string. Values starting with "video" or "image"
            // get a 300x300 center-cropped load with a fallback icon, and a value ending in ".gif"
            // gets a plain load.
            String type = modal.getThumbnailPath();
            try {
                holder.mainLayout.setVisibility(View.VISIBLE);
                holder.frameLayout.setVisibility(View.GONE);
                // A non-null display name takes priority over the formatted last-modified time.
                if (visibleItems.get(position).getDisplayName() != null) {
                    holder.timeTextView.setText(visibleItems.get(position).getDisplayName());
                } else {
                    holder.timeTextView.setText(com.evmetro.links.AppUtils.formatTime(visibleItems.get(position).getLastModified()));
                }
                if (type.startsWith("video")) {
                    holder.videoPlayIconImageView.setVisibility(View.VISIBLE);
                    holder.videoPlayIconImageView.setImageResource(R.drawable.ic_play_arrow);
                    Glide.with(activity).load(documentFile.getUri()).apply(new RequestOptions()
                            .error(R.drawable.ic_image)
                            .centerCrop()
                            .override(300, 300))
                            .into(holder.imageViewImageMedia);
                } else if (type.startsWith("image")) {
                    holder.videoPlayIconImageView.setVisibility(View.GONE);
                    Glide.with(activity).load(documentFile.getUri()).apply(new RequestOptions()
                            .error(R.drawable.ic_image)
                            .centerCrop()
                            .override(300, 300))
                            .into(holder.imageViewImageMedia);
                } else if (type.endsWith(".gif")) {
                    holder.videoPlayIconImageView.setVisibility(View.GONE);
                    Glide.with(activity).load(documentFile.getUri()).into(holder.imageViewImageMedia);
                }
                // In the saved folder, the download button becomes a delete button. Elsewhere, a
                // background check decides whether the tile is marked as already saved.
                if (fromSavedFolder) {
                    holder.downloadImageView.setImageResource(R.drawable.delete);
                } else {
                    holder.downloadImageView.setVisibility(View.VISIBLE);
                    holder.checkIfDownloaded(holder, documentFile);
                }
                holder.radioButton.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                holder.shadowBackground.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                holder.timeTextView.setVisibility(selectionMode ? View.GONE : View.VISIBLE);

                holder.shareImageView.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
                holder.downloadImageView.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
                // Padding is reset first so that a recycled holder does not keep the padding from
                // a row that was selected earlier.
                holder.mainLayout.setPadding(0, 0, 0, 0);
                // Rows where documentFile.getName() equals this string skip the checkbox and padding
                // binding entirely.
                if (!documentFile.getName().equals("TalreNixAppAd")) {
                    // The old listener is removed before setChecked. Otherwise the check set by
                    // code would fire a listener that toggles the selection of a different row or
                    // toggles this one again.
                    holder.radioButton.setOnCheckedChangeListener(null);
                    holder.radioButton.setChecked(selectedItems.get(position));
                    if (selectedItems.get(position)) {
                        holder.mainLayout.setPadding(selectedPadding, selectedPadding, selectedPadding, selectedPadding);
                    } else {
                        holder.mainLayout.setPadding(0, 0, 0, 0);
                    }
                    // The listener captures both this position and this item, which is why
                    // removals re-bind the rows that follow.
                    holder.radioButton.setOnCheckedChangeListener(new MediaAdapterCheckChangeListener(this, position, modal));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This sits outside the try, so the delete icon and cleared background are applied
            // even when the bind above threw partway through.
            if (fromSavedFolder) {
                holder.downloadImageView.setImageResource(R.drawable.delete);
                holder.downloadImageView.setBackgroundResource(0);
            } else {
                holder.downloadImageView.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 1) {
            if (!(viewHolder instanceof DateHolder)) return;
            DateHolder dateHolder = (DateHolder) viewHolder;
            // A header row shows its file path string as its label.
            if (visibleItems.get(position).getFilePath() != null) {
                dateHolder.dateView.setText(visibleItems.get(position).getFilePath());
            }

        } else if (getItemViewType(position) == 2) {
            if (!(viewHolder instanceof FolderHolder)) return;
            FolderHolder folderHolder = (FolderHolder) viewHolder;
            if (fromSavedFolder) {
                folderHolder.downloadImageView.setImageResource(R.drawable.delete);
                folderHolder.downloadImageView.setBackgroundResource(0);
            } else {
                folderHolder.downloadImageView.setVisibility(View.VISIBLE);
            }


            folderHolder.radioButton.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            folderHolder.buttonLayout.setVisibility(selectionMode ? View.GONE : View.VISIBLE);

            // The label is used as a local file path for the folder thumbnail. All cache levels
            // are kept on disk, and a preview at 40% size is shown first.
            Glide.with(activity).load(Uri.fromFile(new File(visibleItems.get(position).getLabel())))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).thumbnail(.4f)
                    .into(folderHolder.mediaImageView);

            folderHolder.playIconImageView.setVisibility(View.VISIBLE);
            folderHolder.playIconImageView.setImageResource(R.drawable.ic_folder_open_24px_rounded);
            folderHolder.itemText.setVisibility(View.VISIBLE);
            // For example, a folder with 3 children reads "3 Videos".
            folderHolder.itemText.setText(visibleItems.get(position).getChildren().length + " Videos");

            // This is the same detach-then-check order as for media tiles, so restoring the check
            // state does not trigger a toggle.
            folderHolder.radioButton.setOnCheckedChangeListener(null);
            folderHolder.radioButton.setChecked(selectedItems.get(position));
            folderHolder.radioButton.setOnCheckedChangeListener(new RadioSelectionListener(this, position));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new FolderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item, parent, false));
            case 1:
                return new DateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false));
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_status_saver, parent, false);
                // The margin is converted from dp to pixels; for example, 4 dp at density 3.0
                // gives 12 px on each side. Inflating against the parent gives RecyclerView layout
                // params, which are margin params, so the cast holds.
                int margin = Math.round(marginLength * parent.getResources().getDisplayMetrics().density);
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(margin, margin, margin, margin);
                return new FileHolder(view, spanCount);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof FileHolder) {
            FileHolder vh = ((FileHolder) holder);
            // The bitmap is cleared and the pending Glide request cancelled, so a late load cannot
            // paint an old image into a tile that has been reused.
            vh.imageViewImageMedia.setImageBitmap(null);
            Glide.with(vh.itemView.getContext()).clear(vh.imageViewImageMedia);
        }
    }

    /**
     * The caller disables downloadedImageView first; both outcome callbacks re-enable it. On API
     * 29 and up the delete goes through a java.io.File built from the URI path for file URIs, and
     * otherwise through the DocumentFile.
     */
    public void deleteFile(DocumentFile statusFile, int position, ImageView downloadedImageView) {
        // The item, not the position, is kept across the background work. Its position is looked
        // up again with indexOf when the delete finishes, so rows that moved in the meantime still
        // resolve correctly.
        AppDocFile deletedItem = visibleItems.get(position);
        Observable.fromCallable(() -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // A file URI returns the result of the recursive java.io delete; any other
                    // scheme returns the result of DocumentFile.delete().
                    return "file".equals(statusFile.getUri().getScheme()) ? deleteRecursively(new File(statusFile.getUri().getPath())) : statusFile.delete();
                } else if (statusFile.exists()) {
                    // Below API 29 the result of delete is ignored, and true is returned even when
                    // the file did not exist.
                    statusFile.delete();
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RecyclerV", "onClick: Error: " + e.getMessage());
            }
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> removeItemAfterDelete(downloadedImageView, visibleItems.indexOf(deletedItem), aBoolean), throwable -> {
                    downloadedImageView.setEnabled(true);
                    downloadedImageView.setClickable(true);
                });
    }

    /**
     * Rebuilds visibleItems from allItems. false keeps rows whose type starts with "video" and
     * whose URI is non-null; true keeps rows whose type starts with "image" and that have no file
     * path. Header rows have no document file, so both filters drop them. The selection is left as
     * it is.
     */
    public void filterByType(boolean isImage) {
        visibleItems.clear();
        if (!isImage) {
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i) != null && allItems.get(i).getDocumentFile() != null && allItems.get(i).getDocumentFile().getUri() != null && allItems.get(i).getThumbnailPath() != null && allItems.get(i).getThumbnailPath().startsWith("video")) {
                    visibleItems.add(allItems.get(i));
                }
            }
        } else {
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i) != null && allItems.get(i).getDocumentFile() != null && allItems.get(i).getThumbnailPath() != null && allItems.get(i).getThumbnailPath().startsWith("image") && allItems.get(i).getFilePath() == null) {
                    visibleItems.add(allItems.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    public void toggleSelectAll() {
        // When the selected count equals the visible row count, this call ends selection mode and
        // clears everything; otherwise it selects every visible row from scratch. For example,
        // with 5 rows of which 2 are selected, the 2 are cleared and then all 5 are toggled on.
        if (selectedMedia.size() == visibleItems.size()) {
            this.selectionMode = false;
            clearSelection();
            notifyDataSetChanged();
        } else {
            clearSelection();
            // This branch calls no notifyDataSetChanged; each row is redrawn by the
            // notifyItemChanged inside toggleSelection.
            for (int i = 0; i < visibleItems.size(); i++) {
                toggleSelection(i, visibleItems.get(i));
            }
        }
    }

    /**
     * Returns the adapter's own array, so any change the caller makes to it changes the live
     * selection.
     */
    public SparseArray<AppDocFile> getSelectedMedia() {
        return selectedMedia;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * The views are bound once by ButterKnife, and the click listeners are attached when the
     * holder is created, not at each bind. checkedFile remembers the last file sent to the
     * saved-state check so that stale results can be recognised.
     */
    public class FileHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewImageMedia)
        ImageView imageViewImageMedia;
        @BindView(R.id.playImageView)
        ImageView videoPlayIconImageView;
        @BindView(R.id.itemText)
        TextView videoItemText;
        @BindView(R.id.constraintLayout)
        ConstraintLayout mainLayout;
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;
        @BindView(R.id.shareImageView)
        ImageView shareImageView;
        @BindView(com.zenteto.R.id.timeTextView)
        TextView timeTextView;
        @BindView(R.id.shadowBackground)
        View shadowBackground;
        @BindView(R.id.radioButton)
        CheckBox radioButton;
        @BindView(R.id.downloadedImageView)
        ImageView downloadImageView;
        private DocumentFile checkedFile;


        public FileHolder(@NonNull View itemView, int spanCount) {
            super(itemView);
            // Binding must come first, because the view fields used by the listener setup below
            // are null until it runs.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new FileHolderItemClickListener(this, StatusSaverMediaAdapter.this));
            downloadImageView.setOnClickListener(new FileHolderDownloadClickListener(this, StatusSaverMediaAdapter.this, itemView));
            shareImageView.setOnClickListener(new FileHolderShareClickListener(this, StatusSaverMediaAdapter.this, itemView));
            itemView.setOnLongClickListener(new FileHolderLongClickListener(this));

        }

        boolean onItemLongClick(View v) {
            // The bounds check rejects -1, which the adapter position can be while the row is
            // being removed. Returning true consumes the long press.
            if (getAdapterPosition() < visibleItems.size() && getAdapterPosition() >= 0) {
                selectionMode = true;
                toggleSelection(getAdapterPosition(), visibleItems.get(getAdapterPosition()));
                notifyDataSetChanged();
            }
            return true;
        }

        final void openFullScreen(int adapterPosition) {
            boolean showSliding = false;

            ArrayList<Uri> uriSnapshot;
            synchronized (fileUris) {
            // The list is rebuilt only when its size differs from the visible row count, so after
            // a change that keeps the count the same, the earlier list is reused.
            if (visibleItems.size() != fileUris.size()) {
                fileUris.clear();
                for (AppDocFile file : visibleItems) {
                    if (file != null && file.getDocumentFile() != null && file.getDocumentFile().getUri().getPath() != null) {
                        if (null != fileUris) {
                            fileUris.add(file.getDocumentFile().getUri());
                        }
                    }
                }
            }
            if (fromSavedFolder) {
                // Only plain files are shown full screen; shift the position past skipped entries
                fileUris.clear();
                int count = 0;
                int i = 0;
                for (AppDocFile file : visibleItems) {
                    // For example, with visibleItems [header, a, b, header, c] and c tapped at
                    // position 4, the entries skipped at indexes 0 and 3 give count 2. The
                    // position becomes 2, which is c's index in [a, b, c].
                    if (file != null && file.getDocumentFile() != null && file.getDocumentFile().getUri().getPath() != null && null != fileUris && file.getFilePath() == null) {
                        fileUris.add(file.getDocumentFile().getUri());
                    } else if (i <= adapterPosition) {
                        count++;
                    }
                    i++;
                }
                adapterPosition = adapterPosition - count;
            }
            // A copy is taken while the lock is still held, so the list placed in the intent
            // cannot change under the background collector.
            uriSnapshot = new ArrayList<>(fileUris);
            }
            Intent intent = new Intent(activity, FullScreenImageActivity.class);
            intent.putParcelableArrayListExtra(PreferenceKey.FILE_LIST.name(), uriSnapshot);
            intent.putExtra(PreferenceKey.SHOW_SHARE_OPTION.name(), true);
            intent.putExtra(PreferenceKey.CURRENT_POSITION.name(), adapterPosition);
            intent.putExtra(PreferenceKey.FULLSCREEN_FROM_SAVED_FOLDER.toString(), fromSavedFolder);
            if (activity instanceof SpaceHomeActivity) {
                intent.putExtra(PreferenceKey.IS_NO_ADS.name(), true);
            }
            // The sliding option is enabled only above API 19.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                showSliding = true;
            }

            intent.putExtra(PreferenceKey.SHOW_SLIDING.name(), showSliding);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setFlags replaces the flags set just above, so the only flag left is
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, 4343);
        }

        final void downloadFile(DocumentFile pathUri) {
            Observable.fromCallable(() -> saveFile(pathUri))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(downloaded -> onDownloaded(downloaded),
                            throwable -> onDownloadError(throwable));
        }

        /**
         * Copies the content to a temporary file and saves that copy. The name is then recorded in
         * the existing-name map so that later saved-state checks find it, and DOWNLOADED is
         * posted. Any exception is logged and returns false.
         */
        private Boolean saveFile(DocumentFile pathUri) throws Exception {
            try {
                com.evmetro.links.AppUtils.saveMedia(activity, FileUtils.copyUriToTempFile(activity, pathUri.getUri()));
                ScopedFileUtils.INSTANCE.getExistingFileNames().put(pathUri.getName(), true);
                WhatsApplication.getEventBus().post(PreferenceKey.DOWNLOADED.toString());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RecyclerV", "onClick: Error:" + e.getMessage());
            }
            return false;
        }

        /**
         * A false result hides the shadow and restores full opacity, but does not change the icon.
         */
        private void onDownloaded(Boolean downloaded) throws Exception {
            downloadImageView.setEnabled(true);
            updateDownloadState(downloaded);
        }

        private void onDownloadError(Throwable throwable) throws Exception {
            downloadImageView.setEnabled(true);
        }

        /**
         * Marks the row as saved when the map holds the file's h() key. Lookup errors are ignored.
         * Results for a file the holder no longer shows, or arriving in selection mode, are dropped.
         */
        private void checkIfDownloaded(FileHolder holder, DocumentFile state) {
            checkedFile = state;
            Observable.fromCallable(new FileHolderStatusCallable(this, state)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(aBoolean -> !selectionMode && checkedFile == state)
                    .subscribe(new FileHolderBooleanConsumer(this),
                            throwable -> {
                            });
        }

        /**
         * The lookup uses the document's display name, which is the same key that saveFile
         * records.
         */
        Boolean loadStatusInfo(DocumentFile state) {
            return ScopedFileUtils.INSTANCE.getExistingFileNames().containsKey(state.getName());
        }

        /**
         * true sets the colored download icon with a primary-color tint, shows the shadow and dims
         * the thumbnail to 60% opacity. Neither the icon nor the tint is reset when the result is
         * false.
         */
        void updateDownloadState(Boolean aBoolean) {
            if (aBoolean) {
                downloadImageView.setImageResource(R.drawable.ic_file_download_colorprimery);
                downloadImageView.setColorFilter(AppState.getInstance().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            }
            shadowBackground.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            imageViewImageMedia.setAlpha(aBoolean ? 0.6f : 1);
        }
    }

    /**
     * Holds the views of a folder tile, found with findViewById rather than ButterKnife. The
     * click, delete and share listeners receive this holder and the outer adapter, and getAdapter
     * also returns that adapter.
     */
    public class FolderHolder extends RecyclerView.ViewHolder {

        ConstraintLayout buttonLayout;
        CheckBox radioButton;
        TextView itemText;
        ImageView mediaImageView;
        ImageView playIconImageView;
        ImageView shareImageView;
        ImageView downloadImageView;

        public FolderHolder(@NonNull View itemView) {
            super(itemView);

            playIconImageView = itemView.findViewById(R.id.playImageView);
            itemText = itemView.findViewById(R.id.itemText);
            downloadImageView = itemView.findViewById(R.id.downloadedImageView);
            mediaImageView = itemView.findViewById(R.id.imageViewImageMedia);
            shareImageView = itemView.findViewById(R.id.shareImageView);
            radioButton = itemView.findViewById(R.id.radioButton);
            buttonLayout = itemView.findViewById(R.id.buttonLayout);
            itemView.setOnClickListener(new OpenFolderClickListener(this, StatusSaverMediaAdapter.this, itemView));
            downloadImageView.setOnClickListener(new DeleteStatusClickListener(this, StatusSaverMediaAdapter.this, itemView));
            shareImageView.setOnClickListener(new ShareStatusClickListener(this, StatusSaverMediaAdapter.this, itemView));
            itemView.setOnLongClickListener(v -> onItemLongClick(v));
        }

        StatusSaverMediaAdapter getAdapter() {
            return StatusSaverMediaAdapter.this;
        }

        private boolean onItemLongClick(View v) {
            // Same rule as the media tile's long press: positions outside the visible list are
            // ignored, and the press is always consumed.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < visibleItems.size()) {
                selectionMode = true;
                toggleSelection(getAdapterPosition(), visibleItems.get(getAdapterPosition()));
                notifyDataSetChanged();
            }
            return true;
        }
    }

    /**
     * Holds only the label of a date header row; no listeners are attached to it.
     */
    public class DateHolder extends RecyclerView.ViewHolder {
        TextView dateView;

        public DateHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.dateView);
        }
    }

}
