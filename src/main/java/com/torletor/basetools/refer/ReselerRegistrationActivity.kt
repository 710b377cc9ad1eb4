/*
 * Runs a reseller application form: each tap on the submit card checks the network, then checks
 * seven text inputs in a fixed order. The first empty input gets an inline error and nothing is
 * sent. When all are filled and a Firebase user is signed in, the inputs are copied into a
 * ResellerApply marked "Activation Pending" and submitted through the repository. A successful
 * result caches the application on AuthRepository, opens ReSellerActivity and closes this screen.
 * A country code picker started from the title returns its code, which is saved to preferences and
 * shown.
 */
package com.torletor.basetools.refer

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.auth.AuthRepository
import app.auth.ResultCallback
import app.binding.EditProfileBinding
import app.feedback.DialogCallback
import app.util2.AppUtils
import app.util2.DialogHelper
import app.util2.PreferenceUtils
import com.zenteto.CountryCodeSelectionActivity
import com.torletor.basetools.model.ResellerApply
import com.torletor.basetools.ui.activity.BaseActivity
import com.torletor.basetools.settings.SettingKey as PrefKey

class ReselerRegistrationActivity: BaseActivity() {


    lateinit var binding: EditProfileBinding
    /**
     * The repository is created on first use through the initializer object
     * ResellerRepositoryInitializer.INSTANCE.
     */
    val viewModel: AuthRepository by lazy(ResellerRepositoryInitializer.INSTANCE)

    val logTag: String = "ResellerRgActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.photoCard.setOnClickListener {
            checkInternetAndSubmit()
        }

        binding.avatarImage.setOnClickListener {
            this@ReselerRegistrationActivity.onBackPressed()
        }

        tintText(binding.cityInput)
        tintText(binding.countryInput)
        tintText(binding.phoneInput)
        tintText(binding.emailInput)
        tintText(binding.zipInput)
        tintText(binding.nameInput)
        tintText(binding.addressInput)

        // Request code 1 links this launch to the check in onActivityResult.
        binding.titleText.setOnClickListener {
            val intent = Intent(activity, CountryCodeSelectionActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivityForResult(intent, 1)
        }


    }

    private fun checkInternetAndSubmit() {
        if (AppUtils.isNetworkConnected(applicationContext)) {
            submitRegistration()
        } else {
            // With no connection a retry dialog offers to run the same check again, which may
            // repeat any number of times.
            DialogHelper.showCallbackDialog(applicationContext, object: DialogCallback{
                override fun onRetry() {
                    checkInternetAndSubmit()
                }
            })
        }
    }

    private fun submitRegistration() {
        // Only the first empty input gets an error per tap, so the user fixes fields one at a time
        // from top to bottom.
        if(TextUtils.isEmpty(binding.cityInput.text)){
            binding.cityInput.error="Please enter Name"
        }
        else if(TextUtils.isEmpty(binding.countryInput.text)){
            binding.countryInput.error="Please enter contact Number!"
        }
        else if(TextUtils.isEmpty(binding.phoneInput.text)){
            binding.phoneInput.error="Please enter contact Email"
        }
        else if(TextUtils.isEmpty(binding.emailInput.text)){
            binding.emailInput.error="Please enter Age"
        }
        else if(TextUtils.isEmpty(binding.zipInput.text)){
            binding.zipInput.error="Please enter Occupation"
        }
        else if(TextUtils.isEmpty(binding.nameInput.text)){
            binding.nameInput.error="Please enter Address"
        }
        else if(TextUtils.isEmpty(binding.addressInput.text)){
            binding.addressInput.error="Please enter Experience"
        }
        else{
            var user = AuthRepository.firebaseUser
            // With no signed-in Firebase user the tap does nothing and shows nothing.
            if(user!=null){
                val resellerApply = ResellerApply()
                resellerApply.name= binding.cityInput.text.toString()
                resellerApply.phone= binding.countryInput.text.toString()
                resellerApply.email= binding.phoneInput.text.toString()
                resellerApply.age= binding.emailInput.text.toString()
                resellerApply.address= binding.nameInput.text.toString()
                resellerApply.occupation= binding.zipInput.text.toString()
                resellerApply.experience= binding.addressInput.text.toString()
                resellerApply.approve= "Activation Pending"

                viewModel.submitResellerApply(resellerApply, object :ResultCallback{
                    override fun onCompletion(result: Boolean) {
                        Log.d(logTag,"onCompletion: $result")
                        // A false result leaves the user on the form with only a log line.
                        if (!result) return
                        // The accepted application is cached before the next screen starts.
                        AuthRepository.resellerApply = resellerApply
                        var intent = Intent(applicationContext, ReSellerActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                        // Finishing removes the form, so Back from ReSellerActivity does not
                        // return to it.
                        finish()
                    }

                    // Errors are only logged; the form shows no message.
                    override fun onError(e: Exception) {
                        Log.d(logTag,"onError: ${e.message}")
                    }
                })
            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked code is kept only for request 1 with result code 100 and an intent present;
        // it is saved under the COUNTRY_CODE key's string form and shown on the title.
        if (requestCode == 1 && data != null && resultCode ==100) {
            PreferenceUtils.setString(
                activity,
                PrefKey.COUNTRY_CODE.toString(),
                data.getStringExtra("code")
            )
            binding.titleText.text=data.getStringExtra("code")
        }
    }
}
