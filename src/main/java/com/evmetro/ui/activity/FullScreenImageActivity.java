/*
 * Shows a swipeable full-screen pager over a list of media Uris taken from the intent, with
 * download, share, WhatsApp share and edit actions for the page on screen. onCreate fills
 * mediaUris and hands that same list to FullScreenPagerAdapter, which picks an image, video, ad or
 * web-view fragment for each path. The page listener keeps currentPath, the arrows, the counter
 * and the action and ad rows in step with the selected page. The download button goes through
 * downloadMedia, which fetches or copies the file on an IO thread and then calls performAction on
 * the main thread; the other buttons act on the current Uri directly. Download state is tracked by
 * file name in the shared ScopedFileUtils name map.
 */
package com.evmetro.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.evmetro.R;
import app.analytics.AnalyticsEvent;
import com.evmetro.constant.IntentExtraKey;
import com.evmetro.imageeditor.PhotoEditorImageActivity;
import com.evmetro.constant.PreferenceKey;
import app.share.ShareHelper;
import app.util2.AppUtils;
import app.util2.FileUtils;
import app.util2.PermissionUtils;
import app.util2.ProgressDialogUtils;
import app.util2.ScopedFileUtils;
import com.evmetro.statussaver.fragment.ImageFragment;
import com.evmetro.statussaver.fragment.StatusFileFragment;
import com.evmetro.statussaver.fragment.VideoPlayerFragment;
import com.evmetro.statussaver.fragment.WebViewMediaFragment;
import com.evmetro.transformer.ZoomOutPageTransformer;
import app.campaign.RatingManager;
import com.torletor.basetools.AppState;
import com.torletor.basetools.ads.FullScreenAdFragment;
import com.torletor.basetools.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class FullScreenImageActivity extends BaseToolsActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.left_touch_view)
    RelativeLayout leftTouchView;
    @BindView(R.id.right_touch_view)
    RelativeLayout rightTouchView;
    @BindView(com.talrenix.filesharing.R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.copy_button)
    ImageView downloadImageView;
    @BindView(R.id.shareImageView)
    ImageView shareButton;
    @BindView(R.id.editStatusImageView)
    ImageView whatsappStatusButton;
    @BindView(R.id.whatsapp_button)
    ImageView whatsappButton;
    @BindView(R.id.moreImageView)
    ImageView moreImageView;
    @BindView(R.id.action_layout)
    LinearLayout actionLayout;
    @BindView(com.talrenix.filesharing.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.currentPositionTextView)
    TextView currentPositionTextView;
    @BindView(com.zenteto.R.id.adLayout)
    LinearLayout adLayout;
    /**
     * Backing list for the pager. The adapter holds this same instance, so a change to it also
     * changes the adapter's data.
     */
    ArrayList<Uri> mediaUris = new ArrayList<Uri>();
    FullScreenPagerAdapter pagerAdapter;
    /**
     * True when the intent marks the list as coming from the saved folder; then the download
     * button only shows a toast, and the icon starts with the downloaded tint.
     */
    boolean fromSavedFolder = false;
    /**
     * Path of the page on screen, refreshed in onCreate and on each page selection; downloadMedia
     * also reads it on the IO thread.
     */
    private String currentPath;


    /**
     * Reserves 58 dp at the bottom of the pager for the ad row, but only on .mp4 pages and only
     * for non-premium users; at a density of 2.0 that is Math.round(116.0) = 116 px. Every other
     * page clears the padding and hides the row.
     */
    private void updateAdVisibility(int position) {
        if (mediaUris.get(position).getPath().endsWith(".mp4") && !AppState.isPremium()) {
            viewPager.setPadding(0, 0, 0, Math.round(58 * getResources().getDisplayMetrics().density));
            adLayout.setVisibility(View.VISIBLE);
        } else {
            viewPager.setPadding(0, 0, 0, 0);
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Downloads the current media if needed, then runs the given action:
     * 0 marks it as downloaded, 1 shares it, 2 shares it to WhatsApp, 3 opens it in the editor.
     *
     * @param position the action to run
     */
    private void downloadMedia(int position) {
        // currentPath comes from Uri.getPath(), which can be null; in that case only the toast is
        // shown and no work starts.
        if (currentPath == null) {
            ShareHelper.showToast(activity,"Bad Url");
            return;
        }
        // Only these five extensions go on to the download step; any other path, such as a web
        // page, is opened in the browser instead, and no action runs.
        if (currentPath.endsWith(".png") || currentPath.endsWith(".jpg") || currentPath.endsWith(".jpeg") || currentPath.endsWith(".mp4") || currentPath.endsWith(".gif")) {

        } else {
            ShareHelper.showToast(activity,"Download and Share from browser");
            ShareHelper.openUrl(activity, currentPath);
            return;
        }
        // The dialog stays up until performAction or the error consumer dismisses it.
        ProgressDialogUtils.showProgress(activity, activity.getString(R.string.loading));
        // The result is observed on the Android main thread, where performAction runs it with the
        // chosen action code.
        Observable.fromCallable(new Callable<Uri>() {
            @Override
            public Uri call() throws Exception {
                // An exception here is caught and the callable returns null, which Rx delivers as
                // an error: FullScreenErrorConsumer hides the dialog and performAction does not run.
                try {
                    if (currentPath.startsWith("http") && (currentPath.endsWith(".png") || currentPath.endsWith(".jpg") || currentPath.endsWith(".jpeg"))) {
                        // URLs containing "instagram" are saved under /Allin1/Instagram/, and all
                        // other image URLs under /Allin1/TalrenixStatus/.
                        return ShareHelper.downloadImage(activity, currentPath, currentPath.contains("instagram")?"/Allin1/Instagram/":"/Allin1/WhatstoolStatus/");
                    } else if (currentPath.startsWith("http") && currentPath.endsWith(".gif")) {
                        // downloadGif handles both gifs and videos; its third argument is false
                        // for gifs and true for the .mp4 and .3gp branch below, and each kind gets
                        // its own folder.
                        return ShareHelper.downloadGif(activity, currentPath, false, "/Allin1/Gif_Cliphy/");
                    } else if (currentPath.startsWith("http") && (currentPath.endsWith(".mp4") || currentPath.endsWith(".3gp"))) {
                        return ShareHelper.downloadGif(activity, currentPath, true, "/Allin1/Instagram/Video/");
                    } else if (!fromSavedFolder) {
                        // A local file is saved only when its name is not yet in the map. For
                        // example, if "x.jpg" is already recorded, only a toast is shown;
                        // otherwise the page Uri is copied to a temp file and saved.
                        if(!ScopedFileUtils.INSTANCE.getExistingFileNames().containsKey(new File(currentPath).getName())) {
                            com.evmetro.links.AppUtils.saveMedia(activity, FileUtils
                                    .copyUriToTempFile(activity, mediaUris.get(viewPager.getCurrentItem())));
                        }else{
                            ShareHelper.showToast(activity,"Already downloaded!");
                        }
                        // The name is recorded in both cases, so isDownloaded and later taps treat
                        // the file as saved.
                        ScopedFileUtils.INSTANCE.getExistingFileNames().put(new File(currentPath).getName(), Boolean.TRUE);
                    }
                    // Local paths return the page's own Uri, read from the pager at this moment on
                    // the IO thread, rather than the saved copy.
                    return mediaUris.get(viewPager.getCurrentItem());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("RecyclerV", "onClick: Error:" + e.getMessage());
                }
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FullScreenImageUriConsumer(this, position), FullScreenErrorConsumer.INSTANCE);

    }

    /** A failed download hides the progress dialog. */
    public static void handleSaveStatusError(Throwable throwable) {
        ProgressDialogUtils.dismissProgress(null);
        throwable.printStackTrace();
    }

    /**
     * Runs on the main thread after downloadMedia succeeds; the action code is the int that was
     * passed to downloadMedia, not a pager position. The dialog is dismissed first, so every
     * branch leaves it closed, including a code that matches no case.
     */
    public void performAction(int action, Uri uri) {
        ProgressDialogUtils.dismissProgress(null);
        switch (action) {
            case 0:
                try {
                    updateDownloadState(true);
                } catch (Exception e) {
                    ProgressDialogUtils.dismissProgress(null);
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // Sharing continues only when requestPermissions returns true for request code
                    // 12; a null uri then skips the chooser without any message.
                    if (PermissionUtils
                            .requestPermissions(activity, 12, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        if (uri != null)
                            ShareHelper.shareImageChooser(activity, "", uri);
                    }
                } catch (Exception e) {
                    ProgressDialogUtils.dismissProgress(null);
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    if (PermissionUtils
                            .requestPermissions(activity, 12, "android.permission.WRITE_EXTERNAL_STORAGE")) {

                        // Turns the downloaded or local Uri into a shareable one; a null result
                        // shows the sharing-failed toast instead.
                        Uri photoURI = AppUtils.getShareableUri(activity, uri);
                        if (photoURI != null) {
                            ShareHelper.shareImage(activity, photoURI, false);
                        } else {
                            ShareHelper.showToast(activity,activity.getString(R.string.sharing_failed));
                        }
                    }
                } catch (Exception e) {

                    ProgressDialogUtils.dismissProgress(null);
                    e.printStackTrace();
                }
                break;

            case 3:
                try {
                    // The editor receives the Uri as a string extra; a null uri throws here, and
                    // the catch below handles it.
                    startActivity(new Intent(activity, PhotoEditorImageActivity.class).putExtra(IntentExtraKey.get_image_for_status.toString(), uri.toString()));

                } catch (Exception e) {
                    ProgressDialogUtils.dismissProgress(null);
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Takes a boxed Boolean; a null value throws when setDownloadTint unboxes it.
     */
    public void updateDownloadState(Boolean isDownloaded) {
        setDownloadTint(isDownloaded);
    }

    private void updatePositionText(int position) {
        // One-based counter: page index 2 of 5 shows "3/5".
        currentPositionTextView.setText((position + 1) + "/" + mediaUris.size());
    }

    private void updateForPath(String path) {

        // Web pages hide the actions only for video links; everything else only for ad pages
        boolean hideActions = path.startsWith("http") && !path.endsWith(".png") && !path.endsWith(".jpg")
                && !path.endsWith(".jpeg") && !path.endsWith(".mp4")
                && !path.endsWith(".gif")
                ? path.contains(".mp4")
                : path.contains("TalreNixAppAd");
        if (hideActions) {
            actionLayout.setVisibility(View.GONE);
        } else {
            actionLayout.setVisibility(View.VISIBLE);
        }
        // The check runs on an IO thread through FullScreenImageCallable, and its Boolean goes to
        // FullScreenBooleanConsumer on the main thread, so a page change does not wait on it.
        Observable.fromCallable(new FullScreenImageCallable(this, path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FullScreenBooleanConsumer(this));
    }

    public Boolean isDownloaded(String path) {
        // Matches by file name only, so "/a/x.jpg" and "/b/x.jpg" share the key "x.jpg", and both
        // count as downloaded once either one is recorded.
        return ScopedFileUtils.INSTANCE.getExistingFileNames().containsKey((new File(path).getName()));
    }

    private void setDownloadTint(Boolean isDownloaded) {
        // Downloaded items get the primary color on the icon; otherwise the icon is white and any
        // animation running on it is cleared.
        if (isDownloaded)
            downloadImageView.setColorFilter(AppState.getAppContext().getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        else {
            downloadImageView.setColorFilter(AppState.getAppContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            downloadImageView.clearAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes with RESULT_OK through plain finish(), so back runs no return transition;
        // onCloseClicked is the path that runs one.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Public with a single View parameter, the form an XML onClick handler needs; unlike back, it
     * sets no result.
     */
    public void onCloseClicked(View view) {
        supportFinishAfterTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        // Views are bound here, so no code before this line may touch the annotated fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        onColorModeChanged(android.R.color.transparent);
        progressBar.setVisibility(View.VISIBLE);
        AnimationUtils.loadAnimation(activity, R.anim.zoom_with_delight);
        AnimationUtils.loadAnimation(activity, R.anim.zoom_0_100);

        showInterstitialIfNeeded();

        progressBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);

        // The intent must carry FILE_LIST, because a missing extra makes addAll throw. An empty
        // list closes the screen before any code reads index 0.
        mediaUris.addAll(getIntent().getParcelableArrayListExtra(PreferenceKey.FILE_LIST.name()));
        if (mediaUris.size() == 0) {
            finish();
            return;
        }

        fromSavedFolder = getIntent().getBooleanExtra(PreferenceKey.FULLSCREEN_FROM_SAVED_FOLDER.toString(), false);

        // Behavior 0 is FragmentStatePagerAdapter's legacy mode, which reports page visibility
        // through setUserVisibleHint.
        pagerAdapter = new FullScreenPagerAdapter(getSupportFragmentManager(), 0,
                getIntent().getIntExtra(PreferenceKey.CURRENT_POSITION.name(), 0));
        // setUris must run before setAdapter, because getCount reads the list as soon as the
        // adapter is attached.
        pagerAdapter.setUris(mediaUris);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePositionText(position);
                rightTouchView.setVisibility(position < mediaUris.size() - 1 ? View.VISIBLE : View.GONE);
                leftTouchView.setVisibility(position <= 0 ? View.GONE : View.VISIBLE);
                currentPath = mediaUris.get(position).getPath();
                updateForPath(mediaUris.get(position).getPath());
                updateAdVisibility(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A start position past the end is ignored: the pager stays on page 0, and the ad row is
        // not updated.
        int currentPositon = getIntent().getIntExtra(PreferenceKey.CURRENT_POSITION.name(), 0);
        if (currentPositon < mediaUris.size()) {
            viewPager.setCurrentItem(currentPositon);
            updateAdVisibility(currentPositon);
        }

        // This state is set directly because the listener does not run for a page that is already
        // current, such as page 0 at start.
        currentPath = mediaUris.get(viewPager.getCurrentItem()).getPath();
        rightTouchView.setVisibility(viewPager.getCurrentItem() < mediaUris.size() - 1 ? View.VISIBLE : View.GONE);
        leftTouchView.setVisibility(viewPager.getCurrentItem() > 0 ? View.VISIBLE : View.GONE);
        // A single item hides the counter.
        currentPositionTextView.setVisibility(mediaUris.size() <= 1 ? View.GONE : View.VISIBLE);
        updatePositionText(viewPager.getCurrentItem());
        updateForPath(mediaUris.get(viewPager.getCurrentItem()).getPath());
        leftTouchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page the tap only hides the left arrow; otherwise it moves back and
                // shows the right arrow, and onPageSelected then recomputes both.
                if (viewPager.getCurrentItem() >= 1) {
                    rightTouchView.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                } else {
                    leftTouchView.setVisibility(View.GONE);
                }
            }
        });
        rightTouchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the left arrow: on the last page the tap only hides the right arrow.
                if (viewPager.getCurrentItem() < mediaUris.size() - 1) {
                    leftTouchView.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    rightTouchView.setVisibility(View.GONE);
                }

            }
        });
        downloadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(activity,
                        AnalyticsEvent.FullScreenDownloadStatus
                                .name(),
                        null);
                // Outside the saved folder, action 0 downloads or copies the file and then tints
                // the icon. The rating flag is written at once, before the background work ends.
                if (!fromSavedFolder) {
                    downloadMedia(0);
                    new RatingManager().saveKeyValue(AppState.getAppContext(), "statusKey", "true");
                } else {
                    ShareHelper.showToast(activity,activity.getString(R.string.downloaded));
                }
                showInterstitialIfNeeded();

            }
        });
        if (fromSavedFolder)
            downloadImageView.setColorFilter(AppState.getAppContext().getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(activity,
                        AnalyticsEvent.FullScreenShareStatus
                                .name(),
                        null);
                // Shares the page's Uri directly, without downloadMedia; a null shareable Uri
                // shows the sharing-failed toast and skips the rating flag.
                Uri photoURI = AppUtils.getShareableUri(activity, mediaUris.get(viewPager.getCurrentItem()));
                if (photoURI != null) {
                    ShareHelper.shareImageChooser(activity, "", photoURI);
                    new RatingManager().saveKeyValue(AppState.getAppContext(), "statusKey", "true");
                } else {
                    ShareHelper.showToast(activity,activity.getString(R.string.sharing_failed));
                }
                showInterstitialIfNeeded();

            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(activity,
                        AnalyticsEvent.FullScreenShareWhatsAppStatus
                                .name(),
                        null);
                // Works like the share button but goes through shareImage, with false as its last
                // argument.
                Uri photoURI = AppUtils.getShareableUri(activity, mediaUris.get(viewPager.getCurrentItem()));
                if (photoURI != null) {
                    ShareHelper.shareImage(activity, photoURI, false);
                    new RatingManager().saveKeyValue(AppState.getAppContext(), "statusKey", "true");
                } else {
                    ShareHelper.showToast(activity,activity.getString(R.string.sharing_failed));
                }
                showInterstitialIfNeeded();

            }
        });
        whatsappStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(activity,
                        AnalyticsEvent.FullScreenEditStatus
                                .name(),
                        null);
                // getPath() drops any query string, so the extension test sees only the path part.
                String path = mediaUris.get(viewPager.getCurrentItem()).getPath();
                // Only png, jpg and jpeg open the editor, which receives the Uri as a string. Gif
                // and video only show a toast. A web image is loaded first and handed on as a file.
                if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                    if (mediaUris.get(viewPager.getCurrentItem()).toString().startsWith("http"))
                        Glide.with(activity).asBitmap().load(mediaUris.get(viewPager.getCurrentItem())).into(new ImageTargetStarter(FullScreenImageActivity.this));
                    else
                        startActivity(new Intent(activity, PhotoEditorImageActivity.class).putExtra(IntentExtraKey.get_image_for_status.toString(), mediaUris.get(viewPager.getCurrentItem()).toString()));
                } else {
                    ShareHelper.showToast(activity,"Editing of Gif and Videos are NOT supported now. Coming soon!");
                }
                showInterstitialIfNeeded();

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog that downloadMedia left open when the screen is destroyed before the
        // task ends.
        ProgressDialogUtils.dismissProgress(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves exactly like back and returns RESULT_OK.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 11 is matched; code 12, used by performAction, reaches just the super
        // call.
        switch (requestCode) {
            case 11: {
                PermissionUtils.isPermissionGranted(requestCode, 11, grantResults);
            }
            break;
        }
    }

    /**
     * An inner class, so it can reach the activity. It builds one fragment per Uri, and
     * FragmentStatePagerAdapter keeps only nearby fragments alive and saves the state of the rest.
     */
    class FullScreenPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<Uri> uris;

        public FullScreenPagerAdapter(FragmentManager fm, int behavior, int currentPos) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // Routing by path: .png, .jpg, .jpeg and .gif give ImageFragment, and .mp4 gives
            // VideoPlayerFragment. Any other path containing "TalreNixAppAd" gives the ad
            // fragment, and anything else, such as "/post/123", gives WebViewMediaFragment with
            // that path.
            String path = uris.get(position).getPath();
            boolean isMediaFile = path.endsWith(".png") || path.endsWith(".jpg")
                    || path.endsWith(".jpeg") || path.endsWith(".mp4")
                    || path.endsWith(".gif");
            if (isMediaFile) {

                if (path.endsWith(".png") || path.endsWith(".jpg")
                        || path.endsWith(".jpeg") || path
                        .endsWith(".gif")) {
                    return ImageFragment.newInstance(uris.get(position));
                } else if (path.endsWith(".mp4") || path.endsWith(".3gp")) {
                    return VideoPlayerFragment.newInstance(uris.get(position));
                } else {
                    return StatusFileFragment.newInstance(uris.get(position).getPath());
                }
            } else if (path.contains("TalreNixAppAd")) {
                return FullScreenAdFragment.Companion.newInstance();
            } else {
                return WebViewMediaFragment.newInstance(path);
            }
        }

        public void setUris(ArrayList<Uri> uris) {
            // Stores the list itself, not a copy, so it is the activity's mediaUris.
            this.uris = uris;
        }

        @Override
        public int getCount() {
            // Throws if setUris has not been called first.
            return uris.size();
        }
    }


}
