/*
 * Runs a web messaging client inside a WebView and connects it to native Android features: file
 * choosing, camera, video and audio capture, media saving, message notifications and back-key
 * handling. initViews reads stored settings and either requests a remote config with the
 * first-time flag or builds the WebView at once through setupWebView, which wires up
 * WebViewHandler, WebChromeHandler, NativeInterface and WebTouchListener. After the first page
 * finish, scheduleStatusCheck injects page scripts about once a second, and those scripts call
 * back into NativeInterface. NativeInterface updates the shared flags chatWindowOpen,
 * statusWindowOpen and statusWindowShown, which handleBackKey later reads. A file request from the
 * page is held in filePathCallback until onActivityResult hands back the chosen or captured Uri.
 */
package app.home

import android.app.Activity
import com.evmetro.home.SpaceHomeActivity
import android.app.ActivityManager
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Lifecycle

import app.auth.AuthRepository
import app.campaign.RatingManager
import app.feedback.AppContext
import app.feedback.BaseFragment
import app.network.RetrofitClient
import app.ui.binding2.WhatsWebBinding
import app.util2.AppUtils
import app.util2.FileUtils
import app.util2.PermissionUtils
import app.util2.PreferenceUtils

import com.evmetro.home.network.HomeApiInterface
import com.evmetro.whatsweb.ArrangeGalleryUiRunnable
import com.evmetro.whatsweb.ArrangeStatusUiRunnable
import com.evmetro.whatsweb.FocusInputRunnable
import com.evmetro.whatsweb.GalleryDialog
import com.evmetro.whatsweb.GalleryOptionRouter
import com.evmetro.whatsweb.HideSecondaryViewRunnable
import com.evmetro.whatsweb.HideWebViewRunnable
import com.evmetro.whatsweb.NoOpRunnable
import com.evmetro.whatsweb.SaveImageRunnable
import com.evmetro.whatsweb.SaveVideoRunnable
import com.evmetro.whatsweb.ShowSecondaryViewRunnable
import com.evmetro.whatsweb.ShowWebViewRunnable
import com.evmetro.whatsweb.SingleTapListener
import com.evmetro.whatsweb.WhatsWebConfigCallback
import com.evmetro.whatsweb.TouchInterceptView
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.zenteto.db.GroupDatabase
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R


import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.Random

/**
 * onCreate sets retainInstance, so the fragment instance and its fields, the WebView included, are
 * kept across configuration changes. Whether a delayed preference write runs is decided by the
 * companion's static flag, which must be set before the view is created.
 */
class WhatsWebFragment : BaseFragment() {
    /**
     * Set by the chatWindowIsOpened and chatWindowOpened callbacks and cleared by handleBackKey.
     * While it is true, chatWindowIsOpened schedules no further ArrangeGalleryUiRunnable, so the
     * gallery layout runs once for each opening.
     */
    private var chatWindowOpen = false

    private val db by lazy { GroupDatabase.getInstance(AppContext.getContext()) }
    val TAG = "WhatsWebViewActivity"
    private var backButton: ImageView? = null
    lateinit var binding: WhatsWebBinding
    /**
     * Absolute path recorded by launchCamera before the camera starts. onActivityResult falls back
     * to it when an OK result comes with a null Intent, which a capture app writing to the output
     * extra can return.
     */
    private var cameraImagePath: String? = null
    /**
     * The pending WebView chooser callback, at most one at a time. onShowFileChooser answers any
     * older one with null before replacing it, and onActivityResult consumes it and sets it back
     * to null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var handler: Handler? = null
    var imageDownloadButton: ImageView? = null
        private set
    /**
     * Stays true until scheduleStatusCheck first runs, so onPageFinished starts the polling loop
     * only once, even if the page finishes loading again later.
     */
    private var initialLoad = true
    private var keyboardButton: ImageView? = null
    var keyboardShown = false
    private var notificationCounts: HashMap<String, Int>? = null
    private var notificationView: ImageView? = null
    /**
     * Guards the one-time work in onPageFinished: hiding the page element and starting the status
     * polling.
     */
    var pageLoaded = false
    private var pendingRunnable: Runnable? = null
    var progressBar: ProgressBar? = null
        private set
    private val requestAudio = 200
    /**
     * Shared by the document picker and by launchCamera's image capture. onActivityResult tells
     * the two apart only by whether the result Intent is null.
     */
    private val requestFileChooser = 2
    private val requestPermission = 1
    private val requestVideo = 100
    /**
     * Used from API 33 upward, where hasMissingPermissions checks all four together and a single
     * request asks for the whole set. Lower levels check storage and camera one at a time in
     * checkPermissionsAndCapture.
     */
    private val requiredPermissions =
        arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA")
    /**
     * Set from the download-button callbacks and from statusWindowOpened; it is the last case
     * handleBackKey tries to close.
     */
    private var statusWindowOpen = false
    /**
     * Set only by statusWindowIsOpened from the polling script. handleBackKey closes this state
     * before it looks at statusWindowOpen.
     */
    private var statusWindowShown = false
    var touchLayer: TouchInterceptView? = null
        private set
    private var videoFile: File? = null
    var videoDownloadButton: ImageView? = null
        private set
    private var webSettings: WebSettings? = null
    var webView: WebView? = null
        private set
    private val firstRun = true

