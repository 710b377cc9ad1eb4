/*
 * Shows the OTP verification layout through view binding and nothing more; it sets no listeners
 * and reads no extras.
 */
package com.evmetro.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.OtpVerificationBinding

class OtpVerificationActivity : AppCompatActivity() {

    lateinit var binding: OtpVerificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =OtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
