/*
 * Previews one status file whose path string comes from the arguments under BundleKey.file,
 * choosing a viewer by the path suffix in onViewCreated. A .jpg or .png goes through Glide into
 * the ZoomageView, a .gif goes to DialogHelper.helper.loadGif, and an .mp4 shows a Glide thumbnail
 * with a play button that swaps in the VideoView. Any other path is loaded as a URL in a
 * configured WebView. The click listeners, onStop and setUserVisibleHint share the videoView,
 * imageView and playButton fields to pause or resume playback. Downloads from the WebView go to
 * the system DownloadManager, either from image-link clicks or from the WebView's download
 * callback.
 */
package app.status.preview;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;

import browser.BrowserSettings;
import app.analytics.AnalyticsEvent;
import app.feedback.BaseFragment;
import app.util2.DialogHelper;
import app.util2.PermissionUtils;
import analytics.AnalyticsLogger;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;
import com.evmetro.constant.BundleKey;
import q7.i_2;
import r7.h_2;

import java.io.File;

public class StatusFileFragment extends BaseFragment {
    /**
     * Turns taps on image links into DownloadManager downloads instead of page loads; the Context
     * is used only to fetch the download service.
     */
    public class FileDownloadWebViewClient extends WebViewClient {
        private Context context;

        public FileDownloadWebViewClient(Context paramContext) {
            this.context = paramContext;
        }

        /**
         * Builds the name from the clock alone and never reads the argument, so a clock of 12345
         * ms gives 12345.jpg, even for a .png link.
         */
        public String generateFileName(String paramString) {
            return String.valueOf(System.currentTimeMillis() + ".jpg");
        }

