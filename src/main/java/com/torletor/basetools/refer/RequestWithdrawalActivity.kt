/*
 * Runs a withdrawal request screen: the user picks a payment app, enters a UPI handle or, outside
 * India, a Paypal ID, and taps the card to submit. A tap passes through a network check, then form
 * validation, then three chained Firestore steps: saving the account details on the user, reading
 * the user's document for its wallet balance, and recording a pending PaymentHistory entry. After
 * that entry is recorded, the wallet balance is set to 0 and the result goes to
 * WithdrawProgressCallback. The submit card stays unclickable and the progress views stay visible
 * while the chain runs; validation and error paths undo that.
 */
package com.torletor.basetools.refer

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import app.auth.AuthRepository
import app.auth.ResultCallback
import app.binding.FilterFormBinding
import app.feedback.DialogCallback
import app.feedback.IdRes
import app.util2.AppUtils
import app.util2.DialogHelper
import app.util2.PreferenceUtils
import com.google.firebase.firestore.DocumentReference
import com.torletor.basetools.login.User
import com.torletor.basetools.model.PaymentHistory
import com.torletor.basetools.ui.activity.BaseActivity
import com.torletor.basetools.settings.SettingKey as PrefKey

class RequestWithdrawalActivity : BaseActivity() {

    lateinit var binding: FilterFormBinding
    /**
     * Read when the PaymentHistory entry is built; it only changes inside this class.
     */
    var paymentType: String = ""
        private set
    /**
     * Built on first use; it provides the Firestore, auth and write calls used by every step
     * below.
     */
    val viewModel:AuthRepository by lazy {
        AuthRepository()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FilterFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val usersRef = viewModel.firestore.collection("users")
        val userId = viewModel.auth.currentUser?.uid
        val userDocRef = usersRef.document(userId.toString())
        // This runs before the listener below is attached, so it does not change footerText
        // itself.
        binding.filterGroup.check(IdRes.thirdRadio)
        // Shows the UPI handle suffix of the selected payment app
        binding.filterGroup.setOnCheckedChangeListener { group, checkedId ->
            Log.d("TAG", "onCreate checkedId: $checkedId")
            when (checkedId) {
                IdRes.thirdRadio -> {
                    binding.footerText.text = "@paytm"
                }
                IdRes.secondRadio -> {
                    binding.footerText.text = "@okhdfcban"
                }
                IdRes.fourthRadio -> {
                    binding.footerText.text = "@ybl"
                }
                IdRes.firstRadio -> {
                    binding.footerText.text = "@upi"
                }
            }
        }

        // The stored country name picks the label; any value other than "India", including the
        // empty default, switches the form to Paypal wording and an email keyboard.
        var country = PreferenceUtils.getString(applicationContext, PrefKey.COUNTRY_NAME.name,"")
        if(country!="India")
        {
            binding.headerText.setText("Enter Paypal ID")
            binding.searchInput.hint="Paypal Id"
            binding.searchInput.inputType=InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
        }

        // Prefills the form from the cached user's saved account details, preferring a number over
        // a UPI handle.
        if(AuthRepository.currentUser?.ac_details?.number!=null)
            binding.searchInput.setText(AuthRepository.currentUser?.ac_details?.number.toString())
        else if(AuthRepository.currentUser?.ac_details?.upi!=null)
            binding.noteInput.setText(AuthRepository.currentUser?.ac_details?.upi.toString())

        // Setting a radio here fires the listener above, so the footer suffix follows the saved
        // type.
        AuthRepository.currentUser?.ac_details?.type?.let {
            when (it) {
                "GooglePay" -> {
                    binding.secondRadio.isChecked=true
                }
                "Paytm" -> {
                    binding.thirdRadio.isChecked=true
                }
                "PhonePe" -> {
                    binding.fourthRadio.isChecked=true
                }
                "BhimPay" -> {
                    binding.firstRadio.isChecked=true
                }
            }
        }


        binding.cardContainer.setOnClickListener {
            // Blocks repeated taps while a request is in flight; the validation and error paths
            // make it clickable again.
            binding.cardContainer.isClickable = false


            checkInternetAndSendRequest(userDocRef)


            binding.progressBar.visibility = View.VISIBLE
            binding.subtitleText.visibility=View.VISIBLE
        }

        binding.iconImage.setOnClickListener {
            this@RequestWithdrawalActivity.onBackPressed()
        }

    }

    private fun checkInternetAndSendRequest(userDocRef: DocumentReference) {
        if (AppUtils.isNetworkConnected(this@RequestWithdrawalActivity)) {
            updateAndSendRequest(userDocRef)
            Log.d("TAG", "checkInterntForSendRequest: true")
        } else {
            // With no connection a retry dialog opens; its retry makes the card clickable again
            // and repeats the whole check.
            DialogHelper.showCallbackDialog(application, object: DialogCallback{
                override fun onRetry() {
                    binding.cardContainer.isClickable = true
                    checkInternetAndSendRequest(userDocRef)
                    Log.d("TAG", "checkInterntForSendRequest: false")
                }
            })
        }
    }

