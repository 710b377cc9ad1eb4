/*
 * Shows status media from one folder in a grid and lets the user save, share or delete a
 * selection, or open the status app that matches the filter label. Loading runs in three stages:
 * loadStatusesAsync posts a ShowStatusesTask to a short-lived HandlerThread, loadStatusFiles
 * rebuilds statusItems from folder listings and the scoped storage helpers, and showStatusList
 * then builds a new adapter or an instruction fragment. Save, share and delete show a progress
 * dialog, run on the RxJava io scheduler and finish on the main thread. The methods share
 * statusItems, mediaAdapter, currentDirectory and savedStatusDirectory, and onCreate must set
 * savedStatusDirectory before any load compares folders against it.
 */
package com.evmetro.statussaver;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmetro.R;
import com.evmetro.WhatsApplication;
import com.evmetro.constant.PreferenceKey;
import app.util2.AppUtils;
import app.share.ShareChooserDialog;
import com.evmetro.home.ErrorHandleGridLayoutManager;
import com.evmetro.statussaver.adapter.StatusSaverMediaAdapter;
import com.evmetro.statussaver.fragment.StatusInstructionFragment;
import com.evmetro.ui.activity.BaseStatusCreatorActivity;
import com.evmetro.ui.custom_view.GridSpacingItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.torletor.basetools.ActionCallback;
import com.torletor.basetools.AppState;
import com.torletor.basetools.analytics.Analytics;
import app.util2.DateFormatter;
import app.share.DocumentPathResolver;
import app.util2.MimeTypeResolver;
import app.util2.FileUtils;
import app.util2.ScopedFileUtils;
import com.torletor.basetools.utils.PreferenceHelper;
import app.util2.ProgressDialogUtils;
import com.torletor.basetools.ui.view.RequestFilePermissionDialog;

import app.status.AppDocFile;
import app.status.StatusSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Most views are bound by ButterKnife in onCreate, so no view field can be used before
 * ButterKnife.bind has run.
 */
