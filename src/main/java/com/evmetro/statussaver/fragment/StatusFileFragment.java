/*
 * Shows one status file, chosen by how its path string ends. JPG and PNG images are decoded into a
 * zoomable view, GIFs are handed to Glide, MP4s show a still frame with a play button that
 * switches to a VideoView, and anything else is loaded as a URL in a WebView. The path arrives
 * through the arguments written by newInstance and is kept in filePath, which setUserVisibleHint
 * also reads to pause or resume video when the fragment's visibility hint changes. In web mode,
 * downloads the page starts are queued with the DownloadManager, and image links the page follows
 * are saved instead of opened.
 */
package com.evmetro.statussaver.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.evmetro.R;
import app.analytics.AnalyticsEvent;
import com.evmetro.config.UrlHostHelper;
import com.evmetro.constant.IntentExtraKey;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jsibbold.zoomage.ZoomageView;
import com.torletor.basetools.BaseAdFragment;
import com.torletor.basetools.analytics.Analytics;
import app.util2.PermissionUtils;

import java.io.File;

public class StatusFileFragment extends BaseAdFragment {

    ZoomageView imageView;
    VideoView videoView;
    WebView webView;
    ImageView playImageView;
    String filePath;
    /**
     * Millisecond position saved when a tap pauses the video and sought back to on the next tap;
     * it starts at 0.
     */
    int playbackPosition;
    /**
     * Last bitmap delivered by the image branch's Glide target.
     */
    Bitmap bitmap;

