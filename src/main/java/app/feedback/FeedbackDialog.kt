/*
 * Shows a full-screen rating prompt that either collects a star rating or, when built without a
 * message, offers only sharing actions, and reports the outcome through a listener held in the
 * companion object. newInstance stores the listener and the message flag in companion fields
 * shared by every instance, and onViewCreated reads them, so both must be set before the view is
 * created. Ratings above three reveal a card that opens the store listing; one to three stars open
 * a reason list, whose last entry opens a free-text dialog. Each handler that reports an outcome
 * clears notifyOnDismiss before dismissing, so onDismiss reports a plain dismissal only when
 * nothing else has.
 */
package app.feedback

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsLogger
import app.auth.AuthRepository
import app.binding.RatingItemBinding
import app.util2.AppUtils
import kotlin.jvm.internal.Ref

class FeedbackDialog : DialogFragment() {
    companion object{
        /**
         * Held statically, so a later newInstance call replaces the listener for every instance of
         * the dialog.
         */
        private var callback : FeedbackListener? = null
        private var hasMessage : Boolean = true
        /**
         * Starts true and is only ever set to false here, by the share, remind and above-three
         * submit paths; being in the companion, the value carries over to later instances.
         */
        private var rated = true
        /**
         * The message goes into the fragment arguments, which survive recreation, while the
         * listener and flag go into companion fields.
         */
        fun newInstance(message: String?,hasMessage : Boolean,rUI : FeedbackListener): FeedbackDialog {
            val bundle = Bundle()
            bundle.putString("message", message)
            val fragment = FeedbackDialog()
            fragment.setArguments(bundle)
            setCallback(rUI)
            setHasMessage(hasMessage)
            return fragment
        }

        fun setCallback(rUI: FeedbackListener?) {
            callback = rUI
        }

        fun setHasMessage(hasMsg: Boolean){
            hasMessage  = hasMsg
        }
    }
    /**
     * Assigned in onCreateView; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RatingItemBinding

    /**
     * Each reason array keeps its free-text entry at index 3, which onReasonSelected relies on.
     */
    private val reasonsOneStar = arrayOf(
        "Too many bugs",
        "Full of Ads",
        "Hard to understand",
        "Write own reason"
    )

    private val reasonsTwoStars = arrayOf(
        "Unable to use properly",
        "Not satisfied with Ads",
        "Not clear to me",
        "Write own reason"
    )

    private val reasonsThreeStars = arrayOf(
        "Functional Issues",
        "Disappointed with Ads",
        "Not useful feature",
        "Write own reason"
    )

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog

        if (dialog != null) {
            // Stretches the window to full screen with a transparent background, so only the
            // inflated layout is drawn over the screen.
            dialog.getWindow()!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RatingItemBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Cleared by each handler that reports its own outcome, so onDismiss does not also send
     * onDismiss to the listener.
     */
    private var notifyOnDismiss = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Reports "false", passes the share message to AppUtils.shareTextToWhatsApp, logs and
     * dismisses; clearing the flag first keeps the dismissal from being reported again.
     */
    private fun onShareClicked(activity: FragmentActivity?, it: View?) {
        rated = false
        notifyOnDismiss  = false
        callback?.onFeedback("false")
        val shareMsg =activity?.resources?.getString(AppString.shareMessage)
        AppUtils.shareTextToWhatsApp(activity,shareMsg,false)
        AnalyticsLogger.logEvent(activity,"DialogDismissWithWAPBtn",null)
        dialog?.dismiss()
    }

    /**
     * Runs when the dialog is dismissed without a handler having already reported an outcome.
     */
    private fun onDialogDismissed(activity: FragmentActivity?, dialog: DialogInterface?) {
        callback?.onDismiss()
        AnalyticsLogger.logEvent(activity,"DialogDismissWithBackBtn",null)
    }

    /**
     * This path shares the same message through AppUtils.shareText rather than scheduling
     * anything; otherwise it mirrors onShareClicked.
     */
    private fun onRemindLaterClicked(activity: FragmentActivity?, it: View?) {
        rated = false
        notifyOnDismiss = false
        callback?.onFeedback("false")
        val shareMsg =activity?.resources?.getString(AppString.shareMessage)
        AppUtils.shareText(activity,shareMsg)
        AnalyticsLogger.logEvent(activity,"DialogDismissWithOTSHBtn",null)
        dialog?.dismiss()
    }

    /**
     * Ratings are whole numbers because onViewCreated sets stepSize to 1, so the when covers 1 to
     * 3; a rating of 0 matches no branch and only hides the card. Example: choosing 2 stars opens
     * the two-star reason list and hides the submit card.
     */
    private fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (rating>3){
            binding.cardView.visibility = View.VISIBLE
        } else{
            when {
                rating==1f -> {
                    showReasonDialog(reasonsOneStar,1f)
                }
                rating==2f -> {
                    showReasonDialog(reasonsTwoStars,2f)
                }
                rating==3f -> {
                    showReasonDialog(reasonsThreeStars,3f)
                }
            }
            // Runs after the reason dialog is opened, so a drop from four stars to two removes the
            // submit card.
            binding.cardView.visibility = View.GONE
        }
    }

