/*
 * Shows a full-screen purchase dialog where the user can enter a referral/coupon code or, after
 * toggling modes, a reseller activation key, and then hands the chosen purchase back through
 * BuyListener. newInstance stores the listener and both ProductDetails in companion statics and
 * passes plan, year label and combo flag as arguments. onViewCreated reads these to derive prices
 * and the discount percentage, fills the labels and wires the clicks. The apply button checks the
 * code locally, looks it up in the Firestore "referralHistory" collection, and on success calls
 * showDiscountApplied. The buy card then calls onBuyClicked, whose branch depends on percentOff
 * and the header text that the apply step left behind.
 */
package coupon

import android.animation.Animator
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import app.auth.AuthRepository
import app.binding.FormLayoutBinding
import app.util2.AppUtils
import app.util2.PreferenceUtils
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.firebase.firestore.DocumentSnapshot
import com.torletor.basetools.applycode.ApplyCodeFailureListener
import com.torletor.basetools.applycode.CelebrationAnimatorListener
import com.torletor.basetools.model.ResellerKeyDetails
import com.torletor.basetools.settings.SettingKey as PrefKey

class ApplyCodeFragment : DialogFragment() {
    lateinit var binding: FormLayoutBinding

    /**
     * Reset to 0 by the key path and by showDiscountApplied. When the discount percent is in (0,
     * 99], showDiscountApplied sets it to the discounted price in whole units; onBuyClicked takes
     * its first branch only when it is above 0.
     */
    var percentOff: Int? = null
    var discountRatio: Float? = null
    /**
     * Holds the Firestore record of the last reseller key that got past the length and mode
     * checks; the validity, combo, plan, active and discount fields are all read from it.
     */
    var resellerKey: ResellerKeyDetails? = null
    /**
     * Whole currency units of the full-price product, from priceAmountMicros integer-divided by
     * 1,000,000, so fractions are dropped.
     */
    private var originalAmount: Double = 0.0
    private var discountedAmount: Double = 0.0
    /**
     * Starts as the store discount between the two products; an accepted activation key replaces
     * it with the key's discountInPercent, and switching back to coupon mode recomputes the store
     * value.
     */
    var discountPercent: Double = 0.0
    val userManager: AuthRepository by lazy { AuthRepository() }
    /**
     * Set true once a code or key passes every check; the buy card reads it to decide whether to
     * warn that a typed code was never applied.
     */
    var codeApplied = false