    /**
     * The path is put in the arguments Bundle so it is restored with the fragment; onViewCreated
     * reads it back.
     */
    public static StatusFileFragment newInstance(String filePath) {
        Bundle argument = new Bundle();
        argument.putString(IntentExtraKey.file.name(), filePath);
        StatusFileFragment fragment = new StatusFileFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_status_file_type, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Pauses a playing video when the fragment stops. The null check covers a stop before the view
     * was made, and any exception from the player is printed rather than thrown.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (ZoomageView) view.findViewById(R.id.image_view);
        ProgressBar progressBar = (ProgressBar) view.findViewById(com.talrenix.filesharing.R.id.progress_bar);
        videoView = (VideoView) view.findViewById(R.id.videoView);
        webView = (WebView) view.findViewById(com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.webview);
        playImageView = (ImageView) view.findViewById(R.id.playImageView);

        // Read with toString() while newInstance writes name(); both must produce the same key.
        filePath = getArguments().getString(IntentExtraKey.file.toString());
        if (filePath != null && filePath.endsWith(".jpg") || filePath.endsWith(".png")) {
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            playImageView.setVisibility(View.GONE);
            // onResourceReady may run twice here, first with the tenth-size thumbnail and then
            // with the full bitmap, each replacing what is shown.
            Glide.with(getActivity())
                    .asBitmap()
                    .load(filePath)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_image)
                            .error(R.drawable.ic_image))
                    .thumbnail(0.1f) // multiplier to apply to the size of the original image
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            StatusFileFragment.this.bitmap = bitmap;
                            imageView.setImageBitmap(bitmap);
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            imageView.setImageDrawable(errorDrawable);
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        } else if (filePath.endsWith(".gif")) {
            videoView.setVisibility(View.GONE);
            playImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Loaded with Glide's default type rather than asBitmap, so an animated GIF keeps its
            // frames. The spinner is hidden at once, not when loading ends.
            Glide.with(getActivity()).load(filePath).into(imageView);
            progressBar.setVisibility(View.GONE);
        } else if (filePath.endsWith(".mp4")) {
            // The VideoView stays hidden behind a still frame that Glide draws from the file into
            // the image view. The video gets its source now so it can prepare while only the
            // poster is visible.
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(Uri.parse(filePath));
            progressBar.setVisibility(View.GONE);
            Glide.with(getActivity())
                    .load(filePath)
                    .into(imageView);
            playImageView.setVisibility(View.VISIBLE);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    progressBar.setVisibility(View.GONE);
                }
            });

            // The first tap on the play icon swaps the poster for the video and starts it; the
            // icon is not shown again afterwards.
            playImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    playImageView.setVisibility(View.GONE);
                    videoView.start();
                }
            });

            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap toggles playback: pausing records the position and resuming seeks
                    // to it. For example, pausing at 4200 ms means the next tap seeks to 4200 and
                    // starts.
                    if (videoView.isPlaying()) {
                        playbackPosition = videoView.getCurrentPosition();
                        videoView.pause();
                    } else {
                        videoView.seekTo(playbackPosition);
                        videoView.start();
                    }
                }
            });
        } else {
            // Anything else is opened as a web page.
            playImageView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // An initial scale of 1 percent, together with the overview mode and wide viewport set
            // below, makes the page open zoomed out to fit its width.
            webView.setInitialScale(1);
            WebSettings webSetting = webView.getSettings();
            // JavaScript, form saving, zoom and geolocation follow flags from UrlHostHelper, so
            // their values are decided there, not here.
            webSetting.setJavaScriptEnabled(UrlHostHelper.primaryFlag);
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSetting.setSaveFormData(UrlHostHelper.quaternaryFlag);
            webSetting.setSupportZoom(UrlHostHelper.tertiaryFlag);
            webSetting.setGeolocationEnabled(UrlHostHelper.secondaryFlag);
            // File and content URLs may be loaded directly, while scripts in file pages may not
            // reach other file or cross-origin content.
            webSetting.setAllowFileAccess(true);
            webSetting.setAllowContentAccess(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
            webSetting.setDomStorageEnabled(true);
            // Lets page media start playing without a tap.
            webSetting.setMediaPlaybackRequiresUserGesture(false);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadsImagesAutomatically(true);

            // Receives downloads the loaded page starts, such as links the server serves as
            // attachments.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                            long contentLength) {
                    // DownloadManager only accepts http and https links.
                    if (!URLUtil.isNetworkUrl(url)) {
                        return;
                    }
                    // The request code is 11. The download is built and queued only when this call
                    // returns true; otherwise it is dropped with no retry here.
                    if (PermissionUtils.requestPermissions(getActivity(), 11,
                            "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                        Bundle params = new Bundle();
                        params.putString("url", url);
                        // An analytics event carrying the URL is logged before the request is
                        // completed and queued.
                        Analytics.logEvent(getContext(), AnalyticsEvent.DownloadingCliphy.toString(), params);

                        request.setMimeType(mimetype);
                        // Passing the WebView's cookies and user agent lets the download reuse the
                        // page's session.
                        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
                        request.addRequestHeader("User-Agent", userAgent);
                        request.setDescription(getString(R.string.dl_downloading));
                        // Both the title and the saved file take the wT_ig_ prefix on the name
                        // URLUtil guesses from the URL, Content-Disposition and MIME type, e.g.
                        // wT_ig_clip.mp4 for a link ending in clip.mp4.
                        request.setTitle("wT_ig_" + URLUtil.guessFileName(url, contentDisposition, mimetype));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // Saved under a subfolder of the public Downloads directory, with a
                        // notification that stays after completion.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/DemoAppInsta/wT_ig_" +
                                URLUtil.guessFileName(url, contentDisposition, mimetype));
                        DownloadManager downloadManager = (DownloadManager) getActivity()
                                .getSystemService(Context.DOWNLOAD_SERVICE);
                        downloadManager.enqueue(request);
                        Toast.makeText(getContext(), getString(R.string.dl_downloading2), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Lollipop and later also tint the activity's status bar and let secure pages load
            // insecure content; KitKat gets only the hardware layer, and older versions neither.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            webView.setVerticalScrollBarEnabled(false);
            // The client below intercepts image links before the WebView follows them.
            webView.setWebViewClient(new StatusWebViewClient(getContext()));
            // filePath itself is used as the URL to load.
            webView.loadUrl(filePath);
        }
    }

    /**
     * Acts only while the fragment is visible and only for .mp4 paths. Losing the hint pauses a
     * playing video, and gaining it starts a stopped one after swapping the poster for the video.
     * Errors are printed rather than thrown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible()) {
            try {
                if (!isVisibleToUser) {
                    if (videoView != null && videoView.isPlaying()) {
                        if (filePath != null && filePath.endsWith(".mp4")) {
                            playImageView.setVisibility(View.GONE);
                            imageView.setVisibility(View.GONE);
                            videoView.setVisibility(View.VISIBLE);
                            videoView.pause();
                        }
                    }
                }

                if (isVisibleToUser) {
                    if (videoView != null && !videoView.isPlaying()) {
                        if (filePath != null && filePath.endsWith(".mp4")) {
                            playImageView.setVisibility(View.GONE);
                            imageView.setVisibility(View.GONE);
                            videoView.setVisibility(View.VISIBLE);
                            videoView.start();
                        }
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Inner class so it can reach the fragment's getActivity() for the permission request; the
     * passed context is used only to get the DownloadManager.
     */
    public class StatusWebViewClient extends WebViewClient {

        private Context context;

        public StatusWebViewClient(Context context) {
            this.context = context;
        }

        /**
         * The name is the current time in ms plus an extension: .png when the URL contains .png
         * anywhere, else .jpg. For example, at 12345 ms a URL ending a.png gives 12345.png, and
         * two downloads in the same millisecond get the same name.
         */
        public String generateFileName(String url) {
            long millis = System.currentTimeMillis();
            String timeStamp = String.valueOf(millis);
            return String.valueOf(timeStamp + (url.contains(".png") ? ".png" : ".jpg"));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matches anywhere in the URL, query string included, and is case-sensitive, so a link
            // ending .JPG loads normally.
            if (url.contains(".jpg") || url.contains(".png")) {
                // Image links are downloaded to external storage instead of being opened.
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                String filename = generateFileName(url);
                // Before Android Q the storage permission must be granted first. When it is not,
                // true is still returned, so the WebView neither navigates nor downloads.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !PermissionUtils.requestPermissions(getActivity(), 11,
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    return true;
                }
                request.setDescription("Downloading ...");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Saved straight into public Downloads under the timestamp name; returning true
                // keeps the WebView on the current page.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                downloadManager.enqueue(request);
                return true;
            }
            // Every other link falls back to WebViewClient's default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
