/*
 * Shows a promotion dialog built from a PromotionItem passed in the fragment arguments under
 * "alert". The dialog shows the item's title, subtitle, button text and an optional image. The
 * close label and the action card both dismiss the dialog and save item.updateNumber, or 0 when it
 * is null, under LAST_ALERT_NUMBER. The action card first runs an action chosen by the item's
 * click string. The lifecycle order matters: onCreateDialog sets up the window, onCreateView sets
 * binding, and onViewCreated then reads binding to fill the views.
 */
package promotion

import analytics.Analytics
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.feedback.AppContext
import app.share.SharingLauncher
import app.ui.binding2.AlertDialogBinding
import app.util2.PreferenceUtils
import app.util2.RatingOpener
import com.evmetro.home.model.PromotionItem
import com.bumptech.glide.Glide
import com.torletor.basetools.ui.activity.PremiumActivity
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import com.evmetro.constant.PreferenceKey

class PromotionDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView; since it is lateinit, reading it before that call throws.
     */
    lateinit var binding: AlertDialogBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A window feature can only be requested before content is added, so this has to
            // happen here while the dialog is being created.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = AlertDialogBinding.inflate(inflater, container, false)
        binding = view
        return binding.root
    }
    /**
     * Applies the full-width, wrap-height layout and transparent background again once the dialog
     * is starting and its view is attached.
     */
    override fun onStart() {
        super.onStart()
        //  mengubah lebar dialog menjadi tepi ke tepi
        if (dialog != null) {
            val window = dialog!!.window
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception while filling the dialog dismisses it instead of leaving partial content.
        // This includes the !! failing when the "alert" argument is missing.
        try {
            val item: PromotionItem = (arguments?.getParcelable("alert"))!!

            //Find views
            val actionCardView = view.findViewById<CardView>(R.id.actionCardView)
            val actionTextView = view.findViewById<TextView>(R.id.actionText)
            val subTitle = view.findViewById<TextView>(R.id.subtitle)
            val title = view.findViewById<TextView>(R.id.homeToolTitle)
            val imageView = view.findViewById<ImageView>(R.id.imageView)
            // Html.fromHtml renders the line breaks and the small tag, so the hint appears as a
            // smaller second line under CLOSE.
            binding.cancelText.text =
                Html.fromHtml("CLOSE<br><br><small>(do not show this again)</small>")
            binding.cancelText.setOnClickListener { onCloseClicked(this@PromotionDialogFragment, item, it) }
            title!!.text = Html.fromHtml(item.title)
            subTitle!!.text = Html.fromHtml(item.subtitle)
            actionTextView!!.text = item.btnText
            // The image is shown only for a non-null, non-empty promoImage; an empty string hides
            // the ImageView.
            if (item.promoImage != null && item.promoImage!!.isNotEmpty()) {
                Glide.with(view.context)
                    .load(item.promoImage)
                    .into(imageView!!)
                imageView!!.visibility = View.VISIBLE
            } else {
                imageView!!.visibility = View.GONE
            }
            actionCardView!!.setOnClickListener {
                onActionClicked(item, this@PromotionDialogFragment, view, it)
            }
        } catch (e: Exception) {
            dialog?.dismiss()
        }
    }

    /**
     * The context parameter is this fragment itself. A null updateNumber is saved as 0.
     */
    private fun onCloseClicked(context: PromotionDialogFragment, item: PromotionItem, view: View) {
        context.dialog?.dismiss()
        PreferenceUtils.putInt(
            context.activity,
            PreferenceKey.LAST_ALERT_NUMBER.toString(),
            item.updateNumber ?: 0
        )
    }

    private fun onActionClicked(
        item: PromotionItem,
        context: PromotionDialogFragment,
        rootView: View,
        clickedView: View
    ) {
        // Whatever branch runs, including a null or unmatched click value, the dialog is then
        // dismissed and the update number saved, just as with the close label.
        when (item.click) {

            "web_page" -> {
                try {
                    val builder = CustomTabsIntent.Builder()
                    builder.setToolbarColor(
                        ContextCompat.getColor(
                            context.requireActivity(),
                            if (AppContext.isDarkTheme()) R.color.black else R.color.colorPrimary
                        )
                    )
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(
                        context.requireActivity(),
                        Uri.parse(item.clickData)
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            "rate_app_dialog" -> {
                context.activity?.let { RatingOpener.openRatingActivity(it) }
            }
            "app_store" -> {
                try {
                    // clickData is used as the package id, and this app's own package name is used
                    // when it is null. A missing handler for the market scheme is caught and only
                    // logged.
                    context.activity?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${item.clickData ?: context.requireActivity().packageName}")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            "share_app_dialog" -> {
                context.activity?.let { SharingLauncher.startSharing(it) }
            }
            "talrenix_pro" -> {
                context.activity?.let {
                    context.startActivity(Intent(it, PremiumActivity::class.java))
                }
            }
            else -> if (item.click != null && item.click!!.startsWith("com.whatsapptool", true)) {
                val intent = Intent().apply {
                    // NEW_TASK is set because the activity is started from the view's context
                    // rather than from the fragment.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    action = item.click
                }

                // The analytics event is named after the item title.
                Analytics.logEvent(rootView.context, item.title, null)
                if ((item.resources != null) && (item.resources!!.size > 0)) {
                    // The cast requires resources to be an ArrayList at runtime. The list travels
                    // as a string array extra keyed by the FILE_LIST enum name.
                    intent.putStringArrayListExtra(PreferenceKey.FILE_LIST.name, item.resources as ArrayList<String>)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                rootView.context.startActivity(intent)
            }
        }
        // Runs after every action, so the same update number is not offered again once the user
        // has acted on it.
        context.dialog?.dismiss()
        PreferenceUtils.putInt(
            context.activity,
            PreferenceKey.LAST_ALERT_NUMBER.toString(),
            item.updateNumber ?: 0
        )

    }

}