    companion object {
        private const val TAG = "ApplyCodeFragment"
        /**
         * These statics are shared by every instance of the fragment. newInstance fills them
         * before the fragment is created, and onViewCreated and onBuyClicked read them afterwards.
         */
        private var buyListener: BuyListener? = null
        private var flowParams: ProductDetails? = null
        private var savingsPercent: Double? = null
        private var skuDetails: ProductDetails? = null

        /**
         * flowParams is the full-price product and skuDetails the discounted one; year must
         * contain a comma because several labels split it there. isCombo is 0 or 1 and is compared
         * with both the key's isCombo and its "isCombo" document field.
         */
        fun newInstance(
            flowParams: ProductDetails,
            skuDetails: ProductDetails,
            isCombo: Int,
            year: String,
            plan: String,
            buyInterface: BuyListener
        ): ApplyCodeFragment {
            val bundle = Bundle()
            bundle.putInt("isCombo", isCombo)
            bundle.putString("plan", plan)
            bundle.putString("year", year)

            // Set on the companion rather than in the bundle, because ProductDetails and the
            // listener are not bundle values.
            setBuyListener(buyInterface)
            setFlowParams(flowParams)
            setSkuDetails(skuDetails)
            val fragment = ApplyCodeFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun setBuyListener(buyListener: BuyListener?) {
            this.buyListener = buyListener
        }

        fun setFlowParams(flowParams: ProductDetails?) {
            this.flowParams = flowParams
        }

        fun setSkuDetails(skuDetails: ProductDetails?) {
            this.skuDetails = skuDetails
        }
    }

    /**
     * Stretches the dialog window to fill the screen; the window is made transparent in
     * onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Each call from onBuyClicked passes the "will be active till" label as the first argument,
     * then percentOff (or null), the trimmed input, the plan argument, the billing parameters to
     * launch, and skuDetails.
     */
    interface BuyListener {
        fun onBuy(
            year: String?,
            year2: Int?,
            string: String,
            storePlan: String?,
            buyNowPrice: BillingFlowParams,
            finalPrice: ProductDetails
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FormLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * These three are assigned in onViewCreated and read later by showDiscountApplied and
     * onBuyClicked, so those run only after the view exists.
     */
    lateinit var discountFlowParams: BillingFlowParams
    lateinit var disCountPrice: String
    lateinit var originalPrice: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The default billing parameters are built on the discounted product; onBuyClicked uses
        // them in every branch except the activation-key one.
        discountFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                skuDetails?.let {
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(it).build()
                }
            )
        ).build()
        disCountPrice = skuDetails?.oneTimePurchaseOfferDetails?.formattedPrice.toString()
        Log.d(TAG, "onViewCreated discount price: $disCountPrice")
        // Both ProductDetails must carry a one-time purchase offer, or the !! throws here.
        // Example: 4,990,000 and 2,490,000 micros give 4.0 and 2.0, so discountPercent is (4 − 2)
        // / 4 × 100 = 50.0. An original amount of 0 makes the ratio NaN or infinite.
        originalAmount =
            (flowParams?.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1000000)!!).toDouble()
        discountedAmount =
            (skuDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1000000)!!).toDouble()  // Calculate discounted price
        discountPercent =
            ((originalAmount - discountedAmount) / originalAmount) * 100 // Calculate percentage

        originalPrice = flowParams?.oneTimePurchaseOfferDetails?.formattedPrice.toString()
        binding.cardView.visibility = View.VISIBLE
        val s = PreferenceUtils.getString(
            context,
            PrefKey.COUNTRY_NAME.name,
            ""
        )
        // Pre-fills the input with the referral code stored on the signed-in user, if there is
        // one, so it only needs to be applied.
        if (AuthRepository.currentUser?.referred_by != null) {
            if (AuthRepository.currentUser?.referred_by?.isNotEmpty() == true) {
                binding.inputField.setText(AuthRepository.currentUser?.referred_by.toString())
            }
        }

        Log.d(TAG, "onViewCreated name: $s")

        binding.noteText.text =
            HtmlCompat.fromHtml(
                "Have an Activation Key? <strong><u>Click here</u></strong>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        binding.noteText.setOnClickListener { toggleActivationMode() }

        val year: String? = arguments?.getString("year")
        // The text shown is year up to the first comma, minus the character just before the comma;
        // the part after the comma becomes the tagFour label passed to the listener.
        binding.priceText.text =
            "Premium for ${year.toString().substring(0, year.toString().indexOf(",") - 1)}"
        binding.sectionTitle.text = originalPrice
        binding.sectionSubtitle.text = originalPrice
        binding.extraText.text = originalPrice

        binding.tagFour.text =
            "will be active till ${year.toString().substring(year.toString().indexOf(",") + 1)}"
        Log.d(TAG, "onViewCreated: ${AuthRepository.currentUser?.share_code}")


        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Editing, including the clear done by onResetClicked, hides any earlier validation
            // message so it no longer describes the new input.
            override fun afterTextChanged(s: Editable?) {
                // Hide the validation message once the user edits the input
                if (binding.successAppliedTxt.visibility == View.VISIBLE) {
                    binding.successAppliedTxt.visibility = View.GONE
                }
            }
        })

        binding.summaryText.setOnClickListener {
            // An empty field is always rejected. In activation mode, which is detected by the
            // valueText label set in toggleActivationMode, inputs shorter than 7 characters are
            // also rejected before any network lookup.
            if (TextUtils.isEmpty(binding.inputField.text) || (binding.valueText.text == "Enter Activation Key" && binding.inputField.text.length < 7)) {
                binding.successAppliedTxt.visibility = View.VISIBLE
                binding.successAppliedTxt.text =
                    HtmlCompat.fromHtml(
                        "<font color='#ED0A3F'>please enter Valid Code!</font>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            } else {
                // A user cannot apply their own share code; that case ends in the "not valid for
                // you" message without a Firestore call.
                if (AuthRepository.currentUser?.share_code != binding.inputField.text.toString()
                        .trim()
                ) {

                    Log.d(
                        TAG,
                        "onViewCreated editTxt: ${binding.inputField.text.toString().trim()}"
                    )
                    // Referral codes and reseller keys are both looked up as document IDs in one
                    // collection, so the trimmed input must match an ID exactly.
                    userManager.firestore.collection("referralHistory")
                        .document(binding.inputField.text.toString().trim())
                        .get()
                        .addOnSuccessListener { task: DocumentSnapshot ->
                            if (!task.exists()) {
                                binding.successAppliedTxt.visibility = View.VISIBLE
                                binding.successAppliedTxt.text =
                                    HtmlCompat.fromHtml(
                                        "<font color='#ED0A3F'>Please enter valid code!</font>",
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    )
                            } else {
                                // Inputs longer than 10 characters typed in activation mode are
                                // treated as reseller keys. Anything else, including 7 to 10
                                // characters in activation mode, falls to the coupon branch, which
                                // accepts exactly 6 characters.
                                if (binding.inputField.text.length > 10 && binding.valueText.text == "Enter Activation Key"
                                ) {

                                    resellerKey = task.toObject(ResellerKeyDetails::class.java)
                                    Log.d(
                                        TAG,
                                        "onViewCreated resellerData: $resellerKey"
                                    )
                                    // "L" is shown as "Lifetime"; any other value n becomes "n
                                    // Years". That string must equal year's text before the first
                                    // comma, or the key is refused with a toast.
                                    val valid: String =
                                        if (resellerKey?.valid == "L") "Lifetime" else "${resellerKey?.valid} Years"
                                    val yearLabel: String =
                                        year.toString().substring(0, year.toString().indexOf(","))
                                    Log.d(TAG, "onViewCreated valid: $valid, year: $yearLabel")



                                    // The checks run in a fixed order: validity period, combo
                                    // flag, plan, then active count. The first mismatch shows a
                                    // toast and returns before codeApplied is set, so the dialog
                                    // stays in its unapplied state.
                                    if (year.toString().substring(0, year.toString().indexOf(",")) != valid) {
                                        if (arguments != null && requireArguments().getInt("isCombo") == 1) {
                                            AppUtils.showToast(
                                                context,
                                                "Please enter ${
                                                    if (resellerKey?.valid == "L") "Lifetime" else year.toString().substring(
                                                        0,
                                                        year.toString().indexOf(",") - 1
                                                    )
                                                } Combo Activation Key!"
                                            )

                                        } else {
                                            AppUtils.showToast(
                                                context,
                                                "Please enter ${
                                                    if (resellerKey?.valid == "L") "Lifetime" else year.toString().substring(
                                                        0,
                                                        year.toString().indexOf(",") - 1
                                                    )
                                                } Activation Key!"
                                            )
                                        }
                                        return@addOnSuccessListener
                                    }
                                    Log.d(
                                        TAG,
                                        "onViewCreated isCombo:${
                                            task.get(
                                                "isCombo",
                                                Int::class.java
                                            )
                                        }, ${arguments?.getInt("isCombo")} "
                                    )
                                    // Compares the document's raw "isCombo" field with the
                                    // argument; a missing field reads as null and never matches.
                                    // The first toast always appears, and a second, more specific
                                    // one follows when the plan and key disagree.
                                    if (task.get(
                                            "isCombo",
                                            Int::class.java
                                        ) != arguments?.getInt("isCombo")
                                    ) {
                                        AppUtils.showToast(
                                            context,
                                            "Please enter ${
                                                if (resellerKey?.valid == "L") "Lifetime" else year.toString().substring(
                                                    0,
                                                    year.toString().indexOf(",") - 1
                                                )
                                            }Combo Activation Key!"
                                        )
                                        if (arguments?.getInt("isCombo") == 0 && resellerKey?.isCombo == 1) {
                                            AppUtils.showToast(context, "Please Choose Combo Plan!")
                                        } else if (arguments?.getInt("isCombo") == 1) {
                                            if (resellerKey?.isCombo == 0) {
                                                AppUtils.showToast(
                                                    context,
                                                    "Please Enter Combo Plan Key!"
                                                )
                                            }
                                        }
                                        return@addOnSuccessListener
                                    }

                                    if (resellerKey?.plan != arguments?.getString("plan")) {
                                        AppUtils.showToast(
                                            context,
                                            "Please enter ${arguments?.getString("plan")} Key!"
                                        )
                                        return@addOnSuccessListener
                                    }
                                    // A null active count is treated as 0, so only keys with a
                                    // positive count are accepted.
                                    if ((resellerKey?.active ?: 0) <= 0) {
                                        AppUtils.showToast(context, "Please enter valid Key!")
                                        return@addOnSuccessListener
                                    }
                                    // The key's own percentage overrides the store-derived one; a
                                    // key without discountInPercent gives 0.0, so
                                    // showDiscountApplied takes its zero-discount branch.
                                    discountPercent = resellerKey?.discountInPercent?.toDouble()
                                        ?: 0.0
                                    discountRatio = null
                                    percentOff = 0
                                    codeApplied = true
                                    // This header text is what onBuyClicked uses to pick the
                                    // activation-key purchase branch.
                                    binding.headerText.text = "Activate Now"


                                } else {
                                    // The coupon branch only checks the length and that the
                                    // document exists; it does not change discountPercent, so the
                                    // store-derived discount is what gets shown.
                                    if (binding.inputField.text.length != 6) {
                                        binding.inputField.error = "Please Enter Valid Code!"
                                        return@addOnSuccessListener
                                    }

                                    codeApplied = true
                                }
                                showDiscountApplied(view)
                            }
                        }
                        .addOnFailureListener(ApplyCodeFailureListener(this@ApplyCodeFragment))
                } else {
                    binding.successAppliedTxt.visibility = View.VISIBLE
                    binding.successAppliedTxt.text =
                        HtmlCompat.fromHtml(
                            "<font color='#ED0A3F'>This code is not valid for you!</font>",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                }
            }
        }

        binding.cardView.setOnClickListener {
            if (binding.inputField.text.isNotEmpty() && !codeApplied) {
                showNoCouponWarning()
            } else {
                onBuyClicked(view)
            }
        }

        binding.footerText.setOnClickListener { onResetClicked() }

    }


    /**
     * Any exception from the input method service is swallowed, so a missing context or window
     * token only leaves the keyboard open.
     */
    fun hideKeyboard(view: View) {
        try {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Switches the dialog from entry to result state: it hides the input area, shows buttonRow,
     * and disables summaryText so the code cannot be applied twice until onResetClicked.
     */
    private fun showDiscountApplied(view: View) {
        hideKeyboard(view)
        binding.successAppliedTxt.visibility = View.GONE
        binding.summaryText.isClickable = false
        binding.buttonRow.visibility = View.VISIBLE
        binding.detailsLayout.visibility = View.GONE
        // Stored in the companion, so the value is shared across instances.
        savingsPercent = discountPercent
        val formattedPrice: String?
        if (savingsPercent != null && discountPercent > 0.0) {
            // Example: a discountPercent of 49.95 is formatted as "50.0", and percentOff becomes
            // the discounted price in whole units, for example 2 from 2.0.
            formattedPrice = String.format("%.1f", savingsPercent)
            percentOff = discountedAmount.toInt()
            // Above 99 percent the price label reads "0.00" and percentOff returns to 0, so
            // onBuyClicked does not take its discounted branch.
            if (discountPercent > 99.0) {
                binding.captionText.text = "0.00"
                percentOff = 0
            } else {
                binding.captionText.text = disCountPrice
            }
            binding.timeText.text = "$formattedPrice %"
            binding.dateText.text = HtmlCompat.fromHtml(
                "you have saved <font color='#3BE23B'>$formattedPrice %</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            // A zero or negative discount also shows "0.00" and clears percentOff.
            binding.captionText.text = "0.00"
            percentOff = 0
        }
        binding.successAppliedTxt.visibility = View.GONE
        binding.titleText.text = HtmlCompat.fromHtml(
            "Code <strong>${binding.inputField.text.toString().trim()}</strong> Applied!",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.playAnimation()
        // The listener is added after playback starts; what runs when the animation ends is
        // handled by CelebrationAnimatorListener, which receives this fragment.
        binding.loadingAnimation.addAnimatorListener(CelebrationAnimatorListener(this))
    }

    /**
     * The current mode is read from the note text, so that text and the valueText label have to
     * stay in step. Leaving activation mode undoes what an accepted key changed: the discount is
     * recomputed from store prices, codeApplied is cleared, and the header is set back to "Buy
     * Now".
     */
    private fun toggleActivationMode() {
        if (binding.noteText.text.startsWith("Have an Activation")) {
            binding.valueText.text = "Enter Activation Key"
            binding.inputField.hint = "Enter Key"
            binding.inputField.inputType = InputType.TYPE_CLASS_TEXT
            binding.noteText.text =
                HtmlCompat.fromHtml(
                    "Have an Refer/Coupon code? <strong><u>Click here</u></strong>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        } else {
            binding.valueText.text = "Apply Coupon Code"
            discountPercent =
                ((originalAmount - discountedAmount) / originalAmount) * 100 // Calculate percentage
            binding.inputField.hint = "Enter Code"
            codeApplied = false
            binding.headerText.text = "Buy Now"
            binding.inputField.inputType =
                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            binding.noteText.text =
                HtmlCompat.fromHtml(
                    "Have an Activation Key? <strong><u>Click here</u></strong>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

        }
    }

    /**
     * Exactly one onBuy call is made, and then the dialog is dismissed. A positive percentOff
     * sends the discounted parameters. The "Activate Now" header sends parameters built on the
     * full-price product. Otherwise percentOff is passed as null with the discounted parameters.
     */
    private fun onBuyClicked(view: View) {

        val code = binding.inputField.text.toString().trim()

        if ((percentOff ?: 0) > 0) {
            Log.d(TAG, "buyBtnProcessWithReferCode: $percentOff")
            buyListener?.onBuy(
                binding.tagFour.text.toString(),
                percentOff,
                code.orEmpty(),
                arguments?.getString("plan"),
                discountFlowParams,
                skuDetails!!

            )
        } else if (binding.headerText.text == "Activate Now") {
            Log.d(TAG, "buyBtnProcessWithResellerCode: ")
            Log.d(TAG, "buyBtnProcess3: $percentOff")
            // This local value shadows the field; the activation-key branch launches billing for
            // flowParams, the full-price product, while skuDetails is still passed as the last
            // argument.
            val discountFlowParams: BillingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(
                    listOf(
                        flowParams?.let {
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(it).build()
                        }
                    )
                ).build()
            buyListener?.onBuy(
                binding.tagFour.text.toString(),
                percentOff,
                code.orEmpty(),
                arguments?.getString("plan"),
                discountFlowParams,
                skuDetails!!
            )
        } else {
            Log.d(TAG, "buyBtnProcessWithoutPromoCode: ")
            buyListener?.onBuy(
                binding.tagFour.text.toString(),
                null,
                code.orEmpty(),
                arguments?.getString("plan"),
                discountFlowParams,
                skuDetails!!
            )
        }
        dialog?.dismiss()
    }

    /**
     * Returns to the entry state and re-enables summaryText so another code can be applied;
     * clearing the field also hides the validation message through the text watcher.
     */
    private fun onResetClicked() {
        binding.buttonRow.visibility = View.GONE
        binding.detailsLayout.visibility = View.VISIBLE
        binding.inputField.setText("")
        binding.summaryText.isClickable = true

    }

    /**
     * Shown when text is typed but not applied. "Yes" continues with onBuyClicked on the
     * fragment's current view, if it still has one; "No" only closes the alert, and the alert
     * cannot be cancelled any other way.
     */
    fun showNoCouponWarning() {
        val alert = AlertDialog.Builder(context)
        alert.setTitle("Coupon Code Not applied!")
        alert.setMessage("You haven't applied the coupon code\nare you sure you want to buy without a coupon code?")
        alert.setPositiveButton("Yes") { dialog, _ ->
            view?.let { onBuyClicked(it) }
        }
        alert.setNeutralButton("No") { _, _ ->
        }
        val auth = alert.create()
        auth.setCancelable(false)
        auth.show()
    }
}