public class StatusSaverActivity extends BaseStatusCreatorActivity {
    String logTag = StatusSaverActivity.class.getCanonicalName();
    @BindView(R.id.back_image_view)
    ImageView backImageView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.saveImageView)
    ImageView saveImageView;
    @BindView(R.id.selectAllImageView)
    ImageView selectAllImageView;
    @BindView(R.id.shareImageView)
    ImageView shareImageView;
    @BindView(R.id.selectMultipleImageView)
    ImageView selectMultipleImageView;
    @BindView(R.id.help_image_view)
    ImageView helpImageView;
    @BindView(R.id.refresh_image_view)
    ImageView refreshImageView;
    @BindView(R.id.layout_change_image_view)
    ImageView layoutChangeImageView;

    @BindView(R.id.status_recycler_view)
    RecyclerView statusRecyclerView;
    @BindView(R.id.statusTitleTv)
    TextView statusTitleTv;
    @BindView(R.id.bottomCardView)
    CardView bottomCardView;
    @BindView(R.id.bottomIconImageView)
    ImageView bottomIconImageView;
    @BindView(R.id.bottomIconTextView)
    TextView bottomIconTextView;
    @BindView(R.id.titleLayout)
    ConstraintLayout titleLayout;
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.append)
    AppBarLayout appbarLayout;
    @BindView(R.id.filterTV)
    TextView txtFilter;
    @BindView(R.id.container)
    CoordinatorLayout container;
    @BindView(R.id.actionOnLongPressLayout)
    RelativeLayout multiselectionRelativeLayout;
    @BindView(R.id.shareAllVideo)
    FrameLayout sharAllVideos;
    @BindView(R.id.bt_saved_status)
    TextView btSavedStatus;
    @BindView(R.id.ll_saved_status)
    LinearLayout llSavedStatus;
    @BindView(R.id.txt_saved_status_count)
    TextView txtSavedStatusCount;
    @BindView(R.id.notify_on_new_status_switch)
    SwitchCompat notify_on_new_status_switch;
    @BindView(R.id.noResultFragment)
    FrameLayout noResultFragment;
    @BindView(R.id.status_toolbar)
    Toolbar toolbar;
    @BindView(R.id.statusModifierLayout)
    LinearLayout statusModifierLayout;
    @BindView(R.id.statusTypeSelectionLayout)
    LinearLayout statusTypeSelectionLayout;

    @BindView(R.id.multipleChoiceActionLayout)
    LinearLayout multipleChoiceActionLayout;
    @BindView(R.id.moreMenu)
    ImageView itemMenu;
    @BindView(R.id.close_image_view)
    ImageView closeImageView;

    /**
     * The folder whose contents are on screen. It is compared by absolute path, ignoring case,
     * with savedStatusDirectory to decide between saving and deleting and to mark items as saved.
     */
    protected File currentDirectory;
    /**
     * loadStatusFiles and the saved-status button replace this list with a new one rather than
     * clearing it. onActivityResult appends to the current list, so a picked folder's files are
     * added to whatever is already there.
     */
    protected ArrayList<AppDocFile> statusItems = new ArrayList<>();
    protected StatusSaverMediaAdapter mediaAdapter;
    protected File savedStatusDirectory;
    /**
     * Grid column count, switched between 2 and 3 by toggleSpanCount. It sets the width of
     * full-row items in showStatusList.
     */
    int spanCount = 3;
    Animation countAnimation;
    /**
     * Number of saved files shown on the badge. It is taken from the saved folder listing, or from
     * the scoped listing on Q and later when that count is 0.
     */
    int savedStatusCount = 0;
    /**
     * Holds only the night bits of uiMode, as masked in onCreate, so it can be compared directly
     * with UI_MODE_NIGHT_YES.
     */
    int nightMode = 0;
    public int statusAppType = 0;
    /**
     * Scope to persist if the folder picker returns files: "whatsapp", "wabusiness" or "both". It
     * is set just before a permission dialog is shown and written to preferences in
     * onActivityResult.
     */
    private String pendingPermissionScope = "";
    /**
     * Becomes true once a picked folder yields files. onBackPressed then returns RESULT_OK with
     * the isFolderAllow extra instead of doing a plain back.
     */
    private Boolean folderAllowed = false;
    private MimeTypeResolver statusFileHelper = MimeTypeResolver.instance;

    /**
     * Shows the badge only for a positive count and replays the zoom animation on every update,
     * including when the count is unchanged.
     */
    private void updateStatusCount(String countStr, int count) { txtSavedStatusCount.setText(countStr); txtSavedStatusCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE); txtSavedStatusCount.startAnimation(countAnimation); }

    /**
     * Shared click handler for the three selection-bar icons. The save icon deletes when the saved
     * folder is open and saves otherwise; showStatusList swaps its drawable by the same folder
     * test.
     */
    @OnClick({R.id.saveImageView, R.id.selectAllImageView, R.id.shareImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveImageView:
                showInterstitialIfNeeded();
                // Compares absolute paths ignoring case, so the same folder reached by paths that
                // differ only in case still counts as the saved folder.
                if (currentDirectory.getAbsolutePath().equalsIgnoreCase(savedStatusDirectory.getAbsolutePath())) {
                    deleteSelected();
                } else {
                    saveSelected();
                }
                break;
            case R.id.shareImageView:
                showInterstitialIfNeeded();
                shareSelected();
                break;
            case R.id.selectAllImageView:
                mediaAdapter.toggleSelectAll();
                break;
        }
    }

    /**
     * Success path of saveSelected on the main thread: closes the progress dialog, redraws the
     * grid so the selection marks clear, then recomputes the selection title, which leaves
     * multi-select once nothing is selected.
     */
    private void onDownloaded(Boolean aBoolean) throws Exception {
        ProgressDialogUtils.hideProgress();
        mediaAdapter.notifyDataSetChanged();
        AppUtils.showMessage(activity, activity.getString(R.string.downloaded));
        updateSelectionTitle();
    }

    Boolean collectSelectedUris(ArrayList<Uri> uris) throws Exception {
        return collectSelectedUris(activity, mediaAdapter, uris);
    }

    /** The share step of this grid and of BaseStatusFragment's selection bar. */
    public static Boolean collectSelectedUris(Activity activity, StatusSaverMediaAdapter mediaAdapter, ArrayList<Uri> uris) {
        // SparseArray is read by index through keyAt, so the URIs come out in ascending key order,
        // not in the order the user tapped.
        SparseArray<AppDocFile> selectedMedia = mediaAdapter.getSelectedMedia();
        for (int i = 0; i < selectedMedia.size(); i++) {
            DocumentFile file = selectedMedia.get(selectedMedia.keyAt(i)).getDocumentFile();
            // Items without a DocumentFile, such as the date header rows built in loadStatusFiles,
            // are skipped. A null shareable URI is also dropped rather than added.
            if (file != null && activity.getPackageName() != null) {
                Uri shareableUri = AppUtils.getShareableUri(activity, file.getUri());

                if (shareableUri != null) {
                    uris.add(shareableUri);
                }
            }
        }
        // Switches selection mode off without notifying the adapter; the main-thread callback
        // onShareReady redraws the grid afterwards.
        mediaAdapter.setSelectionMode(false);
        return true;
    }

    /**
     * Main-thread end of sharing: the URIs filled on the io thread are handed to the share chooser
     * with an empty message, then the title is updated for the now-cleared selection.
     */
    void onShareReady(ArrayList<Uri> uris, Boolean aBoolean) throws Exception {
        ProgressDialogUtils.hideProgress();
        mediaAdapter.notifyDataSetChanged();
        ShareChooserDialog.INSTANCE.showShareChooser(activity, uris, "", null);
        updateSelectionTitle();
    }

    /**
     * Hides the progress dialog before the message so a failure cannot leave the dialog on screen.
     * The message text is valueOf'd so a null message still logs.
     */
    void onShareError(Throwable throwable) throws Exception {
        ProgressDialogUtils.hideProgress();
        Log.d("Share", String.valueOf(throwable.getMessage()));
        AppUtils.showMessage(activity, "Sharing failed! Try again");
    }

    /**
     * The next value comes from the stored preference, not from the field: a stored 2 becomes 3,
     * and anything else, including the default 3 when nothing is stored, becomes 2. For example,
     * the first toggle on a fresh install stores 2.
     */
    Boolean toggleSpanCount() throws Exception {
        spanCount = PreferenceHelper.getInt(activity, PreferenceKey.LAYOUT_PATTERN_SPAN_COUNT.toString(), 3) == 2 ? 3 : 2;
        PreferenceHelper.putInt(activity, PreferenceKey.LAYOUT_PATTERN_SPAN_COUNT.toString(), spanCount);
        // Always returns false; the value only signals completion to the subscriber.
        return false;
    }

    /**
     * After a toggle the icon shows grid_on for 2 columns and border_all for 3. The folder is then
     * reloaded, which builds a new layout manager with the new span count.
     */
    void onLayoutChanged(Boolean aBoolean) throws Exception {
        layoutChangeImageView.setImageResource(spanCount == 2 ? R.drawable.ic_action_grid_on : R.drawable.ic_action_border_all);
        loadStatusesAsync(currentDirectory, false);
    }

    /**
     * Progress is shown on the calling thread before the work is scheduled. Success goes to
     * onDownloaded, and errors go to StatusSaverErrorConsumer.
     */
    private void saveSelected() {
        ProgressDialogUtils.showProgressWithMessage(activity, getString(R.string.downloading));
        Single
                .<Boolean>fromCallable(new StatusLoadCallable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onDownloaded((Boolean) aBoolean), new StatusSaverErrorConsumer(this));
    }

    /**
     * Fills the same display fields as addFiles, but for scoped files that only have a URI. The
     * display name is the formatted last-modified time, the preview is reset to the URI path, and
     * the MIME type resolved from the URI is stored through setThumbnailPath.
     */
    private void fillStatusDetails(AppDocFile appDocFile) { appDocFile.setDisplayName(DateFormatter.formatDateTime(appDocFile.getLastModified())); appDocFile.resetPreview(appDocFile.getDocumentFile().getUri().getPath()); appDocFile.setThumbnailPath(statusFileHelper.getMimeType(this, appDocFile.getDocumentFile().getUri())); }

    /**
     * The URI list is created here and given to both the callable and the result consumer, so the
     * list filled on the io thread is the one the main-thread consumer shares.
     */
    private void shareSelected() {
        final ArrayList<Uri> uris = new ArrayList<>();
        ProgressDialogUtils.showProgressWithMessage(activity, getString(R.string.loading));
        Single
                .<Boolean>fromCallable(new ListLoadCallable(this, uris))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListResultConsumer(this, uris), new StatusSaverThrowableConsumer(this));
    }

    /**
     * Does nothing while the grid is empty or the adapter has not been built. Only a success
     * consumer is subscribed, so no error handler is attached to this stream.
     */
    public void toggleLayout() {
        if (mediaAdapter != null && mediaAdapter.getItemCount() > 0) {
            Observable.<Boolean>fromCallable(new StatusSaverLoadCallable(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StatusSaverBooleanConsumer(this));

        }
    }

    /**
     * Selection mode hides the main content and shows the action bar, tinting the toolbar with a
     * translucent colour; leaving it restores content and a transparent toolbar.
     */
    private void setMultiSelectMode(boolean multiMode) {
        content.setVisibility(multiMode ? View.GONE : View.VISIBLE);
        if (multiMode) {
            Animation animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.view_show);
            // The fade-in is attached only when the bar is currently hidden, so repeated calls
            // while already in selection mode do not replay it.
            if (multiselectionRelativeLayout.getVisibility() == View.GONE) {
                multiselectionRelativeLayout.setAnimation(animationFadeIn);
            }
            multiselectionRelativeLayout.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(Color.parseColor("#30128C7E"));
        } else {
            multiselectionRelativeLayout.setVisibility(View.GONE);
            toolbar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Requires a built adapter; without one the call is a no-op and the title is left unchanged.
     */
    private void exitMultiSelect() {
        if (mediaAdapter != null) {
            mediaAdapter.setSelectionMode(false);
            mediaAdapter.notifyDataSetChanged();
            setMultiSelectMode(false);
            tvTitle.setText("");
        }
    }

    /**
     * Can be called from any thread: the count is read here, the view work is posted with
     * runOnUiThread, and runOnUiThread runs at once when already on the UI thread.
     */
    private void updateSelectionTitle() {
        if (mediaAdapter != null && mediaAdapter.getSelectedMedia() != null) {
            // The count read here picks the mode, but the title text reads the size again when the
            // runnable runs. For example, 3 selected items give "3 selected".
            final int count = mediaAdapter.getSelectedMedia().size();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count > 0) {
                        setMultiSelectMode(true);
                        tvTitle.setText(String.format("%d %s", mediaAdapter.getSelectedMedia().size(), getString(R.string.selected)));
                    } else {
                        setMultiSelectMode(false);
                        tvTitle.setText("");
                    }
                }
            });
        }
    }

    /**
     * Wraps plain files as AppDocFile entries and appends them to statusItems. The saved flag
     * comes from the open folder, not from each file's own location.
     */
    private void addFiles(File[] files, boolean overwrite) {
        for (File file : files) {
            // Null entries and the .nomedia marker file are never shown.
            if (file == null || file.getAbsolutePath().endsWith(".nomedia")) {
                continue;
            }
            Log.d(logTag, "checkFileAndAddInList: " + file.getAbsolutePath());
            // Every entry added here is tagged with StatusSource.WhatsApp, whichever folder it
            // came from.
            AppDocFile appDocFile = new AppDocFile(DocumentFile.fromFile(file), file.lastModified(),
                    currentDirectory.getAbsolutePath().equalsIgnoreCase(savedStatusDirectory.getAbsolutePath()), StatusSource.WhatsApp);
            appDocFile.setDisplayName(DateFormatter.formatDateTime(appDocFile.getLastModified()));
            appDocFile.resetPreview(file.getAbsolutePath());
            appDocFile.setThumbnailPath(statusFileHelper.getMimeType(this, Uri.fromFile(file)));
            // A directory entry keeps its children as DocumentFiles. A listFiles failure gives an
            // empty array instead of null, so the loop and the length check below stay valid.
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children == null) children = new File[0];
                DocumentFile[] documentFiles = new DocumentFile[children.length];
                for (int i = 0; i < children.length; i++) {
                    documentFiles[i] = DocumentFile.fromFile(children[i]);
                }
                appDocFile.setChildren(documentFiles);
                // A non-empty directory gets the path of its first listed child as its label;
                // listing order is not sorted.
                if (children != null && children.length > 0)
                    appDocFile.setLabel(children[0].getPath());
            }
            statusItems.add(appDocFile);
        }
    }

    /**
     * The progress message uses the deleted string. Success goes to BooleanConsumer, and errors go
     * to StatusSaverFailureConsumer.
     */
    private void deleteSelected() {
        ProgressDialogUtils.showProgressWithMessage(activity, getString(R.string.deleted));
        Single
                .<Boolean>fromCallable(new StatusSaverRefreshCallable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BooleanConsumer(this), new StatusSaverFailureConsumer(this));
    }

    Boolean deleteFiles() throws Exception {
        return deleteFiles(activity, mediaAdapter);
    }

    /** The delete step of this grid and of BaseStatusFragment's selection bar on the saved folder. */
    public static Boolean deleteFiles(Activity activity, StatusSaverMediaAdapter mediaAdapter) throws Exception {
        ArrayList<String> selection = new ArrayList<>();

        SparseArray<AppDocFile> map = mediaAdapter.getSelectedMedia();
        for (int i = 0; i < map.size(); i++) {
            AppDocFile state = map.get(map.keyAt(i));
            DocumentFile file = state.getDocumentFile();
            // On Q and later the document URI is resolved to a file path and deleted through
            // FileUtils.deleteWithFallback; earlier versions delete the DocumentFile directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String path = DocumentPathResolver.getPath(activity, file.getUri());
                File f = new File(path);
                FileUtils.deleteWithFallback(f, activity);
            } else {
                FileUtils.deleteDocument(file);
            }
            // File names are collected because saveSelectedFiles stores a flag under each saved
            // file's name. Removing those keys keeps the flags in step with the files still
            // present.
            selection.add(file.getName());
        }
        PreferenceHelper.removeKeys(activity, selection);
        mediaAdapter.setSelectionMode(false);
        return true;
    }

    /**
     * Always reloads the saved folder, since deletion is offered only while that folder is open.
     */
    void onDeleted(Boolean aBoolean) throws Exception {
        ProgressDialogUtils.hideProgress();
        loadStatusesAsync(savedStatusDirectory, false);
    }

    void onDeleteError(Throwable throwable) throws Exception {
        ProgressDialogUtils.hideProgress();
        AppUtils.showMessage(activity, activity.getString(R.string.please_try_again));
    }

    /**
     * Only result code 2 acts, and only while the instruction fragment is showing; it then asks
     * the fragment, on the UI thread, to show its permission request. The next two handlers follow
     * the same rule.
     */
    void onFilePermissionDialogResult(DialogInterface dialog, int result) { if (result == 2) { if (noResultFragmentInstance != null && noResultFragmentInstance.isVisible()) { runOnUiThread(new Runnable() { @Override public void run() { noResultFragmentInstance.showPermissionRequest(); } }); } } }

    void onWaBusinessPermissionResult(DialogInterface dialog, int which) { if (which == 2) { if (noResultFragmentInstance != null && noResultFragmentInstance.isVisible()) { runOnUiThread(new Runnable() { @Override public void run() { noResultFragmentInstance.showPermissionRequest(); } }); } } }

    void onWhatsAppPermissionResult(DialogInterface dialog, int result) { if (result == 2) { if (noResultFragmentInstance != null && noResultFragmentInstance.isVisible()) { runOnUiThread(new Runnable() { @Override public void run() { noResultFragmentInstance.showPermissionRequest(); } }); } } }

    void onSaveError(Throwable throwable) throws Exception {
        ProgressDialogUtils.hideProgress();
        AppUtils.showMessage(activity, activity.getString(R.string.please_try_again));
    }

    /**
     * Instance form of the save step, passing this screen's activity and adapter to the static
     * version.
     */
    Boolean saveSelectedFiles() throws Exception {
        return saveSelectedFiles(activity, mediaAdapter);
    }

    /** The save step of this grid and of BaseStatusFragment's selection bar. */
    public static Boolean saveSelectedFiles(Activity activity, StatusSaverMediaAdapter mediaAdapter) throws Exception {
        // Each selected file is copied to a temporary file, added to the gallery, and then flagged
        // in preferences under its name, which deleteFiles later removes.
        SparseArray<AppDocFile> map = mediaAdapter.getSelectedMedia();
        for (int i = 0; i < map.size(); i++) {
            DocumentFile file = map.get(map.keyAt(i)).getDocumentFile();
            // Null DocumentFiles, as on date header rows, are skipped, so headers in a selection
            // are neither copied nor flagged.
            if (file != null) {
                AppUtils.addToGallery(activity, FileUtils.copyUriToTempFile(activity, file.getUri()));
                PreferenceHelper.putBoolean(activity, file.getName(), true);
            }
        }
        mediaAdapter.setSelectionMode(false);
        return true;
    }

    /**
     * The open-app entry is hidden unless the title text is exactly "Status", which onCreate sets.
     */
    public void showOverflowMenu() { final PopupMenu popup = new PopupMenu(activity, itemMenu); popup.getMenuInflater().inflate(R.menu.whats_app_status_saver_menu, popup.getMenu());
        if (!statusTitleTv.getText().equals("Status")) { popup.getMenu().findItem(R.id.action_open_WhatsApp).setVisible(false); }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() { @Override public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_open_WhatsApp:
                    openWhatsApp();
                    break;
                case R.id.action_layout_change:
                    toggleLayout();
                    break;
            }
            // Returns true for every item, so each click counts as handled even when no case
            // matches.
            return true;
        } }); popup.show();
    }

    /**
     * Counts above 999 collapse to "1K+"; smaller counts get a trailing space, so 12 shows as "12
     * ". The view update is posted to the UI thread.
     */
    public void updateStatusCountBadge(int count) {
        final String countStr = count > 999 ? "1K+" : count + " ";
        runOnUiThread(() -> updateStatusCount(countStr, count));
    }


    /**
     * Each load starts its own HandlerThread. quitSafely runs right after the post because it
     * still lets messages already queued run before the looper stops, so the task runs once and
     * the thread then ends.
     */
    protected void loadStatusesAsync(final File directory, final boolean overwrite) {
        progressBar.setVisibility(View.VISIBLE);
        HandlerThread handlerThread = new HandlerThread("read_status");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        handler.post(new ShowStatusesTask(this, directory, overwrite));
        handlerThread.quitSafely();
    }

    /** Reads the folder on the read_status thread, then shows it on the UI thread. */
    static class ShowStatusesTask implements Runnable {
        /**
         * Holds a strong reference to the activity until the task has run.
         */
        final StatusSaverActivity activity;
        final File folder;
        final boolean overwrite;

        ShowStatusesTask(StatusSaverActivity activity, File folder, boolean overwrite) {
            this.activity = activity;
            this.folder = folder;
            this.overwrite = overwrite;
        }

        /**
         * loadStatusFiles runs on the read_status thread, so file listing and scoped queries stay
         * off the UI thread. The follow-up step is then handed to the UI thread through
         * DeferredStatusRunnable.
         */
        @Override
        public void run() {
            activity.loadStatusFiles(folder, overwrite);
            activity.runOnUiThread(new DeferredStatusRunnable(this));
        }
    }

    @Override
    public void applyIconTheme(ImageView imageView) {
        // SRC_IN keeps each icon's shape and alpha but replaces its colour: white in night mode,
        // black otherwise.
        imageView.setColorFilter(appContext.getResources().getColor(nightMode == Configuration.UI_MODE_NIGHT_YES ? R.color.white : R.color.black), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Must run on the UI thread. It either builds a fresh grid for the current statusItems or,
     * when the list is empty, shows the instruction fragment.
     */
    protected void showStatusList(File directory) {
        progressBar.setVisibility(View.GONE);

        if (statusItems.size() > 0) {
            noResultFragment.setVisibility(View.GONE);
            boolean isSavedStatusDirectory = directory.getAbsolutePath().equalsIgnoreCase(savedStatusDirectory.getAbsolutePath());
            // A new layout manager is created on every call, which is how a changed spanCount
            // takes effect after toggleLayout.
            GridLayoutManager gridLayoutManager = new ErrorHandleGridLayoutManager(activity, spanCount);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemType = mediaAdapter.getItemViewType(position);
                    // Items of view type 1 fill a whole row, so with 3 columns they take span 3
                    // and other items take 1.
                    return itemType == 1 ? spanCount : 1;
                }
            });
            statusRecyclerView.setVisibility(View.VISIBLE);
            statusRecyclerView.setLayoutManager(gridLayoutManager);
            // A new adapter replaces any earlier one, so selection state from a previous load is
            // dropped. Its callback lets item actions trigger the same interstitial check as the
            // toolbar buttons.
            mediaAdapter = new StatusSaverMediaAdapter(statusItems, this, isSavedStatusDirectory, new ActionCallback() {
                @Override
                public void onAction() {
                    StatusSaverActivity.this.showInterstitialIfNeeded();
                }
            });
            saveImageView.setImageResource((isSavedStatusDirectory) ? R.drawable.ic_delete_red_700_24dp : R.drawable.ic_save);
            mediaAdapter.setSpanCount(spanCount);
            // listFiles is called once for the null check and again for the length; the try block
            // keeps any failure on that second call from stopping the list from showing.
            if (savedStatusDirectory != null && savedStatusDirectory.listFiles() != null) {
                try {
                    this.savedStatusCount = savedStatusDirectory.listFiles().length;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // On Q and later a direct listing can be empty because of scoped storage, so a zero
            // count falls back to the scoped listing of saved statuses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this.savedStatusCount == 0) {
                this.savedStatusCount = ScopedFileUtils.INSTANCE.listStatusFiles("WhatsappStatus").size();
            }
            updateStatusCountBadge(this.savedStatusCount);
            statusRecyclerView.setAdapter(mediaAdapter);
        } else {
            noResultFragment.setVisibility(View.VISIBLE);
            // A new instruction fragment is built on each empty result and kept in
            // noResultFragmentInstance, where the permission handlers look for it.
            noResultFragmentInstance = new StatusInstructionFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(PreferenceKey.STATUS_APP_TYPE.toString(), this.statusAppType);
            // The business flag depends on the filter label matching "WA Business" exactly, case
            // included.
            arguments.putBoolean(PreferenceKey.IS_WHATSAPP_BUSINESS.name(), this.txtFilter.getText().toString().equals("WA Business"));
            this.noResultFragmentInstance.setArguments(arguments);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // replace with a fixed tag, so repeated empty loads swap the fragment instead of
            // stacking copies.
            fragmentTransaction.replace(R.id.noResultFragment, this.noResultFragmentInstance, "NoResultFragment");
            fragmentTransaction.commit();
        }
    }

    @OnClick(R.id.bt_saved_status)
    public void onViewClicked() {
        try {
            txtFilter.setText("Saved Status");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // These scoped items are shown as listed: no sort and no date headers are applied
                // on this path.
                statusItems = new ArrayList<>();
                for (DocumentFile file : ScopedFileUtils.INSTANCE.listStatusFiles("WhatsappStatus")) {
                    AppDocFile appDocFile = new AppDocFile(file, file.lastModified(), true, StatusSource.Saved_Status);
                    fillStatusDetails(appDocFile);
                    statusItems.add(appDocFile);
                }
                // currentDirectory is set before showStatusList, since the save or delete branch
                // and later reloads read it.
                currentDirectory = ScopedFileUtils.INSTANCE.getTalrenixDir();
                showStatusList(currentDirectory);
            } else {
                // This path matches the one onCreate gives savedStatusDirectory, so the screen
                // treats it as the saved folder.
                currentDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/Allin1/WhatsappStatus/");
                loadStatusesAsync(currentDirectory, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a launch intent by the current filter label; a label with no match leaves the intent
     * null. Request code 19002 is passed with the intent.
     */
    public void openWhatsApp() {
        Intent i = null;
        try {
            String currentFilter = txtFilter.getText().toString();
            PackageManager manager = activity.getPackageManager();
            if (currentFilter.equalsIgnoreCase("WhatsApp")) {
                i = manager.getLaunchIntentForPackage("com.whatsapp");
            } else if (currentFilter.equalsIgnoreCase("WA Business")) {
                i = manager.getLaunchIntentForPackage("com.whatsapp.w4b");
            } else if (currentFilter.equalsIgnoreCase("Parallel WhatsApp") || currentFilter.equalsIgnoreCase("Parallel WA Business")) {
                i = manager.getLaunchIntentForPackage("com.lbe.parallel.intl");
            } else if (currentFilter.equalsIgnoreCase("GB WhatsApp")) {
                i = manager.getLaunchIntentForPackage("com.gbwhatsapp");
            }
            // ActivityNotFoundException is handled here, and any other exception reaches the outer
            // catch; both show the same not-installed message.
            try {
                startActivityForResult(i, 19002);
                AppUtils.showMessage(activity, "Check status & come back to see ");
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                AppUtils.showMessage(activity, "App not installed");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            AppUtils.showMessage(activity, "App not installed");
        }
    }

    /**
     * Runs on the read_status thread and leaves a fresh statusItems list sorted newest first.
     * Sources are tried in order: scoped status folders, fixed legacy media folders, the folder's
     * own listing, and, when still empty, stored permission scopes.
     */
    protected void loadStatusFiles(final File directory, final boolean overwrite) {
        int sdkInt = Build.VERSION.SDK_INT;
        // A new list is assigned rather than clearing the old one, so the adapter keeps its old
        // list until showStatusList builds a new adapter.
        statusItems = new ArrayList<>();
        File[] requestedFiles = directory.listFiles();

        // Scoped lookups happen only on Q and later, and only when overwrite is false. The
        // folder's own listing below is added in every case.
        if (sdkInt >= Build.VERSION_CODES.Q && !overwrite) {
            try {
                String folderType = ScopedFileUtils.INSTANCE.matchStatusFolder(directory.getAbsolutePath());
                // A matched folder type is listed through the scoped helper. Otherwise the path
                // text decides: containing "whatsapp" without "business" reads the legacy media
                // statuses folder, and containing "whatsapp business" reads the business one.
                if (!folderType.equals("NO_MATCH_FOUND")) {
                    for (DocumentFile file : ScopedFileUtils.INSTANCE.listStatusFiles(folderType)) {
                        AppDocFile appDocFile = new AppDocFile(file, file.lastModified(), currentDirectory.getAbsolutePath().equalsIgnoreCase(savedStatusDirectory.getAbsolutePath()), StatusSource.WhatsApp);
                        fillStatusDetails(appDocFile);
                        statusItems.add(appDocFile);
                    }
                } else {
                    if (directory.getAbsolutePath().toLowerCase().contains("whatsapp") && !directory.getAbsolutePath().toLowerCase().contains("business")) {
                        File STATUS_DIRECTORY = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/Media/.Statuses");
                        if (STATUS_DIRECTORY.listFiles() != null) {
                            addFiles(STATUS_DIRECTORY.listFiles(), overwrite);
                        }
                    } else if (directory.getAbsolutePath().toLowerCase().contains("whatsapp business")) {
                        File STATUS_DIRECTORY_BUSINESS = new File(android.os.Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp.w4b/Media/.Statuses");
                        if (STATUS_DIRECTORY_BUSINESS.listFiles() != null) {
                            addFiles(STATUS_DIRECTORY_BUSINESS.listFiles(), overwrite);
                        }
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // Added after any scoped results, so a folder that both sources can read may yield the
        // same file twice.
        if (requestedFiles != null) {
            addFiles(requestedFiles, overwrite);
        }

        String currentFilter = txtFilter.getText().toString();
        int fileSize = statusItems.size();
        // The permission path runs only when nothing was found, on Q and later, and only for the
        // two filter labels it names exactly.
        if (fileSize == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && (currentFilter.equals("WA Business") || currentFilter.equals("WhatsApp"))) {
            // Stored scope is "", "whatsapp", "wabusiness" or "both", as written by
            // onActivityResult from pendingPermissionScope.
            final String scope = PreferenceHelper.getString(appContext, PreferenceHelper.PrefKey.file_permission_allowed_for.toString(), "");
            // With no stored scope the dialog is shown and the pending scope is set from the
            // filter, so granting access for one label stores only that label.
            if (scope.isEmpty()) {
                pendingPermissionScope = currentFilter.equals("WA Business") ? "wabusiness" : "whatsapp";
                Analytics.logEvent(activity, "showFilePermissionDialog", null);
                RequestFilePermissionDialog.INSTANCE.showRequestFilePermissionDialog(activity, currentFilter.equals("WA Business"), new DialogClickListener(this));
            } else if (currentFilter.equals("WhatsApp") && scope.equals("whatsapp") || scope.equals("both")) {
                Analytics.logEvent(activity, "ScopeStatusFound", null);
                for (DocumentFile file : ScopedFileUtils.INSTANCE.loadScopedStatuses(activity, currentFilter.equals("WA Business"))) {
                    AppDocFile appDocFile = new AppDocFile(file, file.lastModified(), currentDirectory.getAbsolutePath().equalsIgnoreCase(savedStatusDirectory.getAbsolutePath()), currentFilter.equals("WA Business") ? StatusSource.WA_Business : StatusSource.WhatsApp);
                    fillStatusDetails(appDocFile);
                    statusItems.add(appDocFile);
                }
            } else if (currentFilter.equals("WA Business") && scope.equals("wabusiness") || scope.equals("both")) {
                Analytics.logEvent(activity, "ScopeStatusFound", null);
                for (DocumentFile file : ScopedFileUtils.INSTANCE.loadScopedStatuses(activity, currentFilter.equals("WA Business"))) {
                    AppDocFile appDocFile = new AppDocFile(file, file.lastModified(), currentDirectory.getAbsolutePath().equalsIgnoreCase(savedStatusDirectory.getAbsolutePath()), StatusSource.WA_Business);
                    fillStatusDetails(appDocFile);
                    statusItems.add(appDocFile);
                }
            } else if (currentFilter.equals("WA Business") && (!scope.equals("wabusiness") || !scope.equals("both"))) {
                pendingPermissionScope = "both";
                Analytics.logEvent(activity, "showFilePermissionDialog", null);
                RequestFilePermissionDialog.INSTANCE.showRequestFilePermissionDialog(activity, true, new StatusSaverCancelListener(this));
            } else if (currentFilter.equals("WhatsApp") && (!scope.equals("whatsapp") || !scope.equals("both"))) {
                pendingPermissionScope = "both";
                Analytics.logEvent(activity, "showFilePermissionDialog", null);
                RequestFilePermissionDialog.INSTANCE.showRequestFilePermissionDialog(activity, false, new StatusSaverOkListener(this));
            }
        }


        // Sorts newest first by comparing the second item's time with the first's; for times 5 and
        // 9, the item at 9 comes first.
        Collections.sort(statusItems, new Comparator<AppDocFile>() {
            @Override
            public int compare(AppDocFile appDocFile, AppDocFile appDocFileNext) {
                return appDocFileNext.getLastModified().compareTo(appDocFile.getLastModified());
            }
        });

        // Saved statuses get a date header item before each day's group
        if (currentDirectory.getAbsolutePath().equalsIgnoreCase(savedStatusDirectory.getAbsolutePath())
                && activity instanceof WhatsAppStatusSaverActivity
                && statusItems.size() > 0) {
            // Needs the newest-first order above: a header is added whenever the formatted date
            // changes. For example, dates D1, D1, D2 become header D1, item, item, header D2,
            // item.
            String currentDate;
            ArrayList<AppDocFile> completeList = new ArrayList<>();
            completeList.clear();
            String lastDate = "";
            Log.d(logTag, "getStatusListFiles Date: " + lastDate);

            for (int i = 0; i < statusItems.size(); i++) {
                currentDate = DateFormatter.formatDate(statusItems.get(i).getLastModified());
                if (!lastDate.equalsIgnoreCase(currentDate)) {
                    // Header rows have no DocumentFile and carry their date text in the file path;
                    // the null file is how the share, save and delete loops skip them.
                    AppDocFile appDocFile = new AppDocFile(null, statusItems.get(i).getLastModified(), currentDirectory.getAbsolutePath().equalsIgnoreCase(savedStatusDirectory.getAbsolutePath()), StatusSource.Saved_Status);
                    appDocFile.setFilePath(currentDate);
                    completeList.add(appDocFile);
                    Log.d(logTag, "current Date in : " + currentDate);
                    lastDate = currentDate;
                }
                completeList.add(statusItems.get(i));
            }
            statusItems.clear();
            statusItems.addAll(completeList);
        }

    }

    /**
     * Request code 123 carries the folder picker result. The picked files are added to the current
     * list with a source that follows the filter label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && data != null) {
            for (DocumentFile file : ScopedFileUtils.INSTANCE.onFolderPicked(data, activity, txtFilter.getText().toString().equals("WA Business"))){
                AppDocFile appDocFile = new AppDocFile(file, file.lastModified(), currentDirectory.getAbsolutePath().equalsIgnoreCase(savedStatusDirectory.getAbsolutePath()),
                        txtFilter.getText().toString().equals("WA Business") ? StatusSource.WA_Business : StatusSource.WhatsApp);
                fillStatusDetails(appDocFile);
                statusItems.add(appDocFile);
            }
            // Access counts as granted only when the list is non-empty afterwards. The pending
            // scope is then stored, and the grid is rebuilt on the UI thread, where this callback
            // runs.
            if (statusItems.size() > 0){
                folderAllowed = true;
                Analytics.logEvent(activity, "FilePermissionGranted", null);
                PreferenceHelper.putString(activity, PreferenceHelper.PrefKey.file_permission_allowed_for.toString(), pendingPermissionScope);
                showStatusList(currentDirectory);
            }
            Log.d(logTag, "onActivityResult: " + statusItems.size());
        }
    }

    /**
     * Back first leaves selection mode; after a successful folder grant it finishes with RESULT_OK
     * and the isFolderAllow extra; otherwise it falls back to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (mediaAdapter != null &&
                mediaAdapter.isSelectionMode()) {
            exitMultiSelect();
        } else if (folderAllowed) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isFolderAllow", folderAllowed);
            activity.setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set by showStatusList when the list is empty; the permission dialog handlers check it for
     * null and visibility.
     */
    StatusInstructionFragment noResultFragmentInstance;
    /**
     * Subscription to the application event bus, disposed in onDestroy so events stop reaching
     * this screen.
     */
    private Disposable eventBusDisposable;

    /**
     * Order matters here: views are bound first, then icons are tinted with the night mode read
     * just before, and savedStatusDirectory is set before any handler can compare folders.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_saver);
        ButterKnife.bind(this);

        // Masks uiMode to its night bits so applyIconTheme can compare with UI_MODE_NIGHT_YES.
        nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        applyIconTheme(selectMultipleImageView);
        applyIconTheme(layoutChangeImageView);
        applyIconTheme(refreshImageView);
        applyIconTheme(helpImageView);
        applyIconTheme(saveImageView);
        applyIconTheme(selectAllImageView);
        applyIconTheme(shareImageView);
        savedStatusDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/Allin1/WhatsappStatus/");

        onColorModeChanged(R.color.darkTheme);

        // showOverflowMenu tests this exact text to decide whether the open-app entry stays
        // visible.
        statusTitleTv.setText("Status");
        countAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_0_100);

        txtSavedStatusCount.setTextColor(getResources().getColor(AppState.isDarkMode() ? R.color.black : R.color.colorPrimary));

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        itemMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverflowMenu();
            }
        });

        // Shares every listed file, not only the selected ones, skipping header rows and files
        // without a shareable URI.
        sharAllVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Uri> filesToShare = new ArrayList<>();
                for (AppDocFile status : statusItems) {
                    DocumentFile file = status.getDocumentFile();
                    if (file == null) {
                        continue;
                    }
                    Uri shareableUri = AppUtils.getShareableUri(activity, file.getUri());
                    if (shareableUri != null) {
                        filesToShare.add(shareableUri);
                    }
                }
                // Reverses the list order, so after loadStatusFiles' newest-first sort the oldest
                // file comes first.
                Collections.reverse(filesToShare);
                ShareChooserDialog.INSTANCE.showShareChooser(activity, filesToShare, getString(R.string.post_long_video_status_note), null);
            }
        });

        WhatsApplication app = (WhatsApplication) getApplication();
        // A deleted message reloads the open folder, and ITEM_CHANGED refreshes the selection
        // title; other events and non-string events are ignored.
        eventBusDisposable = WhatsApplication.getEventBus().toObservable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                if (event instanceof String) {
                    String message = (String) event;
                    if (message.equalsIgnoreCase(getString(R.string.deleted))) {
                        loadStatusesAsync(currentDirectory, false);
                    } else if (message.equalsIgnoreCase(PreferenceKey.ITEM_CHANGED.toString())) {
                        updateSelectionTitle();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // errors from the event stream are ignored
            }
        });

        layoutChangeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLayout();
            }
        });

        refreshImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showMessage(activity, "Check Status & Refresh this page");
            }
        });

        // exitMultiSelect is a no-op without an adapter, so the explicit setMultiSelectMode call
        // still hides the bar in that case.
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitMultiSelect();
                setMultiSelectMode(false);
            }
        });

        // Enters selection mode with a zero count when the adapter is idle; a second tap, or a tap
        // before any adapter exists, goes through exitMultiSelect.
        selectMultipleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaAdapter != null && !mediaAdapter.isSelectionMode()) {
                    AppUtils.showMessage(activity, getString(R.string.select_multiple));
                    setMultiSelectMode(true);
                    tvTitle.setText("0 " + getString(R.string.selected));
                    mediaAdapter.setSelectionMode(true);
                    mediaAdapter.notifyDataSetChanged();
                } else {
                    exitMultiSelect();
                }
            }
        });

        // Spacing is built from spanCount's value at creation time, 3 unless it was changed
        // earlier, and is added only once.
        statusRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, AppUtils.dpToPx(2), true));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Disposes before calling super so bus events that would reload or retitle the screen stop
        // arriving during teardown.
        if (eventBusDisposable != null) {
            eventBusDisposable.dispose();
        }
        super.onDestroy();
    }


}
