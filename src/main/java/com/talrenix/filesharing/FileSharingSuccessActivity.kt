/*
 * Shows the screen that confirms a share. It reads a TalreNixSharing from the intent, builds its
 * summary text with FileSharingUtils, and appends the SHARING_ID extra to the base URL. That URL
 * appears in two link views and a chat-style preview card. bindSharingInfo looks views up by id,
 * so it must run after setContentView. Tapping a link opens the URL with ACTION_VIEW, while the
 * preview button opens FileSharingPreviewActivity.
 */
package com.talrenix.filesharing

import com.torletor.basetools.settings.SettingKey
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.torletor.basetools.login.User
import com.torletor.basetools.ui.activity.BaseActivity
import app.util2.AppUtils
import com.talrenix.filesharing.model.FileSharingUtils
import com.talrenix.filesharing.model.TalreNixSharing

class FileSharingSuccessActivity : BaseActivity() {
    /**
     * This is the base prefix, and bindSharingInfo appends the sharing id to it once. The setter
     * is private, so only this class changes it.
     */
    var sharingUrl:String = "https://files.example/sharing/"
        private set
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_sharing_success)
        onColorModeChanged(R.color.colorPrimaryDark)

        bindSharingInfo()
        findViewById<ImageView>(R.id.backButton)!!.setOnClickListener {
            finish()
        }
        findViewById<MaterialButton>(R.id.continueView)!!.setOnClickListener {
            finish()
        }
    }

    private fun openSharingUrl(){
        startActivity(Intent(Intent.ACTION_VIEW , Uri.parse(sharingUrl)))
    }

    private fun bindSharingInfo(){
        // If the extra is absent, casting null to the non-null type throws.
        val sharingInfo = intent.getSerializableExtra(SettingKey.TALRENIX_SHARING_INFO.name) as TalreNixSharing
        val fileInfoStr = FileSharingUtils.getFileInfoText(sharingInfo)
        findViewById<TextView>(R.id.fileSharedInfoTextView)!!.text = "Your $fileInfoStr  are ready for sharing"
        // If the extra is missing, getStringExtra returns null and the concatenation appends the
        // text "null".
        sharingUrl += intent.getStringExtra(SettingKey.SHARING_ID.name)
        findViewById<TextView>(R.id.sharingLink)!!.text = sharingUrl
        findViewById<TextView>(R.id.sharingLinkInWhatsApp)!!.text = sharingUrl
        val user: User? = AppUtils.getCurrentUser(activity)
        // With no current user, user?.name is null and the template prints "null".
        findViewById<TextView>(R.id.whatsAppPreviewTitle)!!.text = "${user?.name} sent $fileInfoStr"

        // Passes the URL as intent data to the in-app preview.
        findViewById<TextView>(R.id.previewInTalrenixApp)!!.setOnClickListener {
            startActivity(Intent(activity,FileSharingPreviewActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(sharingUrl)))
        }
        findViewById<TextView>(R.id.sharingLink)!!.setOnClickListener {
            openSharingUrl()
        }
        findViewById<TextView>(R.id.sharingLinkInWhatsApp)!!.setOnClickListener {
            openSharingUrl()
        }
        findViewById<CardView>(R.id.whatsAppPreviewCardView)!!.setOnClickListener {
            openSharingUrl()
        }
        val image = sharingInfo.image
        val video = sharingInfo.video
        val pdf = sharingInfo.pdf
        val audio = sharingInfo.audio
        // Chooses the thumbnail in the order image, video, PDF, audio. Glide loads the first image
        // or video entry, while PDFs and audio get bundled icons. When every list is empty or
        // null, the when yields null and into() is skipped.
        when{
            (image != null) && image.size > 0 -> Glide.with(activity).load(image[0])
            (video != null) && video.size > 0 -> Glide.with(activity).load(video[0])
            (pdf != null) && pdf.size > 0 -> Glide.with(activity).load(R.drawable.ic_pdf)
            (audio != null) && audio.size > 0 -> Glide.with(activity).load(R.drawable.ic_headset)
            else -> null
        }?.into(findViewById<ImageView>(R.id.whatsAppPreviewImageView)!!)
    }

}
