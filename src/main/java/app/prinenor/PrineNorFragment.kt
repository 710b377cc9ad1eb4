/*
 * Turns an exported chat text file into a report of messages per sender, hour, weekday and month,
 * then opens a result screen with it. A file arrives in one of two ways: from a share intent
 * carrying several text streams, handled when the view is created, or from a bottom sheet whose
 * storage option starts a file chooser that answers in onActivityResult. Both paths run
 * ReadChatFileTask, which on a worker thread appends the file's lines to chatLines and then has
 * parseChatList split each line into a date-time prefix and a 'Sender: text' part. The prefix goes
 * to countHourlyMessage and countDailyMessage and the rest to countSenderMessage, and all three
 * add into the single ScanState held in chatAnalyticsUtil. onViewCreated creates that ScanState
 * before it handles the share intent, so it exists before any task runs, and onPostExecute passes
 * it to PrineNorResultActivity.
 */
package app.prinenor

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import app.analytics.AnalyticsEvent
import app.campaign.RatingManager
import app.feedback.BaseFragment
import app.share.ScanState
import app.share.ShareHelper
import app.ui.binding2.ActivityPrineNorBinding
import app.util2.AppUtils
import app.util2.FileUtils
import app.util2.PermissionUtils
import app.util2.PreferenceUtils
import app.util2.ProgressDialogUtils
import com.evmetro.filechooser.FileChooser
import com.evmetro.ui.activity.PrineNorResultActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import com.evmetro.constant.BundleKey
import analytics.AnalyticsLogger
import java.io.BufferedReader
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Calendar
import java.util.Date

/**
 * chatLines and chatAnalyticsUtil are shared between the main thread and ReadChatFileTask's worker
 * thread; the worker fills them, and the main thread hands the result on only in onPostExecute.
 */
class PrineNorFragment : BaseFragment() {
    lateinit var binding: ActivityPrineNorBinding
    /**
     * countDailyMessage sets this to true when a parsed month number falls outside monthCounts;
     * parsing carries on either way.
     */
    private var indexOutOfBounds = false
    /**
     * readChatFile only appends to this list, so a second read in the same fragment keeps the
     * earlier lines ahead of the new ones.
     */
    val chatLines: ArrayList<String> = ArrayList()
    /**
     * Holds the report counters; onViewCreated assigns a new ScanState, and touching it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var chatAnalyticsUtil: ScanState

    /**
     * Logs the start event, opens the source sheet, then reports the use through onFeatureUsed;
     * every shown caller passes this fragment as fragment.
     */
    private fun onSelectFileClick(fragment: PrineNorFragment, view: View) {
        AnalyticsLogger.logEvent(fragment.getHostContext(), AnalyticsEvent.StartGenerateChatReport.toString(), null)
        fragment.showBottomDialog()
        fragment.onFeatureUsed()
    }

    /**
     * Logs the same start event as onSelectFileClick and opens the source sheet, but does not call
     * onFeatureUsed.
     */
    private fun onSelectFileTwoClick(fragment: PrineNorFragment, it: View) {
        AnalyticsLogger.logEvent(fragment.getHostContext(), AnalyticsEvent.StartGenerateChatReport.toString(), null)
        fragment.showBottomDialog()
        fragment.showBottomDialog()
    }

    /**
     * Logs the demo event, then opens the link read from the wt_report_demo preference rather than
     * a fixed address.
     */
    private fun onWatchDemoClick(fragment: PrineNorFragment, it: View) {
        AnalyticsLogger.logEvent(fragment.getHostContext(), AnalyticsEvent.WatchDemoVideoChatReport.toString(), null)
        AppUtils.openExternalLink(
            fragment.getHostActivity(),
            PreferenceUtils.getString(
                fragment.getHostActivity(),
                PreferenceUtils.AppPrefKey.wt_report_demo.toString(),
                ""
            )
        )
    }

    /**
     * View.top is measured from the direct parent, so this offset lands on tv_help only when that
     * view sits directly in the scroll view's content container; view is the fragment root and it
     * is the clicked icon.
     */
    private fun onHelpClick(fragment: PrineNorFragment, view: View, it: View) {
        fragment.binding.nestedScrollView.scrollTo(0, view.findViewById<View>(R.id.tv_help).top)
    }

