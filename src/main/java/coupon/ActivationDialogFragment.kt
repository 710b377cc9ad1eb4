/*
 * Shows a full-screen dialog where the user types an activation key, checks it against a Firestore
 * document with that ID, and on success passes the key's validity, combo flag, text and plan to a
 * listener. onValidateClicked starts the lookup. Its success callback, KeyCheckCallback, copies
 * the key record into the fragment's fields and switches the layout to its applied state. The
 * activate card sends data only after that callback has set keyValid and validity, and clearing
 * resets the flag. The listener sits in the companion, so every instance shares it and it must be
 * set before activation.
 */
package coupon

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import app.auth.AuthRepository
import app.binding.FormLayoutBinding
import app.util2.DateFormatter
import com.google.firebase.firestore.DocumentSnapshot
import com.torletor.basetools.model.ResellerKeyDetails

class ActivationDialogFragment : DialogFragment() {



    // VM/UI Components
    val model by lazy { AuthRepository() }
    lateinit var binding: FormLayoutBinding

    // State Variables
    var isCombo = false
    var keyValid = false
    var plan: String? = null
    var validity: String? = null
    var discountPercent: Int = 0
    var expiryMillis: Long? = null
    var keyDetails: ResellerKeyDetails? = null


    // --- 1. Initialization and Lifecycle ---

