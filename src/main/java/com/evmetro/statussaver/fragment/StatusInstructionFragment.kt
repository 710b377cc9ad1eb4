/*
 * Shows either a folder-access prompt or feature-specific instructions inside the
 * fragment_no_result_learn_more layout. onViewCreated decides which one: on Android Q and later it
 * reads the saved file_permission_allowed_for preference and shows the prompt when that value is
 * empty. Otherwise, and always below Q, it fills in instructions chosen by the STATUS_APP_TYPE
 * argument. Both paths toggle the same two containers, getStatusAllowLinearLayout and
 * noResultFound, in opposite ways, so normally only one of them is visible. The
 * IS_WHATSAPP_BUSINESS argument is read only when the prompt button is clicked.
 */
package com.evmetro.statussaver.fragment

import android.app.Activity
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.evmetro.R
import com.evmetro.constant.PreferenceKey
import app.feedback.BaseFragment as BaseAdFragment
import app.util2.ScopedFileUtils as MediaFileUtil
import com.torletor.basetools.utils.PreferenceHelper
import android.os.Bundle

class StatusInstructionFragment : BaseAdFragment() {


    /**
     * Every lookup is null-safe, so calling this before onCreateView or after onDestroyView does
     * nothing.
     */
    fun showPermissionRequest() {
        view?.findViewById<LinearLayout>(R.id.getStatusAllowLinearLayout)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.noResultFound)?.visibility = View.GONE
        view?.findViewById<CardView>(R.id.getStatusAllowBtn)
            ?.setOnClickListener {
                // Request code 123 tags this folder-access request. A missing arguments bundle or
                // key yields false, because only an explicit true passes the == true check.
                MediaFileUtil.requestFolderAccess(
                    activity as Activity, 123,
                    arguments?.getBoolean(PreferenceKey.IS_WHATSAPP_BUSINESS.name) == true
                )

            }
        // <strong> renders as bold and <br> starts the second step on a new line.
        view?.findViewById<TextView>(R.id.getStatusSubTitle)?.text =
            Html.fromHtml(
                "<normal>1. Next Screen \u2192 Click on</normal>" +
                        "<strong>\"Use this Folder\"</strong>" +
                        "<br><normal>2. Click on</normal>" +
                        "<strong> Allow</strong>"
            )
    }

    fun setInstructionText() {
        // type is null when the fragment has no arguments; a bundle without the key gives 0.
        val type = arguments?.getInt(PreferenceKey.STATUS_APP_TYPE.name, 0)
        var title = ""
        var subTitle = ""
        // Each known type sets its own title and subtitle. Null or any value outside 0..4 hits
        // else and returns early, leaving both containers as they were.
        when (type) {
            0 -> {
                title = "Follow below steps to get Status"
                subTitle = "1.Open WhatsApp \n" +
                        "2. check status \n" +
                        "3 Return to this app "

            }
            1 -> {
                title = "Follow below steps to download Instagram Post"
                subTitle = "1. Open Instagram \n" +
                        "2. Check post & click on three dots ⁝  \n" +
                        "3.Click on - Share to... & Click on 'Download Instagram'\n" +
                        "or\n" +
                        "4.Click on 'Copy Link' & return to this app "
            }
            2 -> {
                title = "Click on below button to create New Gif Message"
                subTitle = "You can create gif message to wish your friends or just for status! Enjoy  \uD83D\uDE06 \uD83E\uDD17 \uD83D\uDE0D "

            }
            3 -> {
                title = "Create WhatsApp status from Quotes and Thousands of Images from Online or Phone "
                subTitle = ""
            }
            4 -> {
                title = "Split long videos to post in WhatsApp Status ";
                subTitle = ""
            }
            else ->
                return
        }

        // This is the inverse of showPermissionRequest: the prompt is hidden and the instruction
        // container is shown.
        view?.findViewById<LinearLayout>(R.id.getStatusAllowLinearLayout)?.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.noResultFound)?.visibility = View.VISIBLE

        view?.findViewById<TextView>(R.id.instructionTitleTextView)?.text = title
        // Types 3 and 4 set an empty subtitle, so the detail view is blanked rather than left with
        // old text.
        view?.findViewById<AppCompatTextView>(R.id.instructionDetailTextView)?.text =
            subTitle


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_no_result_learn_more, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The saved-folder check runs only on Q and later; older versions go straight to the
        // instructions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uriString = PreferenceHelper.getSavedString(
                context,
                PreferenceHelper.PrefKey.file_permission_allowed_for.toString(),
                ""
            )
            // An empty saved value shows the permission prompt. A missing value falls back to
            // "" and also shows the prompt; a non-empty value shows the instructions.
            if (uriString.isEmpty()) {
                Log.d("TAG", "onViewCreated: permission denied")
                showPermissionRequest()
            } else {
                setInstructionText()
                Log.d("TAG", "onViewCreated: permission done")

            }
        } else
            setInstructionText()

    }
}