        public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
            if (paramString.contains(".jpg") || paramString.contains(".png")) {
                DownloadManager downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(paramString));
                File file = new File(Environment.getExternalStorageDirectory(), generateFileName(paramString));
                request.setDescription("Downloading ...");
                request.setNotificationVisibility(1);
                request.setDestinationUri(Uri.fromFile(file));
                downloadManager.enqueue(request);
                return true;
            }
            return super.shouldOverrideUrlLoading(paramWebView, paramString);
        }
    }

    /**
     * Last Bitmap passed to the image-branch callback; it stays null for the other file types.
     */
    Bitmap bitmap;

    ImageView playButton;

    VideoView videoView;

    WebView webView;

    ZoomageView imageView;

    /**
     * Milliseconds at which the user last paused by tapping the video; the next tap seeks back
     * here. It starts at 0, and neither onStop nor setUserVisibleHint updates it.
     */
    int playbackPosition;

    /**
     * Path or URL from the arguments; its suffix picks the viewer, and setUserVisibleHint checks
     * it again for .mp4.
     */
    String filePath;


    /**
     * Written with name() but read in onViewCreated with toString(), so the two must give the same
     * key.
     */
    public static StatusFileFragment newInstance(String paramString) {
        Bundle bundle = new Bundle();
        bundle.putString(BundleKey.file.name(), paramString);
        StatusFileFragment statusFileFragment = new StatusFileFragment();
        statusFileFragment.setArguments(bundle);
        return statusFileFragment;
    }

    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return paramLayoutInflater.inflate(R.layout.fragment_all_status_file_type, paramViewGroup, false);
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
        try {
            // videoView is null until onViewCreated has run. Pausing here does not save the
            // position, so a later tap on the video seeks to the last tap-pause point, or 0 if
            // there was none. Errors are printed, not rethrown.
            if (this.videoView != null && this.videoView.isPlaying()) {
                this.videoView.pause();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);


        this.imageView = paramView.findViewById(R.id.image_view);
        final ProgressBar progressBar = paramView.findViewById(R.id.progress_bar);
        this.videoView = paramView.findViewById(R.id.videoView);


        this.webView = paramView.findViewById(R.id.webview);
        this.playButton = paramView.findViewById(R.id.playImageView);
        this.filePath = getArguments().getString(BundleKey.file.toString());


        // Groups as (filePath != null && .jpg) || .png, so the null test covers only the .jpg
        // check. Each branch returns, and the progress bar stays visible until the callback's i
        // method below hides it.
        if ((this.filePath != null && this.filePath.endsWith(".jpg")) || this.filePath.endsWith(".png")) {
            this.videoView.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);
            this.playButton.setVisibility(View.GONE);
            Glide.with(getActivity()).e().load(this.filePath).apply(((i_2) new i_2().Z(R.drawable.ic_image).l(R.drawable.ic_image).c().i().m()).j()).M0(0.1f).into(new h_2<Bitmap>() {
                public void i(Bitmap bitmap1, s7.b_2<? super Bitmap> transition) {
                    StatusFileFragment.this.bitmap = bitmap1;
                    // Uses the field set on the previous line, so the view shows bitmap1.
                    StatusFileFragment.this.imageView.setImageBitmap(bitmap);
                    progressBar.setVisibility(View.GONE);
                }
            });
            return;
        }

        else if (this.filePath.endsWith(".gif")) {
            this.videoView.setVisibility(View.GONE);
            this.playButton.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);

            DialogHelper.helper.loadGif(filePath, imageView);


            progressBar.setVisibility(View.GONE);
            return;
        }
        else {
            if (this.filePath.endsWith(".mp4")) {

                // show the thumbnail with a play button until the user starts the video
                this.videoView.setVisibility(View.GONE);
                this.imageView.setVisibility(View.VISIBLE);
                // The URI is set now, but nothing starts playback until the play button is tapped.
                this.videoView.setVideoURI(Uri.parse(this.filePath));

                progressBar.setVisibility(View.GONE);

                // Draws the video path through Glide into imageView, which serves as the thumbnail
                // under the play button.
                Glide.with(getActivity()).load(this.filePath).into(this.imageView);
                this.playButton.setVisibility(View.VISIBLE);

                // The progress bar is already GONE by this point, so this listener only repeats
                // that once the player is prepared.
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
                // The first tap swaps the thumbnail and button for the VideoView and starts
                // without a seek. Later pauses and resumes go through the VideoView's own click
                // listener.
                this.playButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View param1View) {
                        StatusFileFragment.this.videoView.setVisibility(View.VISIBLE);
                        StatusFileFragment.this.imageView.setVisibility(View.GONE);
                        StatusFileFragment.this.playButton.setVisibility(View.GONE);
                        StatusFileFragment.this.videoView.start();
                    }
                });
                this.videoView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View param1View) {
                        // Toggles on each tap. For example, a pause at 4200 ms stores 4200, and
                        // the next tap seeks to 4200 and starts again.
                        if (StatusFileFragment.this.videoView.isPlaying()) {
                            StatusFileFragment.this.playbackPosition = StatusFileFragment.this.videoView.getCurrentPosition();
                            StatusFileFragment.this.videoView.pause();
                        } else {
                            StatusFileFragment.this.videoView.seekTo(StatusFileFragment.this.playbackPosition);
                            StatusFileFragment.this.videoView.start();
                        }
                    }
                });
                return;
            }
            // Any suffix not matched above, such as a web page address, lands here; the WebView
            // replaces the other three views.
            this.playButton.setVisibility(View.GONE);
            this.videoView.setVisibility(View.GONE);
            this.imageView.setVisibility(View.GONE);
            this.webView.setVisibility(View.VISIBLE);
            this.webView.setInitialScale(1);
            WebSettings webSettings = this.webView.getSettings();
            // JavaScript, form saving, zoom and geolocation follow the static BrowserSettings
            // flags, and the remaining settings are fixed here.
            webSettings.setJavaScriptEnabled(BrowserSettings.javaScriptEnabled);
            this.webView.setWebChromeClient(new WebChromeClient());
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSettings.setSaveFormData(BrowserSettings.saveFormData);
            webSettings.setSupportZoom(BrowserSettings.supportZoom);
            webSettings.setGeolocationEnabled(BrowserSettings.geolocationEnabled);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setDomStorageEnabled(true);
            // File URLs may not reach other files or other origins, while plain file and content
            // access stay on.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setDomStorageEnabled(true);
            // Lets media in the page start without a user tap.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadsImagesAutomatically(true);
            this.webView.setDownloadListener(new DownloadListener() {
                // The parameters are, in DownloadListener order, url, user agent, content
                // disposition, MIME type and content length; the length is not read.
                public void onDownloadStart(String param1String1, String param1String2, String param1String3, String param1String4, long param1Long) {

                    // Nothing is logged or queued unless requestPermissions returns true; a false
                    // result drops this download request without a message.
                    if (PermissionUtils.requestPermissions(getActivity(),11, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {


                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(param1String1));
                        Bundle bundle = new Bundle();
                        bundle.putString("url", param1String1);
                        // Logs the URL under the DownloadingCliphy event before the request is
                        // queued.
                        AnalyticsLogger.logEvent(getContext(), AnalyticsEvent.DownloadingCliphy.toString(), bundle);
                        request.setMimeType(param1String4);
                        // Copies the WebView's cookies for this URL and its user agent onto the
                        // request, so the server sees the same session as the page.
                        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(param1String1));
                        request.addRequestHeader("User-Agent", param1String2);
                        request.setDescription(StatusFileFragment.this.getString(R.string.dl_downloading));
                        request.setTitle("wT_ig_" + URLUtil.guessFileName(param1String1, param1String3, param1String4));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(1);
                        // Title and file name come from the same guessFileName call, so they
                        // match. For example, ".../clip.mp4" with type video/mp4 lands as
                        // Downloads/TalreNixInsta/wT_ig_clip.mp4.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/TalreNixInsta/wT_ig_" + URLUtil.guessFileName(param1String1, param1String3, param1String4));
                        ((DownloadManager) StatusFileFragment.this.getActivity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                        // Shown once the request is enqueued; it does not report whether the
                        // download finishes.
                        Toast.makeText(StatusFileFragment.this.getContext(), StatusFileFragment.this.getString(R.string.dl_downloading2), Toast.LENGTH_LONG).show();
                    }
                }
            });
            // draw system bar backgrounds so the status bar colour applies
            getActivity().getWindow().addFlags(Integer.MIN_VALUE);
            getActivity().getWindow().setStatusBarColor(StatusFileFragment.this.getResources().getColor(R.color.colorPrimaryDark));
            this.webView.setLayerType(2, null);
            // Blocks HTTP sub-resources on HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            this.webView.setVerticalScrollBarEnabled(false);
            // Installed before loadUrl, so links followed from the loaded page pass through the
            // image-download check.
            this.webView.setWebViewClient((WebViewClient) new FileDownloadWebViewClient(getContext()));
            this.webView.loadUrl(this.filePath);
            return;
        }
    }

    public void setUserVisibleHint(boolean paramBoolean) {
        super.setUserVisibleHint(paramBoolean);
        // Does nothing while the fragment is not visible, and any exception is only printed.
        if (isVisible()) {
            try {
                if (!paramBoolean && this.videoView != null && this.videoView.isPlaying()) {
                    String str = this.filePath;
                    // Hiding the thumbnail and play button leaves the paused VideoView on screen,
                    // so coming back shows the player directly.
                    if (str != null && str.endsWith(".mp4")) {
                        this.playButton.setVisibility(View.GONE);
                        this.imageView.setVisibility(View.GONE);
                        this.videoView.setVisibility(View.VISIBLE);
                        this.videoView.pause();
                    }
                }
                // Resumes from wherever the player stopped, because no seekTo(playbackPosition) is
                // made here.
                if (paramBoolean && this.videoView != null && !this.videoView.isPlaying()) {
                    String str = this.filePath;
                    if (str != null && str.endsWith(".mp4")) {
                        this.playButton.setVisibility(View.GONE);
                        this.imageView.setVisibility(View.GONE);
                        this.videoView.setVisibility(View.VISIBLE);
                        this.videoView.start();
                    }
                }
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }


    }
}