    /**
     * Saves the string "true" under a key through RatingManager. It returns quietly if the
     * fragment is detached, because activity is then null.
     */
    private fun markMultiAccountKey() {
        RatingManager().saveKeyValue(activity ?: return, "multipleWAKey", "true")
    }

    /**
     * Posting to the WebView's queue makes the script load run on the UI thread, even when the
     * caller is a JavascriptInterface method running on the WebView's background bridge thread. If
     * there is no WebView yet, nothing runs.
     */
    fun runJs(scriptSrc: String) {
        if (webView != null) {
            webView?.post { runScript(scriptSrc) }
        }
    }

    /**
     * Wraps the statements in an immediately invoked function and loads them as a javascript: URL.
     * The script must therefore be a plain statement list, and the call must come from the UI
     * thread, which runJs's post provides.
     */
    private fun runScript(script: String) {
        webView?.loadUrl("javascript:(function() { " + script + "})()")
    }

    /**
     * The recorder's result comes back under requestAudio, and onActivityResult passes its data
     * Uri to the pending chooser callback.
     */
    fun startAudioRecording() {
        val intent = Intent("android.provider.MediaStore.RECORD_SOUND")
        startActivityForResult(intent, requestAudio)
    }

    /**
     * If the camera is not granted, it asks for the permission with request code 1000 and returns
     * without capturing, so a second call is needed once the permission is granted.
     */
    fun startVideoCapture() {
        if (ContextCompat.checkSelfPermission(
                getBaseActivity(),
                "android.permission.CAMERA"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                getBaseActivity(),
                arrayOf("android.permission.CAMERA"),
                1000
            )
            return
        }
        // The target file is created before launch. onActivityResult uses its Uri as the starting
        // result for requestVideo, and a data string in the result Intent can override it.
        videoFile = FileUtils.createVideoFile(getBaseActivity())
        val intent = Intent("android.media.action.VIDEO_CAPTURE")
        // In the standard MediaStore extras, quality 0 asks for low quality, and the duration
        // limit is in seconds, so recordings stop at 30 seconds.
        intent.putExtra("android.intent.extra.videoQuality", 0)
        intent.putExtra("android.intent.extra.durationLimit", 30)
        intent.putExtra("output", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(requireActivity(), requireActivity().packageName + ".provider", videoFile!!) else Uri.fromFile(videoFile))
        startActivityForResult(intent, requestVideo)
    }

