/*
 * Loads the signed-in user's payment history from one Firestore document into paymentList, and
 * offers a retry dialog when offline. The document's fields are treated as a map whose values are
 * appended to the list, which is then only logged.
 */
package com.torletor.basetools.refer

import android.os.Bundle
import android.util.Log
import com.torletor.basetools.model.PaymentHistory
import com.torletor.basetools.ui.activity.BaseActivity
import app.auth.AuthRepository
import app.feedback.DialogCallback
import app.feedback.LayoutIds
import app.util2.AppUtils
import app.util2.DialogHelper

class ReferHistory : BaseActivity() {

    private var usedUsers = ArrayList<UsedUsersData>()
    val viewModel: AuthRepository by lazy { AuthRepository() }
    val logTag: String = "ReferHistory"
    val paymentList = ArrayList<PaymentHistory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityReferHistory)
        loadPaymentHistory()
    }

    private fun loadPaymentHistory() {
        // Cleared on every call, so a retry from the dialog does not duplicate entries.
        paymentList.clear()
        if (AppUtils.isNetworkConnected(applicationContext)) {
            // The document id is the uid of AuthRepository.firebaseUser, or the text "null" when
            // there is none.
            viewModel.firestore.collection("paymentHistory")
                .document(AuthRepository.firebaseUser?.uid.toString()).get()
                .addOnSuccessListener { paymentHistory ->
                    val map = paymentHistory.data as? Map<String, PaymentHistory> ?: return@addOnSuccessListener
                    // When the data is null or not a map, the elvis return leaves paymentList
                    // empty.
                    Log.d(logTag, "onCreate: map ${map.values}")
                    // Keys are dropped, and values are added in the map's iteration order.
                    for ((_, value) in map) {
                        paymentList.add(value)
                    }
                    Log.d(logTag, "onCreate: withoutSort $paymentList")

                    Log.d(logTag, "onCreate: paymentListWithSort $paymentList")
                }
                .addOnFailureListener { e -> Log.d(logTag, "onCreate paymentHistory: exception  ${e.message}") }
        } else {
            DialogHelper.showCallbackDialog(applicationContext, object : DialogCallback {
                override fun onRetry() { loadPaymentHistory() }
            })
        }
    }
}
