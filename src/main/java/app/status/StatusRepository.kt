/*
 * Loads status media for display and reports the result to a StatusListener. fetchStatuses empties
 * the shared companion lists, scans storage folders through StatusUtils on an io thread, and on
 * the main thread either keeps those files or, on Android Q and later, loads previously granted
 * scoped folders or shows RequestFilePermissionDialog. A non-empty result goes to publishStatuses,
 * which wraps each file in an AppDocFile, sorts newest first, appends to statusList and notifies
 * the listener. statusList is also the lock for selectedUris.
 */
package app.status

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import analytics.AnalyticsLogger
import app.dialogs.RequestFilePermissionDialog
import app.feedback.AppContext
import app.util2.DateFormatter
import app.util2.FileInfoHelper
import app.util2.PreferenceUtils
import app.util2.ScopedFileUtils

class StatusRepository(private val listener: StatusListener? = null) {

    /**
     * Companion state is shared by every instance and outlives each fetch; currentScope records
     * which grant the last permission dialog was opened for.
     */
    companion object {
        var currentScope: String = ""
        val selectedUris: ArrayList<Uri> = ArrayList()
        val statusList: ArrayList<AppDocFile> = ArrayList()
    }

    private fun prepareStatusFolder() {
        // The loaded names are discarded; with no error callback, subscribe() hands any failure to
        // RxJava's global error handler.
        Single.fromCallable { ScopedFileUtils.loadExistingFileNames("WhatsappStatus") }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
    }

