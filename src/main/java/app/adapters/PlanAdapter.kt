/*
 * Shows subscription plans and past payments in one list, binding each RazorPaymentData into the
 * shared plan item layout. A row with skuDetails shows the store title and the first pricing
 * phase's price, then one of three states: purchased with a date when a purchase is attached, a
 * buy button with a savings badge for titles containing "+" or "Pro", or a plain buy button. A row
 * without skuDetails is shown as a completed payment with its plan, a rupee price and a purchase
 * date. Each holder wires its action button to a PurchaseClickListener built from this adapter and
 * the holder.
 */
package app.adapters

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlanItemBinding
import app.feedback.AnimationIds
import app.util2.DateFormatter
import app.util2.DialogHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.torletor.basetools.adapter.PurchaseClickListener
import com.torletor.basetools.model.RazorPaymentData

class PlanAdapter(
    val activity: Activity?,
    payments: ArrayList<RazorPaymentData>?,
    val purchaseClient: BillingClient?
) : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    var selectedPosition = 0
    private var animation: Animation? = null
    /**
     * Typed with nullable elements, which is why binding checks each entry for null before reading
     * it.
     */
    var payments: ArrayList<RazorPaymentData?> = ArrayList()
        private set

    init {
        this.payments = payments as ArrayList<RazorPaymentData?>
        activity?.let {
            animation = AnimationUtils.loadAnimation(activity, AnimationIds.listItem)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = PlanItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        if (animation != null) {
            try {
                holder.itemView.animation = animation
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (payments != null) {
            Log.d("TAG", "onBindViewHolder : skuDetailsArrayList= $payments")
             val data=payments[position]
            if (data?.skuDetails != null) {
                Log.d("TAG", "onBindViewHolder : skuDetails")
                val skuDetails = data.skuDetails
                // For a title like "Premium Plus (App)" the cut leaves "Premium Plus ", trailing
                // space included.
                var planName: String? = skuDetails?.title
                // Cut the title off at its first "("
                if (planName != null && planName.contains("(")) {
                    val nextCharacter = skuDetails?.title!!.indexOf("(")
                    planName = skuDetails?.title?.substring(0, nextCharacter)
                }
                holder.binding.planText.text=planName
                // Takes the formatted price of the first pricing phase of the first offer; a null
                // at any level leaves the price text null.
                holder.binding.priceText.text=skuDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                val data=data.purchase
                // A purchase attached to the entry marks the plan as owned, so the row shows the
                // purchase time instead of a buy button.
                if (data!=null) {
                    val purchase = data
                    holder.binding.actionButton.visibility = View.GONE
                    holder.binding.statusView.visibility = View.VISIBLE
                    holder.binding.dateText.visibility = View.VISIBLE

                    holder.binding.badgeView.visibility = View.GONE
                    val date = purchase.purchaseTime
                    val formattedDate = DateFormatter.formatPurchaseTime(date)
                    holder.binding.dateText.text = formattedDate
                } else if (planName != null && planName.contains("+") || planName != null && planName.contains("Pro")) {
                    holder.binding.actionButton.visibility = View.VISIBLE

                    holder.binding.statusView.visibility = View.GONE
                    holder.binding.dateText.visibility = View.GONE
                    // A name containing "+" gets "save 10%" even if it also contains "Pro"; only
                    // names with "Pro" and no "+" get "save 30%".
                    holder.binding.savingsText.text = if (planName?.contains("+")!!) "save 10%" else "save 30%"
                    holder.binding.savingsText.visibility = View.VISIBLE
                    holder.binding.badgeView.visibility = View.VISIBLE
                } else {
                    holder.binding.actionButton.visibility = View.VISIBLE
                    holder.binding.statusView.visibility = View.GONE

                    holder.binding.dateText.visibility = View.GONE
                    holder.binding.badgeView.visibility = View.GONE
                }

            } else {
                // Entries without store details are treated as past payments and always shown in
                // the purchased state.
                Log.d("TAG", "onBindViewHolder : null")
                holder.binding.savingsText.visibility=View.GONE
                  holder.binding.planText.text=data?.plan
                holder.binding.priceText.text = "₹" + data?.price
                var date:String?=null
                if (data != null) {
                   data.purchaseDate?.also {
                       // Drops the first two characters and checks whether the rest starts with
                       // "/": a date whose third character is a slash is shown unchanged, and any
                       // other value goes through DialogHelper.formatPurchaseDate.
                       date = it.substring(2)
                       if (date?.startsWith("/") == false) {
                           holder.binding.dateText.text = DialogHelper.formatPurchaseDate(data.purchaseDate)
                       } else {
                           holder.binding.dateText.text = data.purchaseDate
                       }
                   }?:run {
                       holder.binding.dateText.text = data.purchaseDate
                   }

                } else {
                    holder.binding.dateText.text = null
                }

                holder.binding.statusView.visibility = View.VISIBLE
                holder.binding.dateText.visibility = View.VISIBLE
                holder.binding.actionButton.visibility = View.GONE
                holder.binding.badgeView.visibility = View.GONE
            }
        }
    }

    override fun getItemCount() = payments.size

    inner class PlanViewHolder(val binding: PlanItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.actionButton.setOnClickListener(PurchaseClickListener(this@PlanAdapter, this))
        }
    }
}