    /**
     * Reports a plain dismissal itself and clears the flag so onDismiss doesn't repeat it.
     */
    private fun onCloseClicked(activity: FragmentActivity?, it: View?) {
        notifyOnDismiss = false
        callback?.onDismiss()
        AnalyticsLogger.logEvent(activity,"DialogDismissWithCloseBtn",null)
        dialog?.dismiss()
    }

    /**
     * Called for every dismissal, including the back button as well as the handlers' own
     * dialog?.dismiss() calls.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (notifyOnDismiss){
            onDialogDismissed(activity, dialog)
        }
        super.onDismiss(dialog)
    }

    /**
     * Reads the bar's current rating rather than the last change event. Above three it records the
     * rating with rated set to false and opens the store listing through a market URI; a failure
     * to start that activity is caught and printed, so the listener is still notified below.
     */
    private fun onRatingSubmitted(activity: FragmentActivity?, it: View?) {
        val rating = binding.ratingBar.rating
        notifyOnDismiss  = false
        if (rating>3){
            try {
                rated=false
                AuthRepository().pushRatingPattern(rating,rated)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context?.getPackageName())))
                AppUtils.showToast(AppContext.get(),"Rate us 5 stars on play store")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // After the branch above, rated is false for any rating over three, so those submissions
        // report "false".
        if(rated){
            callback?.onFeedback("true")
        }else{
            callback?.onFeedback("false")
        }
        AnalyticsLogger.logEvent(activity,"DialogDismissWith3StrAbove",null)
        dialog?.dismiss()
    }

    /**
     * Opens a platform single-choice list with nothing preselected (-1); tapping an item passes
     * its index to onReasonSelected.
     */
    private fun showReasonDialog(reasons: Array<String>, rating: Float) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(getContext())
        builder.setTitle("Choose your feedback")
        builder.setSingleChoiceItems(reasons, -1) { dialog, which ->
            onReasonSelected(rating,reasons,dialog,which)
        }
            .show()
    }

    /**
     * Index 3 hands off to the free-text dialog and leaves the rating dialog open; any other index
     * records that reason, reports "true" and closes both dialogs. Example: a one-star user
     * picking index 1 sends "Full of Ads" with rating 1.
     */
    private fun onReasonSelected(rating: Float, feedbackList: Array<String>, dialog : DialogInterface, which : Int){
        // The last entry of every reason list is "Write own reason"
        if(which==3){
            showWriteFeedbackDialog(rating)
        } else{
            notifyOnDismiss = false
            AuthRepository().pushRatingPattern(rating,true,feedbackList[which])
            callback?.onFeedback("true")
            AnalyticsLogger.logEvent(context, "DialogDismissWithBlow3Str", null)
            AppUtils.showToast(AppContext.get(),"Thank you for providing ")
            this.dialog?.dismiss()
        }
        // Closes the reason list in both branches.
        dialog.dismiss()
    }
    /**
     * Does nothing on empty text, but the positive button still closes the text dialog, leaving
     * the rating dialog open and the flag set.
     */
    private fun onWrittenFeedbackSubmitted(editText: EditText, rtFeedBack: Ref.ObjectRef<String>, rating: Float, dialog : DialogInterface, which : Int) {
        if (editText.text != null && editText.text.toString().length > 0) {
            notifyOnDismiss = false
            rtFeedBack.element = editText.text.toString()
            AuthRepository().pushRatingPattern(rating,true,rtFeedBack.element)
            callback?.onFeedback("true")
            AppUtils.showToast(AppContext.get(),"Thank you for providing ")
            AnalyticsLogger.logEvent(context, "DialogDismissWithWonReview", null)
            AppUtils.showToast(context, "Thanks for feedback!")
            this.dialog?.dismiss()
            dialog.dismiss()
        }
    }
    /**
     * Reports nothing, so the flag stays set, and the rating dialog stays open.
     */
    private fun onWriteReviewCancelled(dialog: DialogInterface, which: Int) {
    }
    /**
     * The AndroidX builder is null when the fragment has no activity, and then nothing is shown.
     * The padding dimension serves as both the field's inner padding and its margin.
     */
    protected fun showWriteFeedbackDialog(rating: Float) {
        val builder: androidx.appcompat.app.AlertDialog.Builder? = activity?.let { androidx.appcompat.app.AlertDialog.Builder(it) }
        val container = LinearLayout(context)
        val editText = EditText(context)
        val px = resources.getDimension(AppDimens.padding).toInt()
        // A mutable holder the submit handler fills with the typed text; it starts empty.
        val rtFeedBack = Ref.ObjectRef<String>()
        rtFeedBack.element = ""
        editText.setPadding(px, px, px, px)
        editText.setHint("Describe the experience")
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(px, px, px, px)
        editText.layoutParams = params
        container.addView(editText)
        builder?.setView(container)
        builder
            ?.setTitle("Write your feedback")
            ?.setPositiveButton("Submit") { dialog, which ->
                onWrittenFeedbackSubmitted(editText,rtFeedBack,rating,dialog,which)
            }
            ?.setNegativeButton(AppString.cancel) { dialog, which ->
                onWriteReviewCancelled(dialog,which)
            }
            ?.show()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity

        // Whole-star steps keep ratings exact so the equality checks in onRatingChanged can match.
        binding.ratingBar.stepSize = 1f
        // With a message, only the secondary text changes, and only when the arguments carry a
        // non-null message; without one, the rating UI is hidden and the share rows take over.
        if (hasMessage){
            arguments?.getString("message")?.let {
                binding.secondaryText.text = arguments?.getString("message")
            }
        }else{
            binding.secondaryText.text = "Enjoying the app\nShare App! "
            binding.primaryText.text = "If you are using our app,\n we would appreciate you share the app!"
            binding.titleText.text = "Share the App now"
            binding.ratingBar.visibility = View.GONE
            binding.cardView.visibility = View.GONE
            binding.firstRow.visibility = View.VISIBLE
        }

        // Every listener captures the activity read once above.
        binding.thirdRow.setOnClickListener {
            onShareClicked(activity,it)
        }

        binding.secondRow.setOnClickListener {
            onRemindLaterClicked(activity,it)
        }

        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            onRatingChanged(ratingBar,rating,fromUser)
        }
        // The cover image acts as the close control.
        binding.coverImage.setOnClickListener {
            onCloseClicked(activity,it)
        }
        binding.cardView.setOnClickListener {
            onRatingSubmitted(activity,it)
        }
    }

}