    /**
     * Handle received share intent
     */
    private fun handleSharedIntent(intent: Intent?) {
        // Only a multi-item share whose MIME type starts with text is handled; any other action or
        // type returns without a message.
        var filePath: String? = null
        if (intent == null) return
        val action: String? = intent.getAction()
        val type: String? = intent.getType()
        if (action == null || type == null) return
        if (Intent.ACTION_SEND_MULTIPLE == action && type.startsWith("text")) {
            val fileUris: ArrayList<Uri> = ArrayList()
            val fileUriList: List<Uri> =
                intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM) as List<Uri>
            fileUris.addAll(fileUriList)
            var exportChatUri: Uri? = null
            // Later matches overwrite earlier ones, so with three streams whose first and third
            // paths contain export_chat, the third one is read.
            for (i in fileUris.indices) {
                Log.d("PrineNorActivity", "reading Uri: " + fileUris[i].path)
                val exactPath: String? = fileUris[i].path

                if (exactPath!!.contains("export_chat")) {
                    exportChatUri = fileUris[i]
                }
            }

            if (exportChatUri != null) {
                try {
                    // The stream is copied to a temporary file because readChatFile opens its
                    // argument with FileInputStream, which needs a file path rather than a content
                    // Uri.
                    filePath = FileUtils.copyUriToTempFile(getHostActivity(), exportChatUri).absolutePath
                    Log.d("PrineNorActivity", "filePath: $filePath")
                    // The task does its work off the main thread; returning here skips the error
                    // toast below.
                    ReadChatFileTask().execute(filePath)
                    return
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Reached when no stream path contains export_chat or when copying the chosen stream
            // threw IOException.
            ShareHelper.showToast(
                getHostActivity(),
                getString(R.string.something_went_wrong_please_try_again)
            )
        }
    }

    /**
     * Opens the same link as onWatchDemoClick but logs no event; it is bound to the demo text
     * inside the source sheet.
     */
    private fun onWatchDemoTextClick(fragment: PrineNorFragment, it: View) {
        AppUtils.openExternalLink(
            fragment.getHostActivity(),
            PreferenceUtils.getString(
                fragment.getHostActivity(),
                PreferenceUtils.AppPrefKey.wt_report_demo.toString(),
                ""
            )
        )
    }

    /**
     * The sheet is dismissed first, so it closes whatever the outcome; getLaunchIntentForPackage
     * returns null when the package is not installed or has no launcher entry, and that case shows
     * the toast instead.
     */
    private fun openWhatsApp(bottomSheetDialog: BottomSheetDialog, fragment: PrineNorFragment, it: View) {
        bottomSheetDialog.dismiss()
        try {
            val intent =
                fragment.getHostActivity().getPackageManager()
                    .getLaunchIntentForPackage("com.whatsapp")
            if (intent != null) {
                // FLAG_ACTIVITY_NEW_TASK gives the launched app its own task, and
                // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance of its
                // launch activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                fragment.startActivity(intent)
                val ratingManager = RatingManager()
                val activityContext = fragment.getContext() as Activity
                // The "PrineNor" key is saved only after the launch intent was found and
                // started.
                ratingManager.saveKeyValue(activityContext, "PrineNor", "true")
            } else {
                ShareHelper.showToast(
                    fragment.getHostContext(),
                    fragment.getString(R.string.whatsapp_is_not_present)
                )
            }
        } catch (exception: ActivityNotFoundException) {
            // A launch failure is only printed; the sheet stays dismissed and no key is saved,
            // because startActivity throws before the save.
            exception.printStackTrace()
        }
    }

    /**
     * Mirrors openWhatsApp for the business package and writes the same PrineNor key, so this app
     * choice, the other app choice and the storage choice all record one flag.
     */
    private fun openWhatsAppBusiness(bottomSheetDialog: BottomSheetDialog, fragment: PrineNorFragment, it: View) {
        bottomSheetDialog.dismiss()
        try {
            val intent =
                fragment.getHostActivity().getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b")
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                fragment.startActivity(intent)
                val ratingManager = RatingManager()
                val activityContext = fragment.getContext() as Activity
                ratingManager.saveKeyValue(activityContext, "PrineNor", "true")
            } else {
                ShareHelper.showToast(
                    fragment.getHostContext(),
                    fragment.getString(R.string.whatsapp_business_app_not_present)
                )
            }
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
        }
    }