    fun fetchStatuses(activity: Activity) {
        try {
            // Clearing both lists first makes each fetch replace earlier results instead of adding
            // to them.
            synchronized(statusList) {
                selectedUris.clear()
                statusList.clear()
            }

            // The scan runs on an io thread and the handler on the main thread, where the activity
            // check and dialogs run; a failed scan reaches onNoStatuses through the error
            // callback.
            Single.fromCallable { StatusUtils().getAllStatuses(activity) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { files: ArrayList<DocumentFile>? ->
                        try {
                            prepareStatusFolder()

                            val statusFiles = ArrayList<DocumentFile>()

                            if (files != null && files.size > 0) {
                                // A finishing or destroyed activity drops the result silently: no
                                // publish and no listener call.
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    statusFiles.addAll(files)
                                } else {
                                    return@subscribe
                                }
                            } else {
                                // from becomes "both" when both install checks pass; with neither,
                                // it matches none of the values tested below, so no scoped load or
                                // dialog happens.
                                var from = if (AppContext.isWhatsAppInstalled()) "WhatsApp" else if (AppContext.isBusinessInstalled()) "WA Business" else ""
                                if (AppContext.isWhatsAppInstalled() && AppContext.isBusinessInstalled()) {
                                    from = "both"
                                }

                                // Without legacy file access, ask for folder access or load the statuses of the granted folders
                                if (statusFiles.size == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (from == "WA Business" || from == "WhatsApp" || from == "both")) {
                                    // The grant is compared against "whatsapp", "wabusiness" and
                                    // "both"; an empty value takes the dialog path. A null from
                                    // getString would make !! throw into the catch below, which
                                    // only prints the trace.
                                    val allowedFiles = PreferenceUtils.getString(activity, PreferenceUtils.AppPrefKey.file_permission_allowed_for.toString(), "")!!

                                    if (allowedFiles.isEmpty()) {
                                        currentScope = if (from == "WA Business") "wabusiness" else "whatsapp"
                                        AnalyticsLogger.logEvent(activity, "showFilePermissionDialog", null)
                                        // Once file_req_dialog_closed is true the dialog is
                                        // skipped, though the analytics event is still logged.
                                        if (!PreferenceUtils.getBoolean(activity, PreferenceUtils.AppPrefKey.file_req_dialog_closed.name, false)) {
                                            RequestFilePermissionDialog.show(activity, from == "WA Business") { dialog, which ->
                                                onCloseFromWhatsApp(dialog, which)
                                            }
                                        }
                                    } else {
                                        // Only the first matching branch runs. For example, from
                                        // "both" with grant "whatsapp" takes the second branch;
                                        // from "WA Business" with grant "whatsapp" fails the first
                                        // three and shows the dialog from the fourth; from
                                        // "WhatsApp" with grant "wabusiness" reaches the fifth.
                                        when {
                                            from == "both" && allowedFiles == "both" -> {
                                                AnalyticsLogger.logEvent(activity, "ScopeStatusFound", null)
                                                // The flag true goes with the "wabusiness" grant and
                                                // false with "whatsapp", as the next two branches
                                                // show; both sets are concatenated here and sorted
                                                // later by publishStatuses.
                                                statusFiles.addAll(ScopedFileUtils.loadScopedStatuses(activity, true))
                                                statusFiles.addAll(ScopedFileUtils.loadScopedStatuses(activity, false))
                                            }
                                            (from == "WhatsApp" || from == "both") &&
                                                    (allowedFiles == "whatsapp" || allowedFiles == "both") -> {
                                                AnalyticsLogger.logEvent(activity, "ScopeStatusFound", null)
                                                statusFiles.addAll(ScopedFileUtils.loadScopedStatuses(activity, false))
                                            }
                                            (from == "WA Business" || from == "both") &&
                                                    (allowedFiles == "wabusiness" || allowedFiles == "both") -> {
                                                AnalyticsLogger.logEvent(activity, "ScopeStatusFound", null)
                                                statusFiles.addAll(ScopedFileUtils.loadScopedStatuses(activity, true))
                                            }
                                            (from == "WA Business" || from == "both") &&
                                                    !(allowedFiles == "wabusiness" && allowedFiles == "both") -> {
                                                currentScope = "both"
                                                AnalyticsLogger.logEvent(activity, "showFilePermissionDialog", null)
                                                if (!PreferenceUtils.getBoolean(activity, PreferenceUtils.AppPrefKey.file_req_dialog_closed.name, false)) {
                                                    RequestFilePermissionDialog.show(activity, true) { dialog, which ->
                                                        onCloseFromBusiness(dialog, which)
                                                    }
                                                }
                                            }
                                            (from == "WhatsApp" || from == "both") &&
                                                    !(allowedFiles == "whatsapp" && allowedFiles == "both") -> {
                                                currentScope = "both"
                                                AnalyticsLogger.logEvent(activity, "showFilePermissionDialog", null)
                                                if (!PreferenceUtils.getBoolean(activity, PreferenceUtils.AppPrefKey.file_req_dialog_closed.name, false)) {
                                                    RequestFilePermissionDialog.show(activity, false) { dialog, which ->
                                                        onCloseFromBoth(dialog, which)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Reached empty when access is missing or the granted folders hold
                                // nothing, so onNoStatuses fires even right after a permission
                                // dialog opened.
                                if (statusFiles.size <= 0) {
                                    listener?.onNoStatuses()
                                    return@subscribe
                                }
                            }
                            publishStatuses(statusFiles)
                        } catch (e: Exception) {
                            // Exceptions here are only printed, so the listener gets no callback.
                            e.printStackTrace()
                        }
                    },
                    { listener?.onNoStatuses() }
                )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a which value of 2 is forwarded, as onPermissionDialogClosed; the two handlers below
     * behave the same way.
     */
    private fun onCloseFromWhatsApp(dialog: DialogInterface, which: Int) {
        if (which == 2) {
            Log.d("StatusRepository", "onCloseClicked: updateStatusNotFoundInStatusCard")
            listener?.onPermissionDialogClosed()
        }
    }

    private fun onCloseFromBusiness(dialog: DialogInterface, which: Int) {
        if (which == 2) {
            Log.d("StatusRepository", "onCloseClicked: updateStatusNotFoundInStatusCard")
            listener?.onPermissionDialogClosed()
        }
    }

    private fun onCloseFromBoth(dialog: DialogInterface, which: Int) {
        if (which == 2) {
            Log.d("StatusRepository", "onCloseClicked: updateStatusNotFoundInStatusCard")
            listener?.onPermissionDialogClosed()
        }
    }

    /**
     * Everything runs on an io thread, so onStatusesLoaded arrives off the main thread and a
     * listener that touches views must switch threads itself.
     */
    fun publishStatuses(files: ArrayList<DocumentFile>) {
        // The subscribe callbacks are empty, so a failure while building models reaches no
        // listener.
        Single.fromCallable {
            val models = ArrayList<AppDocFile>()
            val fileInfoHelper = FileInfoHelper()
            for (file in files) {
                // Every model gets isDownloaded false and StatusSource.WhatsApp whatever folder it
                // came from; checksum below holds the formatted time, not a hash.
                val appDocFile = AppDocFile(file, file.lastModified(), false, StatusSource.WhatsApp)
                appDocFile.checksum = DateFormatter.format(appDocFile.lastModified)
                appDocFile.filePath = file.uri.path
                appDocFile.shareUrl = appDocFile.documentFile?.uri?.let { fileInfoHelper.getShareUrl(it) }
                models.add(appDocFile)
            }
            // Newest first: for times 100 and 200, compareByLastSeen returns 200.compareTo(100) >
            // 0, so the 200 model comes first.
            models.sortWith(Comparator { o1, o2 -> compareByLastSeen(o1, o2) })
            synchronized(statusList) {
                // Appends rather than replaces; only fetchStatuses clears the list.
                statusList.addAll(models)
            }
            listener?.onStatusesLoaded(models)
            synchronized(statusList) {
                // URIs are added after the listener call, so selectedUris lacks them during
                // onStatusesLoaded.
                for (model in models) {
                    model.documentFile?.let { selectedUris.add(it.uri) }
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { },
                { }
            )
    }

    private fun compareByLastSeen(o1: AppDocFile?, o2: AppDocFile?): Int {
        // A null o2 or o2 time yields 0 and a null o1 time counts as 0L; publishStatuses always
        // sets lastModified.
        return o2?.lastModified?.compareTo(o1?.lastModified ?: 0L) ?: 0
    }

}
