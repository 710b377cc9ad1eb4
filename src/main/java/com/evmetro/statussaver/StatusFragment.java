/*
 * Shows one media file whose URL comes in through the arguments bundle built by newInstance;
 * onViewCreated picks the viewer by how the URL ends. A .jpg or .png goes into a zoomable image
 * view through Glide, a .gif goes through a helper, an .mp4 shows as a poster frame with a play
 * button over a VideoView, and anything else opens in a configured WebView. The view fields set in
 * onViewCreated are shared with the getters, lifecycle callbacks and listeners, so they stay null
 * until the view exists. onStop and setUserVisibleHint pause or start the video as the fragment
 * leaves or comes into view. WebView downloads go to the system DownloadManager, while
 * downloadFile saves http URLs through Utils helpers chosen by extension.
 */
package com.evmetro.statussaver;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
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
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmetro.R;
import com.evmetro.analytics.AnalyticsReport;
import app.analytics.AnalyticsEvent;
import com.evmetro.constant.IntentExtraKey;
import app.feedback.BaseFragment;
import com.evmetro.util.PermissionUtils;
import com.evmetro.util.UiUtils;
import com.evmetro.util.Utils;
import com.evmetro.webview.WebViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jsibbold.zoomage.ZoomageView;

import java.io.File;

public class StatusFragment extends BaseFragment {
    /**
     * Filled in onViewCreated; shows still images, GIFs and the video's poster frame.
     */
    ZoomageView zoomageView;
    VideoView videoView;
    WebView webView;
    /**
     * The URL from the arguments; setUserVisibleHint also checks it to decide whether there is a
     * video to pause or start.
     */
    String fileUrl;
    ImageView playImageView;
    /**
     * Set only by the Glide callback in the image branch, so it stays null for GIF, video and web
     * content, or until the bitmap arrives.
     */
    Bitmap savedBitmap;
    /**
     * Playback position in milliseconds, saved when a tap pauses the video and sought back to on
     * the next tap; starts at 0.
     */
    int videoPosition;

