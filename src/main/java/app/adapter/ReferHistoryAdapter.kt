/*
 * Shows referral history rows built from the given list by position. Each row's benefit, date,
 * name and plan are rendered as HTML text, so bold and colored spans come from markup rather than
 * from view styling. Holders carry no state, so every visible field is rewritten on each bind.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemReferHistoryBinding
import app.util2.DateFormatter
import com.torletor.basetools.refer.UsedUsersData

class ReferHistoryAdapter(
    private val context: Context,
    private val historyList: ArrayList<UsedUsersData>
) : RecyclerView.Adapter<ReferHistoryAdapter.ReferHistoryViewHolder>() {

    class ReferHistoryViewHolder(val binding: ItemReferHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val tag: String = "ReferHistoryAdapter"

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferHistoryViewHolder {
        val binding = ItemReferHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReferHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReferHistoryViewHolder, position: Int) {
        val referData = historyList[position]
        // A benefit of 50 becomes "₹<strong>50</strong>", with only the number in bold; a null
        // benefit is concatenated as the text "null".
        holder.binding.benefitText.text = HtmlCompat.fromHtml("₹<strong>" + referData.benefit + "</strong>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // A null date makes the let yield null, and adding it to "" produces the literal text
        // "null" rather than an empty field.
        holder.binding.dateText.text = HtmlCompat.fromHtml("" + referData.date?.toLong()?.let {
            DateFormatter.format(
                it
            )
        }, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.binding.nameText.text = HtmlCompat.fromHtml("<strong>" + referData.name + "</strong> purchased", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Plans are matched with exact, case-sensitive equality. Any other value, such as "gold",
        // falls to the last branch and is shown bold with no color. A null plan reads "null Plan".
        holder.binding.planText.text = HtmlCompat.fromHtml(
            if(referData.plan == "GOLD") "<font color='#cfb06d'><strong>${referData.plan} Plan</strong></font>" // ESSENTIAL: 59C2D5, GOLD: CFB06D, PREMIUM: 3BE23B
            else if(referData.plan == "PREMIUM") "<font color='#3BE23B'><strong>${referData.plan} Plan</strong></font>"
            else if(referData.plan == "ESSENTIAL") "<font color='#59C2D5'><strong>${referData.plan} Plan</strong></font>"
            else "<strong>${referData.plan} Plan</strong>", HtmlCompat.FROM_HTML_MODE_LEGACY)


    }

    override fun getItemCount(): Int = historyList.size
}
