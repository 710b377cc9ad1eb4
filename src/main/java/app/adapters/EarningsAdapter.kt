/*
 * Shows referral earnings in a RecyclerView, reusing the plan item layout for each row. On bind,
 * the ReferralEarning at that position fills the row with a trimmed plan title, its price, an
 * earning of 20 percent of the amount, a formatted timestamp and, when a user name exists, the
 * referred user's name and email. The list-item animation is loaded once when an Activity is given
 * and is attached to each bound row. Pressing a row's action button stores that row's position in
 * selectedPosition through the companion's onItemClick.
 */
package app.adapters

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlanItemBinding
import app.feedback.AnimationIds
import app.util2.DateFormatter
import com.torletor.basetools.model.ReferralEarning

internal class EarningsAdapter(
    private val activity: Activity?, private val earnings: ArrayList<ReferralEarning>
) : RecyclerView.Adapter<EarningsAdapter.EarningViewHolder>() {

    companion object {
        private fun onItemClick(adapter: EarningsAdapter, viewHolder: EarningViewHolder, view: View) {
            adapter.selectedPosition = viewHolder.adapterPosition
        }
    }

    var selectedPosition = 0
    /**
     * Stays null when no Activity is given, and binding then skips the animation step.
     */
    private var animation: Animation? = null
    private var percentage=20.0
    init {
        activity?.let {
            animation = AnimationUtils.loadAnimation(activity, AnimationIds.listItem)
        }
        percentage=20.0

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EarningViewHolder {
        val binding = PlanItemBinding.inflate(
            LayoutInflater.from(activity),
            parent,
            false
        )
        return EarningViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EarningViewHolder, position: Int) {
        if (animation != null) {
            try {
                holder.itemView.animation = animation
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (earnings != null) {
            val dataObject = earnings[position]
            run {
                // For a title like "Gold (Monthly)" the cut keeps "Gold ", trailing space
                // included, while titles without "(" are shown unchanged.
                var planName: String? = dataObject.plan_title
                // Cut the title off at its first "("
                if (planName != null && planName.contains("(")) planName = dataObject.plan_title?.substring(0, dataObject.plan_title?.indexOf("(") ?: 0)

                // The earning is amount times percentage / 100, so an amount of 500.0 with
                // percentage 20.0 gives 100.0; a null amount makes offer null, which the price
                // text prints as "null".
                val offer: Double? = dataObject.amount?.times((percentage / 100))
                holder.binding.planText.text = planName
                holder.binding.priceText.text =
                    Html.fromHtml(
                        "<strong>Price</strong>: "+dataObject.price+
                        "<br><strong>Earning: </strong>"+":<small>"+dataObject.currency_code+"</small> " + offer
                    )


                // Earning rows are always shown as completed: the buy button and badge are hidden,
                // and the status and date are shown.
                holder.binding.actionButton.visibility = View.GONE
                holder.binding.statusView.visibility = View.VISIBLE
                holder.binding.dateText.visibility = View.VISIBLE

                holder.binding.badgeView.visibility = View.GONE

                    val date = dataObject.timestamp
                    val formattedDate = DateFormatter.formatTimestamp(date)
                    holder.binding.dateText.text = formattedDate
                // The else branch hides the referral line again, so a recycled row never keeps the
                // previous earning's user details.
                if (!dataObject.userName.isNullOrEmpty()) {
                    holder.binding.userInfoText.visibility = View.VISIBLE
                    holder.binding.userInfoText.text =
                        Html.fromHtml("<strong>Referral info: </strong> " + dataObject.userName + ", " + dataObject.userEmail)
                } else {
                    holder.binding.userInfoText.visibility=View.GONE
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return earnings.size
    }

    internal inner class EarningViewHolder(val binding: PlanItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The click listener is set once per holder when it is created, not again on each
            // bind.
            binding.actionButton.setOnClickListener { view: View ->
                onItemClick(
                    this@EarningsAdapter,
                    this@EarningViewHolder,
                    view
                )
            }
        }
    }
}