    /**
     * Stores the URL under the key onViewCreated reads back, so the fragment can be rebuilt by the
     * system from its arguments alone.
     */
    public static StatusFragment newInstance(String file) {
        Bundle args = new Bundle();
        args.putString(IntentExtraKey.file.name(), file);
        StatusFragment fragment = new StatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void downloadFile(String url) {
        if (url.startsWith("http") && (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg"))) {
            Utils.saveImageGetUri(getActivity(), url, url.contains("instagram") ? "/Allin1/Instagram/" : "/Allin1/WhatstoolStatus/");
        } else if (url.startsWith("http") && (url.endsWith(".gif"))) {
            Utils.saveVideoGifAndGetUri(getActivity(), url, false, "/Allin1/Gif_Cliphy/");
        } else if (url.startsWith("http") && (url.endsWith(".mp4") || url.endsWith(".3gp"))) {
            Utils.saveVideoGifAndGetUri(getActivity(), url, true, "/Allin1/Instagram/Video/");
        }
    }

    /**
     * Null until the image branch's Glide load delivers a bitmap; this getter and the view getters
     * below return null before onViewCreated has run.
     */
    public Bitmap getSavedBitmapOfImage() {
        return savedBitmap;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public WebView getWebView() {
        return webView;
    }

    public ZoomageView getZoomageView() {
        return zoomageView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.item_zoomage_view, container,
                false);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses a playing video when the fragment stops; any exception from the player is caught
        // and printed so the stop is not interrupted.
        try {
            if (videoView != null) {
                if (videoView.isPlaying()) videoView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        zoomageView = view.findViewById(R.id.image_view);
        final ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        videoView = view.findViewById(R.id.videoView);
        webView = view.findViewById(R.id.webview);
        playImageView = view.findViewById(R.id.playImageView);
        // Read once here; every branch below depends on how this string ends.
        fileUrl = getArguments().getString(IntentExtraKey.file.toString());
        // Branches are tried in order: .jpg or .png, then .gif, then .mp4, and anything else, such
        // as "a.jpeg" or "a.3gp", falls to the WebView branch.
        if (fileUrl != null && fileUrl.endsWith(".jpg") || fileUrl.endsWith(".png")) {
            videoView.setVisibility(View.GONE);
            zoomageView.setVisibility(View.VISIBLE);
            playImageView.setVisibility(View.GONE);
            // thumbnail(0.1f) also loads the image at a tenth of the target size so something
            // shows quickly. The bitmap goes to a custom target rather than straight into the view
            // so it can also be kept in savedBitmap.
            Glide.with(getActivity()).asBitmap().load(fileUrl).
                    apply(new RequestOptions().
                            placeholder(R.drawable.ic_image)
                            .error(R.drawable.ic_image)
                            .centerCrop()
                            .dontAnimate()
                            .fitCenter().dontTransform()).thumbnail(0.1f).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Kept for getSavedBitmapOfImage; the progress bar is hidden only once a
                    // bitmap has arrived.
                    savedBitmap = resource;
                    zoomageView.setImageBitmap(resource);
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else if (fileUrl.endsWith(".gif")) {
            videoView.setVisibility(View.GONE);
            playImageView.setVisibility(View.GONE);
            zoomageView.setVisibility(View.VISIBLE);
            UiUtils.loadGif(fileUrl, zoomageView);
            progressBar.setVisibility(View.GONE);
        } else if (fileUrl.endsWith(".mp4")) {
            videoView.setVisibility(View.GONE);
            zoomageView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(Uri.parse(fileUrl));
            progressBar.setVisibility(View.GONE);
            Glide.with(getActivity()).load(fileUrl).into(zoomageView);
            playImageView.setVisibility(View.VISIBLE);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressBar.setVisibility(View.GONE);
                }
            });
            playImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swaps the poster for the VideoView and starts playback. The button stays
                    // hidden afterwards, so later pause and resume go through the VideoView's own
                    // tap listener.
                    videoView.setVisibility(View.VISIBLE);
                    zoomageView.setVisibility(View.GONE);
                    playImageView.setVisibility(View.GONE);
                    videoView.start();

                }
            });
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap while playing saves the position and pauses; a tap while paused seeks
                    // back and resumes, e.g. pausing at 4200 ms resumes from 4200 ms.
                    if (videoView.isPlaying()) {
                        videoPosition = videoView.getCurrentPosition();
                        videoView.pause();
                    } else {
                        videoView.seekTo(videoPosition);
                        videoView.start();
                    }
                }
            });
        } else {
            playImageView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            zoomageView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Scale 1, together with overview mode and wide viewport below, makes the page open
            // zoomed out to its full width.
            webView.setInitialScale(1);
            WebSettings webSettings = webView.getSettings();
            // JavaScript, form saving, zoom and geolocation follow the switches defined in
            // WebViewActivity.
            webSettings.setJavaScriptEnabled(WebViewActivity.ASWP_JSCRIPT);
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSettings.setSaveFormData(WebViewActivity.ASWP_SFORM);
            webSettings.setSupportZoom(WebViewActivity.ASWP_ZOOM);
            webSettings.setGeolocationEnabled(WebViewActivity.ASWP_LOCATION);
            // File and content URLs may be loaded, but scripts in pages from file URLs may not
            // read other file URLs or any other origin.
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setDomStorageEnabled(true);

            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadsImagesAutomatically(true);


            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String s1, String contentDisposition, String mimetype, long contentLength) {
                    // The request is built and queued only when PermissionUtils.requestPermission
                    // returns true for write storage with request code 11; otherwise this call
                    // does nothing.
                    if (PermissionUtils.requestPermission(getActivity(), 11, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        DownloadManager.Request myDown = new DownloadManager.Request(Uri.parse(url));

                        // The download URL is recorded as an analytics event before the request is
                        // queued.
                        Bundle data = new Bundle();
                        data.putString("url", url);
                        // To access from analytics
                        AnalyticsReport.addEvent(getContext(), AnalyticsEvent.DownloadingCliphy.toString(), data);
                        myDown.setMimeType(mimetype);
                        // The WebView's cookies for the URL and its user agent (the listener's
                        // second argument) are copied onto the request, so the server sees the
                        // same session the page used.
                        String cookie = CookieManager.getInstance().getCookie(url);
                        myDown.addRequestHeader("cookie", cookie);
                        myDown.addRequestHeader("User-Agent", s1);
                        myDown.setDescription(getString(R.string.dl_downloading));
                        // Title and file name are both "wT_ig_" plus URLUtil.guessFileName's
                        // guess; for example, ".../clip.mp4" with mimetype video/mp4 gives
                        // "wT_ig_clip.mp4", saved under Downloads/TalreNixInsta.
                        myDown.setTitle("wT_ig_"+ URLUtil.guessFileName(url, contentDisposition, mimetype));
                        myDown.allowScanningByMediaScanner();
                        myDown.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        myDown.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/TalreNixInsta/wT_ig_"+URLUtil.guessFileName(url, contentDisposition, mimetype));
                        DownloadManager myDownM = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                        myDownM.enqueue(myDown);
                        Toast.makeText(getContext(), getString(R.string.dl_downloading2), Toast.LENGTH_LONG).show();
                    }
                }
            });


            // From API 21 the status bar is tinted with colorPrimaryDark and HTTPS pages may not
            // load HTTP sub-resources; on API 19 and 20 only hardware rendering is set.
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            } else if (Build.VERSION.SDK_INT >= 19) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }


            webView.setVerticalScrollBarEnabled(false);
            // Link clicks inside the page go through MyWebViewClient, which turns image links into
            // downloads.
            webView.setWebViewClient(new MyWebViewClient(getContext()));
            webView.loadUrl(fileUrl);

        }

    }

    /**
     * Intercepts navigation in the WebView. A URL containing ".jpg" or ".png" anywhere is
     * downloaded into the external storage root instead of being opened, and returning true keeps
     * the current page; other URLs get the default handling.
     */
    @TargetApi(11)
    public class MyWebViewClient extends WebViewClient {

        private Context context;

        public MyWebViewClient(Context context) {
            this.context = context;
        }

        /**
         * The long is added to a String, so + concatenates rather than sums. For example, time
         * 123456 with "a.png" gives "123456.png", and any URL without ".png" gets ".jpg".
         */
        public String getFileName(String url) {
            return String.valueOf(System.currentTimeMillis() + (url.contains(".png") ? ".png" : ".jpg"));
        }

        @SuppressLint("NewApi")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.contains(".jpg") || url.contains(".png")) {
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                File file = new File(Environment.getExternalStorageDirectory(), getFileName(url));

                request.setDescription("Downloading ...");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationUri(Uri.fromFile(file));

                dm.enqueue(request);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    /**
     * Sends every URL the WebView navigates to through downloadFile, then returns false so the
     * WebView still loads it. The String overload serves older platforms and the
     * WebResourceRequest one serves API 24 and up; load errors show a short toast.
     */
    private class Callback extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            downloadFile(request.getUrl().toString());
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getContext(), getString(R.string.went_wrong), Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            downloadFile(url);
            return false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Acts only while the fragment is added, attached to a window and not hidden, so hint
        // changes before the view exists are ignored.
        if (isVisible()) {
            try{
                // Leaving view switches to the VideoView and pauses a playing .mp4. Coming into
                // view starts it at once, without waiting for the play button.
                if (!isVisibleToUser && videoView != null) {
                    if (videoView.isPlaying() && fileUrl!=null && fileUrl.endsWith(".mp4")) {
                        playImageView.setVisibility(View.GONE);
                        zoomageView.setVisibility(View.GONE);
                        videoView.setVisibility(View.VISIBLE);

                        videoView.pause();
                    }
                }
                if (isVisibleToUser && videoView != null) {
                    if (!videoView.isPlaying() && fileUrl!=null && fileUrl.endsWith(".mp4")) {
                        playImageView.setVisibility(View.GONE);
                        zoomageView.setVisibility(View.GONE);
                        videoView.setVisibility(View.VISIBLE);
                        videoView.start();
                    }

                }
            }catch (Exception e){
                // Player errors are printed rather than thrown, so a visibility change never
                // fails.
                e.printStackTrace();
            }

        }
    }
}