    /**
     * Below API 33 it checks read storage, then write storage, then camera, and requests only the
     * first one missing before returning, so each call moves forward by one permission. For
     * example, with read granted and write denied, it requests write and stops. From API 33 it
     * requests all four at once if any is denied. The camera opens only when nothing is missing.
     */
    fun checkPermissionsAndCapture() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    getBaseActivity(),
                    "android.permission.READ_EXTERNAL_STORAGE"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionUtils.requestPermissions(
                    getBaseActivity(),
                    1000,
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
                return
            }
            val currentActivity = activity
            // A null activity counts as a missing permission, so the request still goes out
            // through getBaseActivity instead of the check failing.
            if (currentActivity == null || ContextCompat.checkSelfPermission(
                    currentActivity,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionUtils.requestPermissions(
                    getBaseActivity(),
                    1000,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                return
            }
            val currentContext = context
            if (currentContext == null || ContextCompat.checkSelfPermission(
                    currentContext,
                    "android.permission.CAMERA"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionUtils.requestPermissions(
                    getBaseActivity(),
                    1000,
                    "android.permission.CAMERA"
                )
                return
            }
        } else if (hasMissingPermissions()) {
            ActivityCompat.requestPermissions(
                getBaseActivity(),
                requiredPermissions,
                1000
            )
            return
        }
        launchCamera()
    }

    fun openMediaPicker() {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.addCategory("android.intent.category.OPENABLE")
        intent.setType("*/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(intent, requestFileChooser)
    }

    /**
     * Builds exactly the same picker request as openMediaPicker, with the same request code, so
     * both lead to the same path in onActivityResult.
     */
    fun openGalleryPicker() {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.addCategory("android.intent.category.OPENABLE")
        intent.setType("*/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(intent, requestFileChooser)
    }

    /**
     * The path is stored before the intent starts so that onActivityResult can find the photo when
     * the camera returns no Intent. It reuses requestFileChooser, so the photo takes the same
     * delivery path as a picked file.
     */
    fun launchCamera() {
        val imageFile = File(FileUtils.getImageFilePath())
        val photoURI: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(requireActivity(), requireActivity().packageName + ".provider", imageFile)
        } else {
            Uri.fromFile(imageFile)
        }
        cameraImagePath = imageFile.absolutePath
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.putExtra("output", photoURI)
        startActivityForResult(intent, requestFileChooser)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Because && binds tighter than ||, this returns early when the code is none of the three
        // request codes, or when no chooser callback is waiting, whatever the code.
        if (requestCode != requestFileChooser && requestCode != requestAudio && requestVideo != requestCode || filePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        val capturedVideo = videoFile
        // For a video request with a created file, the file Uri is set as the result here, before
        // resultCode is checked.
        var selected: Array<Uri>? =
            if (requestVideo == requestCode && capturedVideo != null) arrayOf(Uri.fromFile(capturedVideo)) else null
        if (resultCode == Activity.RESULT_OK) {
            // With RESULT_OK and no Intent, the camera photo path is used if one was recorded.
            // With an Intent, its data string wins; for example, a picked content Uri replaces any
            // video file Uri.
            if (data == null) {
                val imagePath = cameraImagePath
                if (imagePath != null) {
                    selected = arrayOf(Uri.fromFile(File(imagePath)))
                }
            } else {
                val dataString = data.dataString
                if (dataString != null) {
                    selected = arrayOf(Uri.parse(dataString))
                }
            }
        }
        if (selected != null) {
            // A null value tells the WebView that nothing was chosen; a chooser callback must be
            // answered once before the page can ask again.
            filePathCallback?.onReceiveValue(selected)
        } else {
            filePathCallback?.onReceiveValue(null)
        }
        // Cleared so that a later onShowFileChooser or result does not call a callback that has
        // already been used.
        filePathCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base activity is stored before any view code calls getBaseActivity. retainInstance
        // keeps this instance, WebView included, when the activity is recreated.
        setBaseActivity(requireActivity())
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WhatsWebBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view, savedInstanceState)
        // The flag is the companion's static value, not a fragment argument. When it is true,
        // markMultiAccountKey runs once after 60 seconds on a Handler that is kept in a field.
        if (autoRefreshFlag == true) {
            this.handler = Handler()
            handler!!.postDelayed(
                { markMultiAccountKey() },
                60000L
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView's back/forward history into the bundle. initViews restores it when
        // savedInstanceState is not null.
        webView?.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Removes pendingRunnable only when both it and the handler are set; the same guard is
        // repeated in onDestroy and onDetach.
        if (pendingRunnable != null && handler != null) {
            handler!!.removeCallbacks(pendingRunnable!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (pendingRunnable != null && handler != null) {
            handler!!.removeCallbacks(pendingRunnable!!)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (pendingRunnable != null && handler != null) {
            handler!!.removeCallbacks(pendingRunnable!!)
        }
    }

    /**
     * Handles page loading: it hides the spinner, starts polling once the page has finished, and
     * sends every link navigation outside the WebView.
     */
    inner class WebViewHandler : WebViewClient() {
        val fragment: WhatsWebFragment get() = this@WhatsWebFragment

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The spinner is hidden as soon as any page starts loading, not when it finishes.
            progressBar?.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Only the first finish hides the element with id android-app and schedules the first
            // poll 7 seconds later. Later finishes skip both steps.
            if (!pageLoaded) {
                pageLoaded = true
                webView?.loadUrl("javascript:(function(){ document.getElementById('android-app').style.display='none';})()")
                if (initialLoad) {
                    scheduleStatusCheck(7000)
                }
            }
            try {
                Handler().postDelayed(NoOpRunnable(this), 7000L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Always returns true, so the WebView never navigates by itself. A mailto: link opens a
         * system VIEW intent. Any URL that contains "jpg" anywhere, such as a path ending in .jpg,
         * is queued in DownloadManager to a new image file path. Anything else goes to a VIEW
         * intent, and failures such as having no app to handle it are swallowed.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("mailto:")) {
                view.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            } else if (url.contains("jpg")) {
                val downloadManager = getBaseActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val request = DownloadManager.Request(Uri.parse(url))
                val file = File(FileUtils.getImageFilePath())
                request.setDescription("Downloading...")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationUri(Uri.fromFile(file))
                downloadManager.enqueue(request)
            } else {
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    this@WhatsWebFragment.startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
            return true
        }
    }

    inner class WebChromeHandler : WebChromeClient() {
        val fragment: WhatsWebFragment get() = this@WhatsWebFragment

        /**
         * Returning true tells the WebView that the app will answer the callback. Any earlier
         * callback still waiting is answered with null first, then the new one is stored and the
         * GalleryDialog is shown with a GalleryOptionRouter.
         */
        override fun onShowFileChooser(
            view: WebView,
            filePath: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            if (this@WhatsWebFragment.filePathCallback != null) {
                this@WhatsWebFragment.filePathCallback?.onReceiveValue(null)
            }
            this@WhatsWebFragment.filePathCallback = filePath
            GalleryDialog(getBaseActivity(), GalleryOptionRouter(this)).show()
            return true
        }
    }

    /**
     * Registered as "NativeInterface" for the page scripts. Its annotated methods are called on
     * the WebView's bridge thread, not the UI thread, so view changes are passed on with
     * runOnUiThread or posted runnables.
     */
    inner class NativeInterface(mContext: Activity) {
        val fragment: WhatsWebFragment get() = this@WhatsWebFragment
        val hostActivity: Activity = mContext
        private var contextActivity: Activity = mContext
        val permissions: Array<String> = arrayOf(
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO"
        )
        /**
         * Reset to false whenever the status window is reported closed. While it is false, each
         * "open" report schedules ArrangeStatusUiRunnable after 100 ms.
         */
        var layoutAdjusted = false

        fun setActivity(mActivity: Activity) {
            contextActivity = mActivity
        }

        @JavascriptInterface
        fun statusWindowIsOpened(isOpened: Int) {
            if (isOpened == 1) {
                statusWindowShown = true
                if (!layoutAdjusted) {
                    val handler = Handler()
                    handler.postDelayed(ArrangeStatusUiRunnable(this), 100L)
                }
                return
            }
            statusWindowShown = false
            layoutAdjusted = false
        }

        @JavascriptInterface
        fun chatWindowIsOpened(isOpened: Int) {
            if (isOpened == 1) {
                if (!chatWindowOpen) {
                    chatWindowOpen = true
                    val handler = Handler()
                    handler.postDelayed(ArrangeGalleryUiRunnable(this), 1000L)
                }
                return
            }
            chatWindowOpen = false
        }

        @JavascriptInterface
        fun qrCodeIsShowing(isShowing: Int) {
        }

        @JavascriptInterface
        fun saveImage(base64: String, actionTaken: String?) {
            Log.d(
                TAG,
                "saveImage: " + base64
            )
            // Cuts the data URL at its first comma and decodes the Base64 after it. The prefix
            // before the comma then decides the path: data:image is decoded into a Bitmap, and
            // data:video bytes are passed on unchanged. Either result goes to the UI thread for
            // saving.
            val base64Image = base64.substring(base64.indexOf(","))
            val byteArray = Base64.decode(base64Image, Base64.DEFAULT)
            try {
                if (base64.startsWith("data:image")) {
                    val myBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                    getBaseActivity().runOnUiThread(SaveImageRunnable(this, myBitmap))
                } else if (base64.startsWith("data:video")) {
                    getBaseActivity().runOnUiThread(SaveVideoRunnable(this, byteArray))
                }
            } catch (ex: Exception) {
                Log.e(
                    "Error ",
                    ex.toString()
                )
            }
        }

        @JavascriptInterface
        fun closeSplash() {
        }

        @JavascriptInterface
        fun getQrCode(qrcode: String) {
            println("qlcode$qrcode")
        }

        @JavascriptInterface
        fun setStatusImgDownloadButton(show: Int) {
            val activity: Activity
            val runnable: Runnable
            if (show == 0) {
                statusWindowOpen = false
                if (imageDownloadButton == null || imageDownloadButton!!.visibility != View.GONE) {
                    activity = getBaseActivity()
                    runnable = HideWebViewRunnable(this)
                    activity.runOnUiThread(runnable)
                    return
                }
                return
            }
            statusWindowOpen = true
            if (imageDownloadButton == null || imageDownloadButton!!.visibility != View.VISIBLE) {
                activity = getBaseActivity()
                runnable = ShowWebViewRunnable(this)
                activity.runOnUiThread(runnable)
                return
            }
            return
        }

        @JavascriptInterface
        fun setStatusVideoDownloadButton(show: Int) {
            val activity: Activity
            val runnable: Runnable
            if (show == 0) {
                statusWindowOpen = false
                if (videoDownloadButton == null || videoDownloadButton!!.visibility != View.GONE) {
                    activity = getBaseActivity()
                    runnable = HideSecondaryViewRunnable(this)
                    activity.runOnUiThread(runnable)
                    return
                }
                return
            }
            statusWindowOpen = true
            if (videoDownloadButton == null || videoDownloadButton!!.visibility != View.VISIBLE) {
                activity = getBaseActivity()
                runnable = ShowSecondaryViewRunnable(this)
                activity.runOnUiThread(runnable)
                return
            }
            return
        }

        @JavascriptInterface
        fun newMessage() {
        }

        @JavascriptInterface
        fun noNewMessages() {
            notificationCounts?.clear()
            (hostActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(1000)
            PreferenceUtils.saveInt(hostActivity, "message_Count", 0)
        }

        @JavascriptInterface
        fun statusWindowOpened(isOpen: Int) {
            statusWindowOpen = isOpen == 1
        }

        @JavascriptInterface
        fun chatWindowOpened(isOpen: Int) {
            var windowOpen = true
            if (isOpen == 1) {
                runJs(PreferenceUtils.getSavedString(hostActivity, "closeCrossBtn", "var temp = document.getElementsByClassName('icon icon-x-viewer'); temp[0].click();"))
                windowOpen = false
            }
            chatWindowOpen = windowOpen
        }

        @JavascriptInterface
        fun systemout(message: String) {
            Log.d(
                TAG,
                "message>> $message"
            )
        }

        @JavascriptInterface
        fun newMessage(title: String, status: String, count: String) {
            // Only notify while another app is in the foreground
            val isAppVisible =
                ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }
                    .importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            val previousCount = PreferenceUtils.getSavedInt(hostActivity, "message_Count", 0)
            if (count.toInt() > previousCount && !isAppVisible) {
                PreferenceUtils.saveInt(
                    hostActivity,
                    "message_Count",
                    count.toInt()
                )
                Log.d(
                    TAG,
                    "newMessages($count): $title -> $status"
                )
                // From API 26, notifications need a channel. Creating a channel with an id that
                // already exists leaves the existing one in place, so calling this again on each
                // message is harmless.
                val builder: Notification.Builder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel("messages", "Messages", NotificationManager.IMPORTANCE_DEFAULT)
                    (hostActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
                    Notification.Builder(hostActivity, channel.id)
                } else {
                    Notification.Builder(hostActivity)
                })
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("New Message: $title")
                    .setContentText(status)
                // The tap opens SpaceHomeActivity as a launcher entry. FLAG_IMMUTABLE is required
                // for PendingIntents on newer Android releases.
                val notificationIntent = Intent(hostActivity, SpaceHomeActivity::class.java)
                notificationIntent.action = "android.intent.action.MAIN"
                notificationIntent.addCategory("android.intent.category.LAUNCHER")
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        hostActivity,
                        0,
                        notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                Random().nextInt(8999)
                (hostActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                    1000,
                    builder.build()
                )
            }
        }

        @JavascriptInterface
        fun showKeyboard() {
            keyboardShown = true
            touchLayer?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            getBaseActivity().runOnUiThread(FocusInputRunnable(this))
        }
    }

    /**
     * Passes every intercepted touch to a gesture detector driven by SingleTapListener. It returns
     * false, so the event is not consumed here.
     */
    inner class WebTouchListener : View.OnTouchListener {
        val fragment: WhatsWebFragment get() = this@WhatsWebFragment
        private val gestureDetector: GestureDetectorCompat

        init {
            gestureDetector = GestureDetectorCompat(getBaseActivity(), SingleTapListener(this))
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(event)
            return false
        }
    }

    /**
     * The download parameters are ignored. Instead, a stored or default script fetches the shown
     * media as a blob, reads it as a data URL and sends it to NativeInterface.saveImage. The toast
     * appears at once, before and regardless of that result.
     */
    private fun onDownloadStart(
        downloadURL: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        runJs(
            PreferenceUtils.getSavedString(
                getBaseActivity(),
                "mediaDownload",
                "(function() {var link = document.getElementsByClassName('jdRPo')[0].childNodes[0].childNodes[0].childNodes[0].getAttribute('src');" +
                        "var reader = new window.FileReader();reader.onload = function() {NativeInterface.saveImage(reader.result, link);};var xhr = new XMLHttpRequest();" +
                        "xhr.open('GET', link, true);xhr.responseType = 'blob';xhr.onload = function(e) {if (this.status == 200 ) {var myBlob = this.response;" +
                        "reader.readAsDataURL(myBlob);}};xhr.send();})()"
            )
        )
        Toast.makeText(getBaseActivity(), "Downloading File", Toast.LENGTH_LONG).show()
    }

    /**
     * Returns true at the first denied permission. requireContext throws if the fragment is not
     * attached.
     */
    private fun hasMissingPermissions(): Boolean {
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) == PackageManager.PERMISSION_DENIED
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a new WebView on each call. If the fragment is detached, webView becomes null and
     * every later ?. call here does nothing. An empty startUrl loads nothing, which the restore
     * path relies on.
     */
    fun setupWebView(startUrl: String) {
        val currentActivity = activity
        webView = if (currentActivity != null) WebView(currentActivity) else null
        webView?.clearFormData()
        var params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        params.gravity = Gravity.CENTER_HORIZONTAL
        webView?.layoutParams = params
        webSettings = webView?.settings
        // Sends a desktop browser user agent, so the server sees a desktop client and not a mobile
        // browser.
        webSettings?.userAgentString =
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/98.0.4758.102 Safari/537.36"

        webSettings?.javaScriptEnabled = true
        webSettings?.allowContentAccess = true
        webSettings?.allowFileAccessFromFileURLs = false
        webSettings?.allowUniversalAccessFromFileURLs = false
        webSettings?.setSupportZoom(true)
        webSettings?.setNeedInitialFocus(true)
        webSettings?.setGeolocationEnabled(true)
        webSettings?.builtInZoomControls = true
        webSettings?.displayZoomControls = false
        webSettings?.blockNetworkImage = false
        webSettings?.blockNetworkLoads = false
        webSettings?.domStorageEnabled = true
        webSettings?.databaseEnabled = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.loadsImagesAutomatically = true
        webSettings?.loadWithOverviewMode = true
        webSettings?.useWideViewPort = true
        webSettings?.saveFormData = true
        webSettings?.javaScriptEnabled = true
        webSettings?.mediaPlaybackRequiresUserGesture = false
        webSettings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings?.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        val hostActivity = getBaseActivity()
        // The name given to addJavascriptInterface must match the NativeInterface object that the
        // injected scripts call.
        val nativeInterface = NativeInterface(hostActivity)
        nativeInterface.setActivity(hostActivity)

        webView?.addJavascriptInterface(nativeInterface, "NativeInterface")
        webView?.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            onDownloadStart(
                url,
                userAgent,
                contentDisposition,
                mimeType,
                contentLength
            )
        }
        webSettings?.allowFileAccess = true
        webView?.webViewClient = WebViewHandler()
        webView?.webChromeClient = WebChromeHandler()
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The WebView becomes a child of the touch layer, whose intercept listener sees touches
        // before the WebView does.
        touchLayer?.visibility = View.VISIBLE
        touchLayer?.addView(webView)
        touchLayer?.setOnInterceptTouchListener(WebTouchListener())
        if (!TextUtils.isEmpty(startUrl)) {
            webView?.loadUrl(startUrl)
        }
    }

    /**
     * If getRetrofit returns null, the chain stops and no request is made. Otherwise the response
     * is handled by WhatsWebConfigCallback together with the first-time flag.
     */
    private fun fetchWebConfig(isFirstTime: Boolean) {
        RetrofitClient.getRetrofit()?.create(
            HomeApiInterface::class.java
        )?.getWhatsWebConfig(
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/whatsappweb_config.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        )
            ?.enqueue(WhatsWebConfigCallback(this, isFirstTime))
    }

    /**
     * Without a network it only shows a toast, and no WebView is created. With a network, an empty
     * stored user agent is treated as a first run: the spinner is shown and the config is fetched
     * with true. Otherwise the WebView is built, from saved state if there is one, and the config
     * is refreshed with false. Any exception shows a toast and finishes the host activity.
     */
    private fun initViews(view: View, savedInstanceState: Bundle?) {
        touchLayer = view.findViewById(R.id.frameLayout)
        progressBar = view.findViewById(R.id.webPb)
        notificationView = view.findViewById(R.id.notificationView)
        backButton = view.findViewById(R.id.backBtn)
        keyboardButton = view.findViewById(R.id.keyboardView)
        imageDownloadButton =
            view.findViewById(R.id.imgDownload)
        videoDownloadButton =
            view.findViewById(R.id.imgVideoDownload)
        // Reads the rating config document. checkQurekaFlag may then hide the keyboard button.
        AuthRepository().getDocument("config", "rating").get()
            .addOnCompleteListener { task -> checkQurekaFlag(task) }
        if (AppUtils.isNetworkConnected(getBaseActivity())) {
            val userAgent =
                PreferenceUtils.getSavedString(getBaseActivity(), "userAgent", "")
            if (userAgent.length == 0) {
                progressBar?.visibility = View.VISIBLE
                fetchWebConfig(true)
            } else {
                try {
                    // The start address ends with the device's language code, for example "en" for
                    // an English locale.
                    val startUrl =
                        "https://web.whatsapp.com/\uD83C\uDF10/" + Locale.getDefault()
                            .language
                    if (savedInstanceState == null) {
                        progressBar?.visibility = View.VISIBLE
                        setupWebView(startUrl)
                    } else {
                        setupWebView("")
                        // restoreState returns null when nothing could be restored, and the safe
                        // call also gives null when there is no WebView. Either case falls back to
                        // loading the start URL.
                        if (webView?.restoreState(savedInstanceState) == null) {
                            webView?.loadUrl(startUrl)
                        }
                    }
                    fetchWebConfig(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.showToast(
                        getBaseActivity(),
                        getString(R.string.went_wrong)
                    )
                    getBaseActivity().finish()
                }
            }
        } else {
            AppUtils.showToast(getBaseActivity(), getString(R.string.no_internet))
        }
        keyboardButton?.setOnClickListener { v: View? ->
            AppContext.openScreen(
                getBaseActivity()
            )
        }
    }

    /**
     * Reads a boolean field from the fetched document; a missing field gives null, which the ==
     * true check treats as false. The keyboard button is hidden only when the field is true and
     * AppContext.isEnabled() is also true.
     */
    private fun checkQurekaFlag(task: Task<*>) {
        if (task.isSuccessful) {
            val isQureka =
                (task.result as DocumentSnapshot).get("qureka", Boolean::class.java)
            if (isQureka == true && AppContext.isEnabled()) {
                keyboardButton?.visibility = View.GONE
            }
        }
    }

    fun handleBackKey(keyCode: Int, event: KeyEvent?) {
        // Key code 4 is KEYCODE_BACK. The check script is only queued here, so the branches below
        // act on flags from earlier callbacks, not on this check's result. Each press closes at
        // most one thing, in this order: the chat viewer, the shown status window, then the open
        // status window.
        if (keyCode == 4) {
            runJs(
                PreferenceUtils.getSavedString(
                    getBaseActivity(),
                    "checkIfGalleryOpened",
                    "var temp = document.getElementsByClassName('_2-IeP _39uZ2 _2_FdF');NativeInterface.chatWindowOpened(temp.length);  var temp = document.getElementsByClassName('_1f-xF');NativeInterface.statusWindowOpened(temp.length);"
                )
            )
            if (chatWindowOpen) {
                runJs(
                    PreferenceUtils.getSavedString(
                        getBaseActivity(),
                        "closeCrossBtn",
                        "var temp = document.getElementsByClassName('icon icon-x-viewer'); temp[0].click();"
                    )
                )
                chatWindowOpen = false
            } else if (statusWindowShown) {
                runJs(
                    PreferenceUtils.getSavedString(
                        getBaseActivity(),
                        "closestatusCrossBtn",
                        "var temp = document.getElementsByClassName('_1f-xF'); temp[0].click();"
                    )
                )
                statusWindowShown = false
            } else if (statusWindowOpen) {
                runJs(
                    PreferenceUtils.getSavedString(
                        getBaseActivity(),
                        "closestatusCrossBtn",
                        "var temp = document.getElementsByClassName('_1f-xF'); temp[0].click();"
                    )
                )
                statusWindowOpen = false
            }
        }
    }

    // Polls the page for download buttons, open viewers and new messages, then reschedules itself
    fun scheduleStatusCheck(msDelay: Int) {
        // Clearing initialLoad stops onPageFinished from starting a second loop. Each run injects
        // four scripts on the main looper and then schedules the next run 1000 ms later, so the
        // first poll comes 7 s after the first page finish and later polls come every second.
        initialLoad = false
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Stored scripts under these keys replace the built-in defaults. Each reports the
                // length of the last blob: source among the viewer's images or videos, which
                // drives the download-button callbacks.
                webView?.loadUrl(
                    "javascript:(function() { " + PreferenceUtils.getSavedString(
                        getBaseActivity(),
                        "keyshowimgbutton",
                        "var imgUrl = '';var link = document.getElementsByClassName('rotate-focus-container')[0].getElementsByTagName('img');\n           var imgUrl = '';for(i= 0; i < link.length; i ++){var nameVar = link[i].src.indexOf('blob');if(nameVar == 0){imgUrl = link[i].src; }} \n           NativeInterface.setStatusImgDownloadButton(imgUrl.length);"
                    ) + "})()"
                )
                webView?.loadUrl(
                    "javascript:(function() { " + PreferenceUtils.getSavedString(
                        getBaseActivity(),
                        "keyshowvideobutton",
                        "var imgUrl = '';var link = document.getElementsByClassName('rotate-focus-container')[0].getElementsByTagName('video');\n          var imgUrl = '';for(i= 0; i < link.length; i ++){var nameVar = link[i].src.indexOf('blob');if(nameVar == 0){imgUrl = link[i].src;}} \n           NativeInterface.setStatusVideoDownloadButton(imgUrl.length);"
                    ) + "})()"
                )
                webView?.loadUrl(
                    "javascript:(function() { " + PreferenceUtils.getSavedString(
                        getBaseActivity(),
                        "checkIfGalleryIsOpened",
                        "var temp = document.getElementsByClassName('_2-IeP _39uZ2 _2_FdF');NativeInterface.chatWindowIsOpened(temp.length); var temp = document.getElementsByClassName('_1f-xF');NativeInterface.statusWindowIsOpened(temp.length);var qrcode = document.getElementsByClassName('qrcode');NativeInterface.qrCodeIsShowing(qrcode.length);"
                    ) + "})()"
                )
                // For each unread badge it walks up the parent chain to read the sender and
                // message titles, then calls newMessage with i+1. For example, three badges with a
                // stored count of 0 and the app in the background give calls with 1, 2 and 3, each
                // replacing notification 1000. If there are no badges, it calls noNewMessages.
                webView?.loadUrl("javascript:(function() { var newMessages = document.getElementsByClassName('OUeyt');if (newMessages.length > 0){for(var i=0; i < newMessages.length; i++) {var message = newMessages[i];var containerName = message.parentNode.parentNode.parentNode.parentNode.parentNode;" +
                        "var containerMsg = message.parentNode.parentNode.parentNode.parentNode;var lastName = containerName.getElementsByTagName('div')[0].getElementsByTagName('div')[0].getElementsByTagName('span')[0].getAttribute('title');" +
                        "var lastMsg = containerMsg.getElementsByTagName('div')[0].getElementsByTagName('span')[0].getAttribute('title');NativeInterface.newMessage(lastName,lastMsg,i+1);}}else{NativeInterface.noNewMessages();}})()")
                // The loop stops only when the lifecycle reaches DESTROYED, so it keeps running
                // while the fragment is paused or stopped.
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    scheduleStatusCheck(1000)
                }
            },
            msDelay.toLong()
        )
    }

    companion object {
        /**
         * Static and shared by every instance. It is set through create2 or setAutoRefresh and
         * read in onViewCreated.
         */
        private var autoRefreshFlag: Boolean? = null

        /**
         * The arguments bundle stays empty. The flag is stored in the companion instead, so it
         * applies to whichever instance reaches onViewCreated after it is set.
         */
        fun create2(autoRefresh: Boolean?): WhatsWebFragment {
            val args = Bundle()

            setAutoRefresh(autoRefresh)
            val fragment = WhatsWebFragment()
            fragment.arguments = args
            return fragment
        }

        fun setAutoRefresh(autoRefresh: Boolean?) {
            autoRefreshFlag = autoRefresh
        }
    }
}
