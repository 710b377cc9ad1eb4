/*
 * Shows the user's wallet balance, total credited amount and payment history. loadHistory checks
 * the network first and, when offline, shows a dialog whose callback runs the check again. Once
 * online, fetchPaymentHistory reads paymentHistory/<uid>/history from Firestore ordered by date,
 * newest first. Every converted record goes into allHistory and the first five also go into
 * visibleHistory, which is bound to the recycler; the show-all button rebinds it with allHistory.
 * Both lists are cleared in onCreate before loading, since the fetch only appends.
 */
package com.torletor.basetools.refer

import app.adapter.PaymentHistoryAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.auth.AuthRepository
import app.binding.PaymentDetailsBinding
import com.google.firebase.firestore.Query
import com.torletor.basetools.model.PaymentHistory
import com.torletor.basetools.ui.activity.BaseActivity
import app.feedback.DialogCallback
import feedback.ColorIds
import app.util2.AppUtils
import app.util2.DialogHelper

class PaymentDetailsActivity : BaseActivity() {

    lateinit var binding: PaymentDetailsBinding
    val repository by lazy(PaymentDetailsRepositoryFactory.INSTANCE)
    val tag = "PaymentDetailsActivity"

    private val stringItems = ArrayList<String>()
    /**
     * Holds at most the five newest records; only this class can replace the list.
     */
    var visibleHistory = ArrayList<PaymentHistory>()
        private set
    val allHistory = ArrayList<PaymentHistory>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusBarColorRes = ColorIds.statusBar
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(
            application,
            statusBarColorRes
        )
        binding.toolBar.setOnClickListener {
            onBackPressed()
        }
        allHistory.clear()
        visibleHistory.clear()
        stringItems.clear()

        // The elvis fallback shows 0 when there is no current user or the field is null.
        binding.tvTotalCredited.text = "₹${AuthRepository.currentUser?.total_credited ?: 0}"


        binding.tvWalletAmount.text = "₹${AuthRepository.currentUser?.wallet_balance ?: 0}"

        loadHistory()

        binding.btnShowAll.setOnClickListener {


            // The sort is stable, so records with equal dates keep the order the query returned.
            if (allHistory.size > 1) {
                allHistory.sortByDescending { it.date }
            }
            binding.rvHistory.adapter =
                PaymentHistoryAdapter(applicationContext, allHistory)
            binding.rvHistory.adapter?.notifyDataSetChanged()

        }

    }

    private fun loadHistory() {
        // Each retry goes through this method again, so the network is checked anew after the
        // dialog.
        if(AppUtils.isNetworkConnected(applicationContext)){
            fetchPaymentHistory()
        }else{
            DialogHelper.showCallbackDialog(applicationContext,object : DialogCallback{
                override fun onCallback() {
                    loadHistory()
                }

            })
        }
    }

    private fun fetchPaymentHistory() {
        // With no signed-in user, toString on the null uid yields the text null as the document
        // id.
        repository.firestore.collection("paymentHistory")
            .document(repository.auth.currentUser?.uid.toString())
            .collection("history")
            .orderBy("date", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener { snapshot ->

                var count = 0

                // An empty snapshot leaves every view unchanged; the placeholder branch below runs
                // only when documents exist but none converts to PaymentHistory.
                if (!snapshot.isEmpty) {
                    val list = snapshot.documents
                    for (data in list) {
                        val item = data.toObject(PaymentHistory::class.java)
                        item?.let {
                            allHistory.add(it)
                            // Only the first five entries are shown at first
                            if (count < 5) {
                                visibleHistory.add(it)
                                count++
                            }
                        }
                    }


                    Log.d(tag, "onCreate list: $allHistory")

                    if (allHistory.size > 0) {
                        binding.rvHistory.visibility = View.VISIBLE
                        binding.tvZeroHistoryMessage.visibility = View.GONE
                        binding.imgZeroHistory.visibility = View.GONE
                        binding.viewDividerPayout.visibility = View.GONE



                        // The button shows only with more than four records: five records give 4 >
                        // 3 and show it, while four give 3 > 3 and hide it. With exactly five,
                        // visibleHistory already holds them all.
                        if (allHistory.size - 1 > 3) {
                            binding.btnShowAll.visibility = View.VISIBLE

                        } else {
                            binding.btnShowAll.visibility = View.GONE
                        }
                        if (visibleHistory.size > 1) {
                            visibleHistory.sortByDescending { it.date }
                        }
                        binding.rvHistory.adapter =
                            PaymentHistoryAdapter(applicationContext, visibleHistory)
                    } else {
                        binding.tvZeroHistoryMessage.visibility = View.VISIBLE
                        binding.imgZeroHistory.visibility = View.VISIBLE
                        binding.viewDividerPayout.visibility = View.VISIBLE
                    }
                }

            }
    }


}
