/*
 * Maps Play Billing purchases to a plan tier name, reads a tier from a Firestore config document,
 * and shows a dialog for an account whose payment went through but whose upgrade failed.
 * getPlanName works synchronously, testing product ids in a fixed priority order.
 * checkPlanFromConfig instead reports its result later through a PlanCallback, so callers must
 * wait for onPlanFound or onFailure rather than use a return value. The failure dialog's support
 * button logs an analytics event and opens a prefilled chat.
 */
package app.util2

import analytics.AnalyticsLogger
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.util.Log
import app.auth.AuthRepository
import app.auth.PlanCallback
import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.torletor.basetools.settings.PlanType as PlanTier

object PremiumUtils {
    /**
     * Public read-only view of the private log tag; the Firestore listener below logs through it.
     */
    val tag: String
        get() = TAG

    private const val TAG = "PremiumUtils"

    /**
     * Returns the tier of the first check that matches, or "" when none does, including for an
     * empty set. Check order settles mixed sets: "basic_talrenix_plan" together with
     * "talrenix_gold_plan" gives GOLD, because gold is tested first.
     */
    fun getPlanName(purchasesResult: Set<Purchase>): String {

        val purchaseDetailsMap = HashMap<String, Purchase>()
        for (purchase in purchasesResult) {
            // Keyed by each purchase's first product id only, so a later purchase with the same id
            // replaces an earlier one and further products in a purchase are ignored; only key
            // presence matters below.
            purchaseDetailsMap[purchase.products.first()]=purchase
        }
        if(purchaseDetailsMap.containsKey("talrenix_gold_plan")){
            return  PlanTier.GOLD.name
        }
        // These multi-year and combo ids are tested before the lifetime combo, so a set holding
        // both "wt_premium_3_yearly" and "wt_premium_combo_lifetime" gives PREMIUM, not GOLD.
        if(purchaseDetailsMap.containsKey("wt_premium_3_yearly")
            || purchaseDetailsMap.containsKey("wt_premium_5_year_plan")
            || purchaseDetailsMap.containsKey("wt_premium_combo_1_year")
            || purchaseDetailsMap.containsKey("wt_premium_combo_3_year_plan")
            || purchaseDetailsMap.containsKey("wt_premium_combo_5_year_plan") ){
            return  PlanTier.PREMIUM.name
        }
        if(purchaseDetailsMap.containsKey("wt_premium_combo_lifetime")){
            return  PlanTier.GOLD.name
        }
        if(purchaseDetailsMap.containsKey("premium_talrenix_plan")
            || purchaseDetailsMap.containsKey("premium_plan_with_discount")
            || purchaseDetailsMap.containsKey("upgrade_to_premium")
            || purchaseDetailsMap.containsKey("upgrade_to_premium_from_essential") ){
            return  PlanTier.PREMIUM.name
        }
        if(purchaseDetailsMap.containsKey("essential_talrenix_plan")
            || purchaseDetailsMap.containsKey("upgrade_to_essential")){
            return  PlanTier.ESSENTIAL.name
        }
        if(purchaseDetailsMap.containsKey("basic_talrenix_plan")){
            return  PlanTier.BASIC.name
        }
        if(purchaseDetailsMap.containsKey("unlock_all_whatstools_pro_features")){
            return  PlanTier.PREMIUM.name
        }
        if(purchaseDetailsMap.containsKey("automatic_forwarding")
            || purchaseDetailsMap.containsKey("forward_automatically_to_all_contacts_500")){
            return  PlanTier.ESSENTIAL.name
        }
        if(purchaseDetailsMap.containsKey("advance_chat_report_remove_ads")
            || purchaseDetailsMap.containsKey("ad_removal_for_talrenix")
            || purchaseDetailsMap.containsKey("advance_chat_report")){
            return  PlanTier.BASIC.name
        }
        // An empty string, not null, means no known product; a set holding only an unlisted id
        // such as "other_sku" ends here.
        return ""
    }

