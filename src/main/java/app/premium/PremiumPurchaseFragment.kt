/*
 * Shows a bottom sheet of premium plans and drives the purchase flow and what follows a failed
 * payment. onViewCreated shows the progress bar and reads the signed-in user's PremiumUser
 * document. PremiumUserCallback then either lists a stored Razor purchase or calls
 * startBillingConnection. That call builds a BillingClient whose purchase and setup events go to
 * ProPurchaseListener and BillingSetupListener, and each of those is given this fragment.
 * queryProductDetails sends the fixed product list to SkuDetailsListener, and after a failed
 * payment Retry presses the selected row's buy button again while Cancel leads to a help dialog.
 */
package app.premium

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PlanAdapter
import app.auth.AuthRepository
import app.feedback.AppContext
import app.feedback.IdRes
import app.feedback.LayoutIds
import app.feedback.StringRes
import app.util2.AppUtils
import app.util2.DialogHelper
import app.util2.PreferenceUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torletor.basetools.model.RazorPaymentData
import com.torletor.basetools.ui.activity.BillingSetupListener
import com.torletor.basetools.ui.activity.ProPurchaseListener
import com.torletor.basetools.ui.activity.SkuDetailsListener
import com.torletor.basetools.ui.activity.ProfileActivity
import com.torletor.basetools.settings.SettingKey as PrefKey

class PremiumPurchaseFragment : BottomSheetDialogFragment() {

    /**
     * Only this class can set it, but PremiumUserCallback reads it to build PlanAdapter. It stays
     * null until initBillingClient runs while an activity is attached.
     */
    var billingClient: BillingClient? = null
        private set
    var progressBar: ProgressBar? = null
        private set
    var recyclerView: RecyclerView? = null
        private set
    /**
     * Publicly settable because PremiumUserCallback assigns it, and onRetryClicked reads its
     * selectedPosition.
     */
    var adapter: PlanAdapter? = null

    private fun initBillingClient() {
        try {
            // activity is null when the fragment is detached, so the let leaves billingClient null
            // and the safe call below skips startConnection.
            this.billingClient = activity?.let { BillingClient.newBuilder(it).setListener(ProPurchaseListener(this)).enablePendingPurchases().build() }
            billingClient?.startConnection(BillingSetupListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
            // Hides the spinner shown in onViewCreated so a failed setup does not leave it
            // visible.
            progressBar?.visibility = View.GONE
        }
    }

    /**
     * PremiumUserCallback calls this when the user has no Razor purchase. Each call builds and
     * connects a new client, replacing any earlier one in billingClient.
     */
    fun startBillingConnection() {
        this.initBillingClient()
    }

    /**
     * Details arrive asynchronously in SkuDetailsListener. Nothing is sent while billingClient is
     * null.
     */
    fun queryProductDetails() {
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList<QueryProductDetailsParams.Product>()
        val productIds: ArrayList<String> = ArrayList<String>()
        productIds.add("forward_automatically_to_all_contacts_500")
        productIds.add("automatic_forwarding")
        productIds.add("advance_chat_report")
        productIds.add("ad_removal_for_talrenix")
        productIds.add("advance_chat_report_remove_ads")

        for (productId in productIds) {
            // All five ids use the "inapp" product type and go out in a single request.
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build())
        }
        val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        val client: BillingClient? = this.billingClient
        if (client != null) {
            client.queryProductDetailsAsync(params, SkuDetailsListener(this))
        }
    }

    /**
     * Retry repeats the purchase from the selected plan row, and Cancel opens the help dialog.
     */
    fun showPaymentFailedDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("Payment Failed")
        builder.setPositiveButton("Retry"){ dialog, which ->
            onRetryClicked(dialog, which)
        }
        builder.setNeutralButton("Cancel"){ dialog, which ->
            onFailedDialogCancel(dialog, which)
        }
        builder.create().show()
    }

    private fun onRetryClicked(dialogInterface: DialogInterface, i: Int) {
        try {
            // Falls back to row 0 when there is no adapter. The holder is null if that row is not
            // currently laid out, and then nothing is clicked.
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(
                adapter?.selectedPosition ?: 0
            )
            if (viewHolder != null) {
                val buyNow = viewHolder.itemView.findViewById<Button>(
                    IdRes.buyNowButton
                )
                // Reuses the row's own button click handler instead of starting a purchase here.
                buyNow?.performClick()
            }
        } catch (e: Exception) {
            // Any exception is swallowed and only a "Buy now" toast is shown.
            AppUtils.showToast(activity, "Buy now")
        }
    }

    private fun onFailedDialogCancel(dialogInterface: DialogInterface, i: Int) {
        showHelpDialog()
    }

    /**
     * Chat with Us goes to onHelpChatClicked, and Close only shows a "Payment canceled" toast.
     */
    private fun showHelpDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(StringRes.helpDialogTitle))
        builder.setMessage(getString(StringRes.helpDialogMessage))
        builder.setPositiveButton("Chat with Us"){ dialog, which ->
            onHelpChatClicked(dialog, which)
        }
        builder.setNeutralButton("Close"){ dialog, which ->
            onPaymentCanceledClicked(dialog,which)
        }
        builder.create().show()
    }


    private fun onHelpChatClicked(dialogInterface: DialogInterface, i: Int) {
        // A missing or empty stored user name sends the user to ProfileActivity first, and no chat
        // request is made.
        if (PreferenceUtils.getString(activity, PrefKey.USER_NAME.name, "").isNullOrEmpty()) {
            startActivity(Intent(activity, ProfileActivity::class.java))
            return
        }
        // The version name is appended to the prefilled message so the request carries it.
        val appVersionName = AppUtils.getAppVersionName(context)
        // context is cast to Activity, so this needs the fragment to be attached to an activity
        // host.
        DialogHelper.helper.showPremiumRequestDialog(this.context as Activity,
            null as String?,
            null as String?,
            "Hi \n\n\n=====\nIncluding below data to solve issue faster\n======\n\n" + appVersionName)
    }

    private fun onPaymentCanceledClicked(dialogInterface: DialogInterface, i: Int) {
        AppUtils.showToast(activity, "Payment canceled")
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // attachToRoot is false because the fragment host adds the returned view itself.
        return layoutInflater.inflate(LayoutIds.premiumPurchaseFragment, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Both views are looked up before the Firestore read because PremiumUserCallback uses
        // recyclerView once the read returns.
        progressBar = view.findViewById(IdRes.progressBar)
        recyclerView = view.findViewById(IdRes.recyclerView)
        progressBar?.visibility = View.VISIBLE
        // A fresh list is handed to the callback, which clears and fills it.
        val paymentDataList = ArrayList<RazorPaymentData>()
        // Reads the PremiumUser document keyed by the current user's uid. Only a successful read
        // is handled, by passing the snapshot to PremiumUserCallback.onSnapshot.
        AuthRepository().firestore.collection("PremiumUser")
            .document(AuthRepository.firebaseUser?.uid.toString()).get()
            .addOnSuccessListener(
                PremiumUserCallback(
                    paymentDataList,
                    this
                )::onSnapshot
            )
    }

    companion object {
        fun newInstance(): PremiumPurchaseFragment {
            // The Bundle is empty, and nothing in this class reads the arguments.
            val args = Bundle()
            val fragment = PremiumPurchaseFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