    private fun updateAndSendRequest(userDocRef: DocumentReference) {
        // An empty UPI field stops the request with an inline error and undoes the busy state set
        // by the click handler.
        if (TextUtils.isEmpty(binding.noteInput.text)) {
            binding.noteInput.error = "Please enter UPI id!"
            binding.progressBar.visibility = View.GONE
            binding.subtitleText.visibility=View.GONE
            binding.cardContainer.isClickable = true

        } else if (!TextUtils.isEmpty(binding.noteInput.text)) {
            binding.cardContainer.isClickable = true
            Log.d("TAG", "updateAndSendRequestProcess edTxt: ${binding.noteInput.text}")
            // RadioGroup reports -1 when no button is checked.
            if (binding.filterGroup.checkedRadioButtonId != -1) {
                Log.d("TAG", "updateAndSendRequestProcess: radioBtn ${binding.filterGroup.checkedRadioButtonId}")
                val hashmap = HashMap<String, Any>()
                val hashmap_ = HashMap<String, Any>()
                val text = binding.footerText.text
                // Handle suffix without its leading '@'
                hashmap_["type"] = text.subSequence(1, text.length).toString()
                // The stored handle is the typed text plus the suffix, so "name123" with "@paytm"
                // gives "name123@paytm".
                hashmap_["upi"] = binding.noteInput.text.toString()+binding.footerText.text
                hashmap["ac_details"] = hashmap_

                // The note input is passed so that the later step knows to append the suffix to
                // the payment detail.
                sendFinalRequestFirebase(hashmap, userDocRef,binding.noteInput)
                Log.d("TAG", "updateAndSendRequestProcess hasmap: ${hashmap}")

            } else {
                binding.cardContainer.isClickable = true
                AppUtils.showToast(activity, "Please select payment method!")
            }

        } else if (TextUtils.isEmpty(binding.searchInput.text)) {
            binding.cardContainer.isClickable = true
            binding.searchInput.error = "Please enter mobile number!"
        }
        else if (binding.filterGroup.checkedRadioButtonId != -1) {

            Log.d("TAG", "updateAndSendRequestProcess: radioBtn ${binding.filterGroup.checkedRadioButtonId}")
            val radioButton: String? = when (binding.filterGroup.checkedRadioButtonId) {
                IdRes.thirdRadio -> "Paytm"
                IdRes.secondRadio -> "GooglePay"
                IdRes.fourthRadio -> "PhonePe"
                IdRes.firstRadio -> "BhimPay"
                else -> {
                    null
                }
            }

                val hashmap = HashMap<String, Any>()
                val hashmap_ = HashMap<String, Any>()
                 if(radioButton!=null)
                     paymentType=radioButton
                hashmap_["type"] = paymentType
                hashmap_["number"] = binding.searchInput.text.toString()

                hashmap["ac_details"] = hashmap_

                sendFinalRequestFirebase(hashmap, userDocRef,binding.searchInput)

        } else {
            binding.cardContainer.isClickable = true
            AppUtils.showToast(activity, "Please select payment method!")
        }


    }

    private fun sendFinalRequestFirebase(
        hashmap: HashMap<String, Any>,
        userDocRef: DocumentReference,
        noteInput: EditText
    ) {
        // Step one writes the ac_details map onto the user; only after it completes does the
        // history entry get built.
        viewModel.saveUserMap(hashmap, object : ResultCallback{
            override fun onCompletion(result: Boolean) {

                val hashmapToUpdate=HashMap<String,Any>()
                // The same millisecond value serves as the entry's date and as its key in
                // recordPaymentHistory.
                val long = System.currentTimeMillis()
                val payment = PaymentHistory()
                payment.uId=viewModel.auth.uid
                payment.date=long
                payment.pT=paymentType
                // Every new entry starts with the status "pending".
                payment.ps="pending"
                var country = PreferenceUtils.getString(applicationContext, PrefKey.COUNTRY_NAME.name,"")
                payment.ctry=country

                // Step two reads the user's document so that the entry carries the wallet balance
                // from the moment of the request.
                userDocRef.get().addOnSuccessListener {
                    var userDataa = it.toObject(User::class.java)
                    payment.wA=userDataa?.wallet_balance?.toLong()

                    // For the UPI field the detail is the typed text plus the footer suffix; for
                    // any other field it is the raw text.
                    var detailValue = if(noteInput==binding.noteInput) noteInput.text.toString()+binding.footerText.text else noteInput.text.toString()
                    payment.pD= detailValue


                    hashmapToUpdate[""+long] = payment


                    // The try block only covers exceptions thrown synchronously by the call;
                    // asynchronous failures arrive in onError.
                    try {
                        viewModel.recordPaymentHistory(long,payment, object:ResultCallback{
                            override fun onCompletion(result: Boolean) {
                                binding.progressBar.visibility=View.GONE
                                binding.subtitleText.visibility=View.GONE
                                // Step three runs only once the history entry has been recorded:
                                // it zeroes the wallet balance and leaves the result to
                                // WithdrawProgressCallback.
                                viewModel.updateUserField("wallet_balance",0, WithdrawProgressCallback(this@RequestWithdrawalActivity))
                            }
                            override fun onError(e: Exception) {
                                binding.progressBar.visibility=View.GONE
                                binding.subtitleText.visibility=View.GONE
                                binding.cardContainer.isClickable = true
                                Log.d("TAG", "onError2 exception: ${e.message}")
                            }
                        })
                    }
                    catch (e:Exception){
                        binding.progressBar.visibility=View.GONE
                        binding.subtitleText.visibility=View.GONE
                        binding.cardContainer.isClickable = true
                        Log.d("TAG", "onCompletion Exception: ${e.message}")
                    }


                }.addOnFailureListener {
                    // This failure path hides the progress views but does not make the card
                    // clickable again.
                    binding.progressBar.visibility=View.GONE
                    binding.subtitleText.visibility=View.GONE
                    Log.d("TAG", "onCompletion failure: ${it.message}")
                }


            }
            // A failed save of the account details ends the chain before any history entry is
            // built.
            override fun onError(e: Exception) {
                binding.progressBar.visibility=View.GONE
                binding.subtitleText.visibility=View.GONE
                binding.cardContainer.isClickable = true
                Log.d("TAG", "onError3 exception: ${e.message}")
            }
        })
    }
}
