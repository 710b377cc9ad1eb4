/*
 * Lets the user either pick a video to trim or open the saved-videos browser, and requires storage
 * or media permission before either. A button click first checks the permission; if it is missing,
 * the fragment records in browseAfterPermission which button was pressed, requests permission, and
 * onRequestPermissionsResult resumes that action once it is granted. Picking a video opens a
 * system chooser, and onActivityResult forwards each returned Uri to VideoTrimmerActivity. When
 * the trimmer finishes, a toast shows where the video was stored. onCreate must register the host
 * activity first, because the permission checks and intents all go through getHostActivity.
 */
package app.status2

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsEvent
import app.feedback.BaseFragment
import analytics.AnalyticsLogger
import com.evmetro.statussaver.SplittedSavedVideosActivity
import com.evmetro.ui.activity.VideoTrimmerActivity
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import java.io.File
import java.util.ArrayList

class VideoSelectionFragment : BaseFragment() {
    /**
     * Request code for the permission dialog; onRequestPermissionsResult acts only when it gets
     * this code back.
     */
    private val permissionRequestCode = 1
    /**
     * Separate request codes let onActivityResult tell a chooser result (100) apart from a trimmer
     * result (101).
     */
    private val pickVideoRequestCode = 100
    private val trimVideoRequestCode = 101
    private var trimButton: Button? = null
    /**
     * Records which action to resume after a grant: true opens the browser, false picks a video.
     */
    private var browseAfterPermission = false

    private val TAG = VideoSelectionFragment::class.java.canonicalName

    /**
     * Either the legacy write-storage permission or the base class's media permissions is enough;
     * holding just one of them makes this true.
     */
    private val hasStoragePermission: Boolean
        get() = ContextCompat.checkSelfPermission(getHostActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || hasMediaPermissions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the host activity with the base fragment so that the getHostActivity calls
        // below have an activity to use.
        val activity = activity as Activity
        setHostActivity(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_video_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trimButton = view.findViewById(R.id.btnTrimVideo)
        trimButton?.setOnClickListener { v -> this@VideoSelectionFragment.onTrimButtonClick(v) }
        val browse =view.findViewById<TextView>(R.id.browse_converted_video_button)
        browse?.setOnClickListener { v -> this@VideoSelectionFragment.onBrowseButtonClick(v) }
    }

    private fun onTrimButtonClick(view: View) {
        if (hasStoragePermission) {
            pickVideo()
        } else {
            // A grant that follows will start the video picker, not the browser.
            browseAfterPermission = false
            requestStoragePermission()
        }
    }
    private fun onBrowseButtonClick(view: View) {
        if (hasStoragePermission) {
            // The same extras are sent from onRequestPermissionsResult, so both ways into the
            // browser open the same folder view.
            startActivity(Intent(activity, SplittedSavedVideosActivity::class.java)
                    .putExtra("folderName", ".mp4")
                    .putExtra("isFolderEnable", true))

        } else {
            browseAfterPermission = true
            requestStoragePermission()
        }
    }

    private fun requestStoragePermission() {

        // From Android 13 (TIRAMISU) on, the media permission set is requested instead of
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(getHostActivity(), getMediaPermissions(), permissionRequestCode)
        } else {
            ActivityCompat.requestPermissions(getHostActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), permissionRequestCode)
        }
    }

    private fun pickVideo() {
        var intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // Lets the app that receives the intent read the returned content Uri.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivityForResult(Intent.createChooser(intent, "Select Video"), pickVideoRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Continues only for a successful pick that returned something: either a multi-selection
        // in clipData or a single Uri in data.
        if (requestCode == pickVideoRequestCode && resultCode == Activity.RESULT_OK && data != null && (data.clipData != null || data.data != null)) {
            val uriList = ArrayList<Uri>()
            if (data.clipData != null) {
                // Each item is handled on its own: every content Uri, and every other Uri whose path
                // names an existing file, starts its own trimmer with the Uri itself, as a single
                // pick does; any other item shows a toast.
                for (i in 0 until data.clipData!!.itemCount) {
                    uriList.add(data.clipData!!.getItemAt(i).uri!!)
                     // This is the Uri's path component; for a content Uri it names no file.
                     val path =  data.clipData!!.getItemAt(i).uri.path
                    Log.d(TAG, "onActivityResult: path$path")
                  if (path!=null)
                  {

                          val file = File(path)
                          if (data.clipData!!.getItemAt(i).uri.scheme == ContentResolver.SCHEME_CONTENT || file.exists())
                          {
                              prepareForNavigation()
                             val videoIntent = Intent(getHostActivity(), VideoTrimmerActivity::class.java).apply {
                                  putExtra("EXTRA_PATH", data.clipData!!.getItemAt(i).uri)
                              }

                              startActivityForResult(videoIntent,trimVideoRequestCode)
                             // Passing 0,0 turns off the transition animation for the trimmer
                             // launch.
                             activity?.overridePendingTransition(0,0)
                              AnalyticsLogger.logEvent(getHostActivity(), AnalyticsEvent.SplitVideoSelected.name, null)
                          }else{
                              Toast.makeText(getHostActivity(),getString(R.string.please_select_proper_video),Toast.LENGTH_LONG).show()
                          }

                  }
                }
            } else {
                // A single pick goes to the trimmer without the scheme and file-existence check
                // used for multi-selection items.
                val videoIntent = Intent(getHostActivity(), VideoTrimmerActivity::class.java).apply {
                    putExtra("EXTRA_PATH", data?.data)
                }
                startActivityForResult(videoIntent,trimVideoRequestCode)
            }
        }else if (requestCode == trimVideoRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // The trimmer returns the saved video's location as a string extra under
            // INTENT_VIDEO_FILE.
            val resultUri = data.extras!!.getString("INTENT_VIDEO_FILE")
            Toast.makeText(getHostActivity(),"Video stored at $resultUri",Toast.LENGTH_LONG).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        var permissionAccepted = false

        // Only the first grant result decides; for example, with results [GRANTED, DENIED] the
        // request still counts as accepted.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionAccepted = true
        }

        // A grant goes on to the action whose button started the request.
        if (requestCode == permissionRequestCode && permissionAccepted) {
            if (browseAfterPermission) {
                startActivity(Intent(activity, SplittedSavedVideosActivity::class.java)
                        .putExtra("folderName", ".mp4")
                        .putExtra("isFolderEnable", true))
            } else {
                pickVideo()
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; it reads nothing from that bundle.
         */
        fun newInstance(): VideoSelectionFragment {
            val args = Bundle()
            val fragment = VideoSelectionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
