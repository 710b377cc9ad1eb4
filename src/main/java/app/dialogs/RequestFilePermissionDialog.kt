/*
 * Shows a custom dialog that walks the user through granting folder access, and reports the choice
 * through the caller's click listener. The close button records the refusal in preferences and
 * reports which = 2. The folder card reports which = 1 and then starts the folder-access request.
 * In both paths the listener runs before the dialog is dismissed. show inflates the layout, fills
 * in the instructions, creates the dialog and then wires both handlers to that dialog instance.
 */
package app.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.feedback.IdRes
import app.feedback.LayoutIds
import app.util2.AppUtils
import app.util2.PreferenceUtils
import app.util2.ScopedFileUtils

object RequestFilePermissionDialog {
    private fun onDismiss(dialog: DialogInterface) {
    }

    private fun onDenyClick(
        activity: Activity,
        dialogClickListener: DialogInterface.OnClickListener,
        alertDialog: AlertDialog,
        view: View
    ) {
        AppUtils.showToast(activity, "Sorry! We will not be able to show status.")
        // Stores true under file_req_dialog_closed, so the refusal is kept in preferences after
        // the dialog closes.
        PreferenceUtils.putBoolean(
            activity,
            PreferenceUtils.AppPrefKey.file_req_dialog_closed.name,
            true
        )
        // A which value of 2 marks the deny path and 1 marks the folder path, so one listener can
        // tell the two apart.
        dialogClickListener.onClick(alertDialog, 2)
        Log.d("RequestFilePermissionD", "onCloseButtonClick: ${2}")
        alertDialog.dismiss()
    }

    private fun onUseFolderClick(
        dialogClickListener: DialogInterface.OnClickListener,
        alertDialog: AlertDialog,
        activity: Activity,
        showStatusDialog: Boolean,
        view: View
    ) {
        dialogClickListener.onClick(alertDialog, 1)
        Log.d("RequestFilePermissionD", "onCloseButtonClick: ${1}")
        AppUtils.showToast(activity, "Tap on 'Use this Folder' to get Status")
        // Starts folder access with request code 123 and passes showStatusDialog through
        // unchanged.
        ScopedFileUtils.requestFolderAccess(activity, 123, showStatusDialog)
        alertDialog.dismiss()
    }

    fun show(
        activity: Activity,
        showStatusDialog: Boolean,
        dialogClickListener: DialogInterface.OnClickListener
    ) {
        val alertDialog = AlertDialog.Builder(activity)
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(LayoutIds.dialog_request_file_permission, null)
        val content = view.findViewById<TextView>(IdRes.tv_message)
        // The safe call skips the message if the layout has no tv_message. The strong tags show
        // the button names in bold.
        content?.text = Html.fromHtml(
            "<normal>1. Next Screen → Click on</normal> <strong>\"Use this Folder\"</strong><br>" +
                    "<normal>2. Click on</normal><strong> Allow</strong>"
        )

        alertDialog.setView(view)
        // The dialog is created before the buttons are wired, because both handlers need this
        // AlertDialog to pass to the listener and to dismiss.
        val dialog = alertDialog.create()
        view.findViewById<TextView>(IdRes.btn_close)?.setOnClickListener { view ->
            onDenyClick(
                activity, dialogClickListener, dialog, view
            )
        }
        view.findViewById<CardView>(IdRes.card_use_folder)?.setOnClickListener { view ->
            onUseFolderClick(
                dialogClickListener,
                dialog,
                activity,
                showStatusDialog,
                view
            )
        }

        dialog.show()
        // The dismiss listener is registered after show() and still fires on any later dismissal,
        // including those started by the button handlers.
        dialog.setOnDismissListener { dialogInterface -> onDismiss(dialogInterface) }

    }
}