    companion object {
        /**
         * Held statically, so it outlives any one dialog, and the last call to newInstance or
         * setBuyListener decides which listener every instance notifies.
         */
        private var buyListener: BuyListener? = null

        /**
         * Sets the shared listener before building the fragment; the arguments bundle stays empty
         * because validation fills in all state later.
         */
        fun newInstance(buyInterface: BuyListener): ActivationDialogFragment {
            setBuyListener(buyInterface)
            val fragment = ActivationDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        fun setBuyListener(listener: BuyListener) {
            buyListener = listener
        }

        /** How long a key of this validity ("1", "3", "5" years, else lifetime) keeps premium. */
        @JvmStatic
        fun keyDuration(valid: String?): Long = when (valid) {
            "1" -> 365L * 24 * 3600 * 1000   // 1 year
            "3" -> 3 * 365L * 24 * 3600 * 1000
            "5" -> 5 * 365L * 24 * 3600 * 1000
            else -> 25 * 365L * 24 * 3600 * 1000 // lifetime
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, where the dialog window is in place, and stretches it to match the
        // screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Window Attributes
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // --- UI Configuration for Activation ---
        binding.priceText.text = ""
        // Puts the shared form layout into its key-entry state: price and tag texts start empty
        // and are filled only after a key passes.
        binding.tagFour.text = ""
        binding.activateLabel.text = "Activate Now"

        binding.extraInfoLayout.visibility = View.GONE
        binding.extraOptionsLayout.visibility = View.GONE
        binding.headingText.text = "Enter Activation Key"
        binding.inputField.hint = "Enter Key"
        binding.inputField.inputType = InputType.TYPE_CLASS_TEXT

        // Click Listeners
        binding.cardView.setOnClickListener { onActivateClicked(it) }
        binding.clearButton.setOnClickListener { onClearClicked(it) }
        // Tapping the summary text starts validation; a successful check turns its clickability
        // off, so the same key is not checked again until it is cleared.
        binding.summaryText.setOnClickListener {
            onValidateClicked(view,it)
        }
    }

    // --- 2. Core Logic and Handlers ---


    private fun onActivateClicked(view: View) {
        // Only proceed if the key is validated and its validity is known
        if(keyValid) {
            // A valid key with a null validity sends nothing, yet the dialog still closes below;
            // tapping before any check just dismisses it.
            if (validity != null)
                buyListener?.onActivated(validity!!, isCombo, binding.inputField.text.toString().trim(), plan)
        }

        dialog?.dismiss()
    }

    /**
     * Returns from the applied state to entry state: the result row hides, the details section
     * returns, the field empties and validation can run again.
     */
    private fun onClearClicked(view: View) {
        binding.buttonRow.visibility = View.GONE
        binding.detailsLayout.visibility = View.VISIBLE
        binding.inputField.setText("")
        binding.summaryText.isClickable = true
        keyValid = false
    }

    /**
     * Rejects empty input and input of ten characters or fewer locally; otherwise the outcome
     * arrives later through KeyCheckCallback or the failure listener.
     */
    private fun onValidateClicked(view: View,it:View) {
        if (TextUtils.isEmpty(binding.inputField.text)) {
            keyValid = false
            binding.inputField.error = "please enter Valid Key!"
            return
        }

        // The length check counts the untrimmed text, so an 11-character entry such as ABCDEFGHIJK
        // reaches Firestore, while the document ID uses the trimmed text.
        if (binding.inputField.text.length > 10) {
            val task = model.firestore.collection("referralHistory")
                .document(binding.inputField.text.toString().trim())
                .get()

            // The root view is passed so the keyboard can be hidden on success
            task.addOnSuccessListener(

                KeyCheckCallback(this,view)
            )
                .addOnFailureListener {
                    // On failure, treat it as a validation error
                    binding.inputField.error = "please enter Valid Key!"
                    // Re-enabling the summary text lets the user retry after a failed read.
                    binding.summaryText.isClickable = true
                    keyValid = false
                }
            
        } else {
            keyValid = false
            binding.inputField.error = "please enter Valid Key!"
            binding.summaryText.isClickable = true
        }
    }

    /**
     * Returns quietly when the fragment has no context or the service is missing, and swallows any
     * exception from the call.
     */
    fun hideKeyboard(v: View) {
        try {
            val context = context ?: return
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        } catch (ignored: Exception) {
            // consume exception
        }
    }

    /**
     * validity is the raw stored value such as "1" or "L", not the display text shown in the
     * dialog.
     */
    interface BuyListener {
        fun onActivated(validity:String,isCombo:Boolean?, key: String, plan: String?)

    }

    /**
     * Implemented as a function type so one instance can be handed to the Firestore success
     * listener; it writes straight into the fragment's fields and binding.
     */
    private class KeyCheckCallback(
        private val fragment: ActivationDialogFragment,
        private val view : View
    ) : (DocumentSnapshot) -> Unit {
        override fun invoke(result: DocumentSnapshot) {
            // A missing document means the key is unknown and goes to the last branch.
            if (result.exists()) {
                fragment.keyDetails = result.toObject(ResellerKeyDetails::class.java)
                // Display text only: "L" becomes Lifetime and "3" becomes 3 Years, while validity
                // keeps the raw value.
                val validityStr = if (fragment.keyDetails?.valid == "L") {
                    "Lifetime"
                } else {
                    "${fragment.keyDetails?.valid} Years"
                }
                fragment.plan = fragment.keyDetails?.plan
                // Only an active value of 1 counts as unused; any other value goes to the
                // already-used branch.
                val isActive = fragment.keyDetails?.active == 1
                fragment.isCombo = fragment.keyDetails?.isCombo == 1
                fragment.discountPercent = fragment.keyDetails?.discountInPercent!!
                fragment.validity =  fragment.keyDetails?.valid

                if (isActive) {
                    fragment.binding.cardView.visibility = View.VISIBLE
                    fragment.hideKeyboard(view)
                    // Blocks further checks until onClearClicked makes the summary text clickable
                    // again.
                    fragment.binding.summaryText.isClickable = false
                    fragment.keyValid = true

                     // Expiry is counted from now: a "1" key gives now plus 31,536,000,000 ms, and
                     // "L" falls to keyDuration's 25-year else branch.
                     fragment.expiryMillis = System.currentTimeMillis() + keyDuration(fragment.keyDetails?.valid)
                    fragment.binding.priceText.text = "Premium for $validityStr"
                    // expiryMillis was just assigned, so this branch always runs here.
                    if (fragment.expiryMillis != null) {
                        fragment.binding.tagFour.text = "Will be active till " + DateFormatter.formatDate(fragment.expiryMillis!!)
                    }
                    fragment.binding.buttonRow.visibility = View.VISIBLE
                    fragment.binding.dateText.text = "You have saved ${ fragment.discountPercent}%"
                    fragment.binding.detailsLayout.visibility = View.GONE
                    fragment.binding.footerLayout.visibility = View.GONE
                    fragment.binding.locationText.visibility = View.GONE
                    // The entered key is wrapped in strong tags and parsed in legacy mode, so it
                    // shows in bold.
                    fragment.binding.titleText.text = HtmlCompat.fromHtml(
                        "Code <strong>${fragment.binding.inputField.text.toString().trim()}</strong> Applied!",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    fragment.binding.loadingAnimation.visibility = View.VISIBLE
                    fragment.binding.loadingAnimation.playAnimation()

                    // Hides the animation view once playback ends.
                    fragment.binding.loadingAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            fragment.binding.loadingAnimation.visibility = View.GONE
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                } else {
                    // Key is used/inactive
                    fragment.binding.summaryText.isClickable = true
                    // The key exists but is inactive, so state is reset and the message reports it
                    // as used.
                    fragment.keyValid = false
                    fragment.binding.inputField.error = "Key is already used please try another key!"
                }
            } else {
                fragment.binding.inputField.error = "please enter Valid Key!"
                fragment.keyValid = false
                fragment.binding.summaryText.isClickable = true
            }
        }
    }


}
