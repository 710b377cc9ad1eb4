/*
 * Shows payment records in a RecyclerView, one row per element of the list passed in, read by
 * index. When a holder is created, it colors its amount, transaction id and date fields once.
 * Binding then fills the amount, formatted date, status and transaction id for the row's position.
 * The adapter keeps no copy of the list, so the caller must notify the adapter after changing it.
 */
package app.adapter

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPaymentHistoryBinding
import app.feedback.AppColors
import app.feedback.AppContext
import app.util2.DateFormatter
import com.torletor.basetools.model.PaymentHistory

class PaymentHistoryAdapter(
    private val context: Context,
    private val paymentDetailsList: ArrayList<PaymentHistory>
) : RecyclerView.Adapter<PaymentHistoryAdapter.PaymentViewHolder>() {

    /**
     * Colors are applied only in init, so a recycled holder keeps the color chosen when it was
     * created, even if the AppContext state changes later.
     */
    class PaymentViewHolder(val binding: ItemPaymentHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context
        /**
         * Read fresh on each access through the getter, masked so only the night bits of uiMode
         * are compared.
         */
        private val nightMode: Int
            get() = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        init {
            // Initial color setup
            applyTextColor(binding.amountTv)
            applyTextColor(binding.transitionIdTv)
            applyTextColor(binding.date)
        }

        // Picks the text color from the night mode and the app state
        fun applyTextColor(textView: TextView) {
            // Both branches decide in the same way: the dark color while sending is not finished
            // and feedback is enabled, the light color otherwise, so the result depends only on
            // AppContext.
            val colorRes = when (nightMode) {
                Configuration.UI_MODE_NIGHT_YES ->
                    if (!AppContext.isSendingFinished() && AppContext.isFeedbackEnabled()) {
                        AppColors.textColorDark
                    } else {
                        AppColors.textColorLight
                    }

                else -> if (!AppContext.isSendingFinished() && AppContext.isFeedbackEnabled()) {
                    AppColors.textColorDark
                } else {
                    AppColors.textColorLight
                }
            }
            textView.setTextColor(context.resources.getColor(colorRes))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val binding = ItemPaymentHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val payment = paymentDetailsList[position]

        holder.binding.amountTv.text = "₹ ${payment.wA}"
        // A null date makes the chain yield null, which clears the field instead of showing a
        // date.
        holder.binding.date.text = payment.date?.toLong()?.let {
            DateFormatter.format(it)
        }
        holder.binding.statusText.text = payment.ps
        // The id is checked by its text, so a null id gives "Transaction Id: " with nothing after
        // it, while an id of 42 gives "Transaction Id: 42".
        holder.binding.transitionIdTv.text = "Transaction Id: ${if(payment.tId.toString() == "null") { "" } else { payment.tId }}"
    }

    override fun getItemCount(): Int = paymentDetailsList.size
}
