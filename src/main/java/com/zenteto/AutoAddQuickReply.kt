/*
 * Opens a WhatsApp link carrying preset quick-reply text when the button is pressed, and stays on
 * this screen quietly if no app can handle the link.
 */
package com.zenteto

import databinding.AutoAddQuickReplyBinding
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AutoAddQuickReply : AppCompatActivity() {
    lateinit var binding: AutoAddQuickReplyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AutoAddQuickReplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.quickReplyButton.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("whatsapp://wa.me/?text=<Insert%20Quick%20Reply%20Text>&action=input")
            )
            // The system resolves ACTION_VIEW by the whatsapp scheme. startActivity throws
            // ActivityNotFoundException when no installed app claims it, and the catch absorbs
            // that.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Nothing on the device can open the link; stay on this screen.
            }
        }
    }
}
