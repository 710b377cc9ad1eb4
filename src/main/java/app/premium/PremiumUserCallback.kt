/*
 * Decides from the user's PremiumUser document whether to show a stored Razor purchase or fall
 * back to Play Billing. A missing document, a null mapped object or razor set to false each call
 * startBillingConnection. Otherwise the first purchaseList entry, together with the top-level
 * price, becomes the single row in the fragment's list.
 */
package app.premium

import android.util.Log
import app.adapters.PlanAdapter
import com.google.firebase.firestore.DocumentSnapshot
import com.torletor.basetools.model.PremiumUser
import com.torletor.basetools.model.RazorPaymentData
import java.util.ArrayList

class PremiumUserCallback(private val list: ArrayList<RazorPaymentData>, private val fragment: PremiumPurchaseFragment) {
    fun onSnapshot(snapshot: DocumentSnapshot) {
        if (snapshot.exists()) {
            val user = snapshot.toObject(PremiumUser::class.java)
            if (user == null || !user.razor) {
                Log.d("TAG", "onViewCreated: razor null")
                this.fragment.startBillingConnection()
                return
            }
            Log.d("TAG", "onViewCreated: razor")
            val razorPaymentData = RazorPaymentData()
            razorPaymentData.plan = user.purchaseList?.get(0)?.plan
            razorPaymentData.price = user.price
            razorPaymentData.purchaseDate = user.purchaseList?.get(0)?.purchaseDate
            razorPaymentData.sku = user.purchaseList?.get(0)?.sku
            // Clearing first keeps the list at exactly one row even if the snapshot is delivered
            // again.
            this.list.clear()
            this.list.add(razorPaymentData)
            val billingClient = this.fragment.billingClient
            // PlanAdapter is built only when the fragment already holds a billing client;
            // otherwise adapter becomes null.
            this.fragment.adapter = billingClient?.let { PlanAdapter(this.fragment.activity, this.list, it) }
            this.fragment.recyclerView?.adapter = this.fragment.adapter
            return
        }
        Log.d("TAG", "onViewCreated: razor null")
        this.fragment.startBillingConnection()
    }

}