    /**
     * Asks Firestore for the document config/sku and reports a tier through plan once the read
     * completes, so the callback fires after this method has returned.
     */
    fun checkPlanFromConfig(purchasesResult: Set<Purchase>, plan: PlanCallback) {
        val purchaseDetailsMap = HashMap<String, Purchase>()
        for (purchase in purchasesResult) {
            purchaseDetailsMap[purchase.products.first()]=purchase
            Log.d(TAG, "HashMap: ${purchase.products.first()}")

        }
        val firestore = FirebaseFirestore.getInstance()
        val skuDocRef: DocumentReference = firestore.collection("config").document("sku")

        // Task listeners added without an executor run on the main thread, so plan's callbacks
        // arrive there.
        skuDocRef.get().addOnSuccessListener { snapshot ->
            if (snapshot.exists()) {
                val skuMap = snapshot.data
                if (skuMap != null) {
                    // Iterate over the keys of the map
                    var concatSKuGot = ""
                    // Each value is appended in its string form, in the map's key order, and a
                    // null value adds "null". Values "BASIC" and "PREMIUM" give "BASICPREMIUM",
                    // which fails the GOLD test and matches at the PREMIUM test because tiers are
                    // checked from highest down.
                    for (key in skuMap.keys) {
                        // Get the value associated with the key and append it to the result string
                        concatSKuGot = concatSKuGot + skuMap[key]
                    }

                    // Report the highest plan named in the result string
                    if(concatSKuGot.contains(PlanTier.GOLD.name)){
                        Log.d(tag,"Got Gold: ")
                        plan.onPlanFound(PlanTier.GOLD.name)
                    }else if(concatSKuGot.contains(PlanTier.PREMIUM.name)){
                        Log.d(tag,"Got Premium: ")
                        plan.onPlanFound(PlanTier.PREMIUM.name)
                    }else if(concatSKuGot.contains(PlanTier.ESSENTIAL.name)){
                        Log.d(tag,"Got Essential: ")
                        plan.onPlanFound(PlanTier.ESSENTIAL.name)
                    }else if(concatSKuGot.contains(PlanTier.BASIC.name)){
                        Log.d(tag,"Got Basic: ")
                        plan.onPlanFound(PlanTier.BASIC.name)
                    }

                    // Logged after every branch, including one that found a tier.
                    Log.d(tag,"Got NOTHING  ")
                } else {
                    Log.d(tag,"Got Error: ")
                    // A document that exists but carries no data is reported as a failure.
                    plan.onFailure() }
            }
        }.addOnFailureListener { e -> onPlanFetchFailed(plan, e) }
    }

    /**
     * Handles a failed Firestore read by calling onFailure; e is neither logged nor passed on.
     */
    private fun onPlanFetchFailed(plan: PlanCallback,e: Exception) {
        Log.d(TAG,"Got Error: ")
        plan.onFailure()
    }

    /**
     * Logs PlanUpgradeIssue, then shows an alert with a support button and a close button; showing
     * the dialog needs a main-thread call and an Activity whose window is still active.
     */
    fun showUpgradeFailureDialog(mActivity: Activity) {

        AnalyticsLogger.logEvent(mActivity, "PlanUpgradeIssue")
        val builder = AlertDialog.Builder(mActivity)
        builder.setTitle("Payment is successful✅ !❌ Failure in Upgrading to Premium ❌")
        builder.setMessage("There was an error in updating your account to Premium. Please contact customer care to resolve this. We will fix this ASAP. ")

        // Add a button to contact support
        builder.setPositiveButton(
            "Contact Support"
        ) { dialog, which -> openSupportChat(mActivity, dialog, which) }

        // Add a button to close the dialog
        builder.setNeutralButton("Close") { dialog, which -> dismissDialog(dialog, which) }

        // Show the dialog
        builder.show()
    }

    /**
     * Logs PlanUpgradeSupport and opens a chat with a prefilled message ending in the signed-in
     * user's uid; with no user the safe call yields null, so the text ends in "null". dialog and
     * which only match the button listener's signature.
     */
    private fun openSupportChat(activity: Activity, dialog: DialogInterface, which: Int) {
        AnalyticsLogger.logEvent(activity, "PlanUpgradeSupport")

        AppUtils.openWhatsAppChatLink(
            activity,
            "+910000000000",
            "\uD83D\uDEA8 \uD83D\uDCB3 \uD83D\uDEA8 Premium UPGRADE issue. I have successfully complete payment but showing error dialog, Please check my issue and resolve it. My email id: " + AuthRepository.firebaseUser?.uid,
            false
        )
    }

    /**
     * Alert dialog buttons dismiss the dialog on their own after the listener runs, so the close
     * button needs no body.
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        // No action needed here
    }

}