    /**
     * The chooser opens here only when PermissionUtils.requestPermissions returns true; otherwise
     * onRequestPermissionsResult opens it under the shared request code 123, and that path does
     * not save the PrineNor key.
     */
    private fun openFileChooser(bottomSheetDialog: BottomSheetDialog, fragment: PrineNorFragment, it: View) {
        bottomSheetDialog.dismiss()
        if (PermissionUtils.requestPermissions(
                fragment.getHostActivity(),
                123,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            val intent = Intent(fragment.getHostActivity(), FileChooser::class.java)
            val filterFileExtension = ArrayList<String>()
            // The chooser gets the .txt filter list, and its answer comes back to onActivityResult
            // under request code 4.
            filterFileExtension.add(".txt")
            intent.putStringArrayListExtra("filterFileExtension", filterFileExtension)
            fragment.startActivityForResult(intent, 4)
            val ratingManager = RatingManager()
            val activityContext = fragment.getContext() as Activity
            ratingManager.saveKeyValue(activityContext, "PrineNor", "true")
        }
    }

    private fun dismissSheet(bottomSheetDialog: BottomSheetDialog, it: View) {
        bottomSheetDialog.dismiss()
    }

    /**
     * The text before the first ':' is the sender, and lines with no ':' are skipped. Only the
     * text between the first and second ':' is counted. "Ann: see 10:30" counts " see 10", which
     * is trimmed and splits on whitespace into ["see", "10"], so it adds 2 words.
     */
    private fun countSenderMessage(s1: String) {
        val textMessage = s1.split(":".toRegex()).toTypedArray()
        if (textMessage.size > 1) {
            val sender = textMessage[0]
            if (sender != null) {
                try {
                    chatAnalyticsUtil.names.add(sender)
                    chatAnalyticsUtil.messageCount = chatAnalyticsUtil.messageCount + 1
                    // Per-sender maps grow by reading the count and then putting it back: Ann's
                    // first message puts 1 and her second puts 2.
                    if (chatAnalyticsUtil.messagesByName.containsKey(sender)) {
                        chatAnalyticsUtil.messagesByName.put(
                            sender,
                            chatAnalyticsUtil.messagesByName.get(sender)?.plus(1)
                        )
                    } else {
                        chatAnalyticsUtil.messagesByName.put(sender, 1)
                    }
                    // A media marker counts toward mediaCount and mediaByName instead of words, so
                    // 'Ann: <Media omitted>' adds one message and one media item but no words.
                    if (textMessage.size > 1 && (textMessage[1].contains("(file attached)")
                                || textMessage[1].contains("<Media omitted>"))
                    ) {
                        chatAnalyticsUtil.mediaCount = chatAnalyticsUtil.mediaCount + 1
                        if (chatAnalyticsUtil.mediaByName.containsKey(sender)) {
                            chatAnalyticsUtil.mediaByName.put(
                                sender,
                                chatAnalyticsUtil.mediaByName.get(sender)?.plus(1)
                            )
                        } else {
                            chatAnalyticsUtil.mediaByName.put(sender, 1)
                        }
                    } else if (textMessage.size > 1) {
                        // Empty text still yields one element: 'Ann:' splits into ['Ann', ''], the
                        // empty string trims and splits to [''], and 1 word is added.
                        val temporary: Array<String> = textMessage[1].trim().split("\\s+".toRegex())
                            .toTypedArray()
                        chatAnalyticsUtil.wordCount = chatAnalyticsUtil.wordCount + temporary.size
                        if (chatAnalyticsUtil.wordsByName.containsKey(sender)) {
                            chatAnalyticsUtil.wordsByName.put(
                                sender,
                                chatAnalyticsUtil.wordsByName.get(sender)?.plus(temporary.size)
                            )
                        } else {
                            chatAnalyticsUtil.wordsByName.put(sender, temporary.size)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The hour is the text between the first ',' and the first ':', and it is stored at index hour
     * - 1. So " 9" with a trailing 'P' adds to startTimes[8], and 'A' adds to endTimes. Without a
     * suffix, 24-hour values 12..23 go to startTimes and 0..11 go to endTimes, at the same index
     * as a 12-hour line (21 gives 8, 12 and 0 give 11).
     */
    private fun countHourlyMessage(i: Int, s1: String?) {
        if (s1 == null) {
            return
        }
        // A line lacking either separator carries no time and is skipped.
        if (!s1.contains(",") || !s1.contains(":")) {
            return
        }
        val index = s1.indexOf(',') + 1
        // If the first ':' comes before the first ',', substring throws and the catch-all below
        // drops the line.
        val dateMeta = s1.substring(index, s1.indexOf(':'))

        try {
            var hourDigit: Int = dateMeta.trim { it <= ' ' }.toInt()
            hourDigit = hourDigit - 1
            // On parseChatList's 12-hour path the text stops just before 'M', so '12/31/21, 9:05
            // PM - Ann: hi' arrives as '12/31/21, 9:05 P' and its last char is 'P'. On the 24-hour
            // path the text ends on a minute digit, so those lines take the last two branches.
            val last = s1[s1.length - 1]
            if (last == 'P' || last == 'p') {
                chatAnalyticsUtil.pmHourCounts[hourDigit] = chatAnalyticsUtil.pmHourCounts[hourDigit] + 1
            } else if (last == 'A' || last == 'a') {
                chatAnalyticsUtil.amHourCounts[hourDigit] = chatAnalyticsUtil.amHourCounts[hourDigit] + 1
            } else if (hourDigit >= 11) {
                hourDigit = (hourDigit + 12) % 12
                chatAnalyticsUtil.pmHourCounts[hourDigit] = chatAnalyticsUtil.pmHourCounts[hourDigit] + 1
            } else {
                hourDigit = (hourDigit + 12) % 12
                chatAnalyticsUtil.amHourCounts[hourDigit] = chatAnalyticsUtil.amHourCounts[hourDigit] + 1
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } catch (e: Exception) {
            // hours outside the tracked range are ignored
        }
    }

    /**
     * Takes the date as the text before the first ',' and reads it as month/day/year: '12/31/21'
     * adds to monthCounts[11] and, since 31 December 2021 is a Friday, to weekdayCounts[5].
     * dateRange[0] keeps the first date seen and dateRange[1] the latest one, so after a full pass
     * they span the file in line order.
     */
    private fun countDailyMessage(i: Int, s1: String?) {
        if (s1 == null) {
            return
        }
        var monthNum = 0
        if (s1.contains(",")) {
            val dateMeta = s1.substring(0, s1.indexOf(','))
            if (chatAnalyticsUtil.dateRange[0] == null && dateMeta != null) {
                chatAnalyticsUtil.dateRange[0] = dateMeta
            }
            if (dateMeta != null) {
                chatAnalyticsUtil.dateRange[1] = dateMeta
            }
            try {
                val date: Array<String> = dateMeta.split("/".toRegex()).toTypedArray()
                if (date.size > 0) {
                    try {
                        // A day-first date such as '31/12/2021' gives monthNum 30; any index
                        // outside monthCounts is caught and sets indexOutOfBounds.
                        monthNum = date[0].toInt() - 1
                        try {
                            chatAnalyticsUtil.monthCounts[monthNum] = chatAnalyticsUtil.monthCounts[monthNum] + 1
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                            indexOutOfBounds = true
                        }

                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                    }
                }

                try {
                    // month, day and year are all needed to find the weekday
                    if (date.size > 2) {
                        // If the month failed to parse, monthNum stays 0, so the weekday is worked
                        // out as if the date fell in January.
                        val year = date[2].toInt()
                        val day = date[1].toInt()
                        val calendar = Calendar.getInstance()
                        // Two-digit years are read as 2000-based, so 21 becomes 2021; Calendar
                        // months are zero-based, which matches monthNum.
                        calendar.set(if (year < 100) year + 2000 else year, monthNum, day)

                        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so after
                        // subtracting one, index 0 is Sunday and 6 is Saturday.
                        var dayIndex = calendar.get(Calendar.DAY_OF_WEEK)
                        dayIndex = dayIndex - 1
                        chatAnalyticsUtil.weekdayCounts[dayIndex] = chatAnalyticsUtil.weekdayCounts[dayIndex] + 1

                    }
                } catch (e: Exception) {

                    try {
                        e.printStackTrace()
                    } catch (ex: NumberFormatException) {
                        ex.printStackTrace()
                    }

                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles two line shapes. A line holding 'M - ' or 'm - ' is split on that marker: '12/31/21,
     * 9:05 PM - Ann: hi' gives '12/31/21, 9:05 P' to the time and date counters and 'Ann: hi' to
     * the sender counter. Any other line needs more than 19 characters and a '/' at index 4, 5 or
     * 6, and is cut at its first '-'. Lines matching neither shape, such as the continuation lines
     * of a multi-line message, add nothing.
     */
    fun parseChatList(chatLines: ArrayList<String>) {
        for (i in chatLines.indices) {
            if (chatLines[i].contains("M - ") || chatLines[i].contains("m - ")) {
                var textMessage: Array<String>
                textMessage = if (chatLines[i].contains("M - ")) {
                    // split breaks at every occurrence of the marker, so countSenderMessage
                    // receives only the text up to a second 'M - ' inside the message.
                    chatLines[i].split("M - ".toRegex()).toTypedArray()
                } else {
                    chatLines[i].split("m - ".toRegex()).toTypedArray()
                }
                if (textMessage.size > 0) {
                    countHourlyMessage(i, textMessage[0])
                    countDailyMessage(i, textMessage[0])
                }

                if (textMessage.size > 1) {
                    countSenderMessage(textMessage[1])
                }
            } else {
                if (chatLines[i].length > 19) {
                    val date_str = chatLines[i].substring(3)
                    if (date_str.contains("/")) {

                        if (chatLines[i][4] == '/' || chatLines[i][5] == '/' || chatLines[i][6] == '/') {

                            // For '31/12/2021, 21:05 - Ann: hi' the first '-' is at index 18, so
                            // the sender part is ' Ann: hi' and the prefix, which ends one
                            // character before the '-', is '31/12/2021, 21:05'.
                            val indexTime: Int = chatLines[i].indexOf('-')
                            if (chatLines[i].length > 19 && indexTime > 0) {
                                countSenderMessage(chatLines[i].substring(indexTime + 1))
                            }
                            if (chatLines[i].length > 17 && indexTime > 0) {
                                countHourlyMessage(i, chatLines[i].substring(0, indexTime-1))
                                countDailyMessage(i, chatLines[i].substring(0, indexTime-1))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads with the platform default charset, appends each line to chatLines and logs it with a
     * running count. The loop tests the value readLine returns, so the null at end of file stops
     * it before anything is added; an IOException ends the read but keeps the lines already added.
     */
    fun readChatFile(path: String?) {
        try {
            val fstream = FileInputStream(File(path))
            val `in`: DataInputStream = DataInputStream(fstream)
            val br: BufferedReader = BufferedReader(InputStreamReader(`in`))
            var strLine = ""
            var i = 0
            while (br.readLine().also({ strLine = it ?: "" }) != null) {
                i++
                chatLines.add(strLine)
                Log.d("chat", "$i : $strLine")
            }
            `in`.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new sheet on each call; each option handler receives this dialog so it can dismiss
     * it before acting, and the close frame only dismisses.
     */
    fun showBottomDialog() {
        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(getHostActivity())
        val inflater: LayoutInflater =
            LayoutInflater.from(getHostActivity())
        val bottomSheet: View =
            inflater.inflate(R.layout.bottom_dialog_image_chooser, null)
        bottomSheetDialog.setContentView(bottomSheet)
        val watchDemo: View = bottomSheet.findViewById(R.id.watchDemoTextView)
        watchDemo.setOnClickListener { view: View -> onWatchDemoTextClick(this, view) }

        val whatsApp: View = bottomSheet.findViewById(R.id.ll_whatsapp)
        whatsApp.setOnClickListener { view: View -> openWhatsApp(bottomSheetDialog, this, view) }

        val whatsapp_business: View = bottomSheet.findViewById(R.id.ll_whatsapp_business)
        whatsapp_business.setOnClickListener { view: View ->
            openWhatsAppBusiness(
                bottomSheetDialog,
                this,
                view
            )
        }

        val phoneStorage: View = bottomSheet.findViewById(R.id.ll_phone_storage)
        phoneStorage.setOnClickListener { view: View ->
            openFileChooser(
                bottomSheetDialog,
                this,
                view
            )
        }
        bottomSheet.findViewById<View>(R.id.frame_close)
            .setOnClickListener { view: View -> dismissSheet(bottomSheetDialog, view) }
        bottomSheetDialog.show()
    }

    /**
     * Request code 4 matches the chooser launches in openFileChooser and
     * onRequestPermissionsResult; the path in the fileSelected extra is read directly, with no
     * temporary copy as in handleSharedIntent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            val path = data!!.getStringExtra("fileSelected")
            Log.d("path", path!!)
            ReadChatFileTask().execute(path)
        }
    }

    /**
     * AsyncTask runs onPreExecute on the main thread, then doInBackground on a worker thread, then
     * onPostExecute on the main thread; as an inner class it reaches the fragment's chatLines,
     * chatAnalyticsUtil and view.
     */
    inner class ReadChatFileTask : AsyncTask<String?, Void?, Void?>() {
        protected override fun doInBackground(vararg params: String?): Void? {
            // read data
            readChatFile(params[0])
            // lines is the same list object as chatLines, so parsing sees every line read so far,
            // including lines from earlier reads.
            val lines: ArrayList<String> = chatLines
            parseChatList(lines)
            return null
        }

        protected override fun onPostExecute(v: Void?) {
            super.onPostExecute(v)
            // The view lookups use ?., so a missing view or id leaves the button and the bar as
            // they were.
            ProgressDialogUtils.dismissProgress()
            view?.findViewById<Button>(R.id.select_file_button)?.visibility = View.VISIBLE
            // This id comes from a library's R class, so the bar is found only if the fragment
            // layout uses that same id.
            view?.findViewById<ProgressBar>(com.stripe.android.link.R.id.progress_bar)?.visibility = View.GONE

            val intent: Intent = Intent(getHostActivity(), PrineNorResultActivity::class.java)
            // The whole ScanState goes to the result screen as one extra under
            // BundleKey.chat_report.
            intent.putExtra(BundleKey.chat_report.toString(), chatAnalyticsUtil)
            startActivity(intent)
            onFeatureUsed()
        }

        protected override fun onPreExecute() {
            super.onPreExecute()
            view?.findViewById<Button>(R.id.select_file_button)?.visibility = View.GONE
            view?.findViewById<ProgressBar>(com.stripe.android.link.R.id.progress_bar)?.visibility = View.VISIBLE

            // A progress dialog is shown as well, and onPostExecute dismisses it.
            ProgressDialogUtils.showProgress(getHostActivity(), "Processing...please wait")
        }
    }

    /**
     * setHostActivity must run before the getHostActivity calls made by the click handlers, the
     * task and onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHostActivity(getActivity()!!)
        val args = arguments
    }

    /**
     * binding is lateinit and first assigned here; onViewCreated and onHelpClick depend on it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout
        binding = ActivityPrineNorBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Request code 123 pairs with openFileChooser's permission request; once permission is
     * granted, the same .txt-filtered chooser starts under request code 4.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123 &&
            PermissionUtils.isPermissionGranted(
                requestCode,
                123, grantResults
            )
        ) {
            val intent = Intent(getHostActivity(), FileChooser::class.java)
            val filterFileExtension = ArrayList<String>()
            filterFileExtension.add(".txt")
            intent.putStringArrayListExtra("filterFileExtension", filterFileExtension)
            startActivityForResult(intent, 4)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new ScanState is created before handleSharedIntent, so a task started from a share
        // finds it ready.
        chatAnalyticsUtil = ScanState()

        binding.backButton.visibility = View.GONE
        // Add click listener

        val selectFileButton: View = view.findViewById(R.id.select_file_button)
        selectFileButton.setOnClickListener { v: View -> onSelectFileClick(this, v) }

        val selectFileButton2: View = view.findViewById(R.id.select_file_button2)
        selectFileButton2.setOnClickListener { v: View -> onSelectFileTwoClick(this, v) }

        view.findViewById<View>(R.id.watchDemoView).setOnClickListener { v: View ->
            onWatchDemoClick(
                this,
                v
            )
        }

        val share_image_view: View = view.findViewById(R.id.shareImageView)
        share_image_view.visibility = View.GONE
        val help_image_view: View = view.findViewById(R.id.help_image_view)
        help_image_view.setOnClickListener { v: View -> onHelpClick(this, view, v) }
        // The host activity's intent is handled on every view creation, so a recreated view
        // processes the same share again.
        val intent = getHostActivity().intent
        handleSharedIntent(intent)
    }

    companion object {
        /**
         * Returns an instance with an empty arguments bundle.
         */
        fun newInstance(): PrineNorFragment {
            val fragment = PrineNorFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
