package delegates

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The direct-chat card's recent numbers: one row per number; a tap opens the WhatsApp chat with it.
 */
class RecentNumberAdapter(
    private val activity: Activity,
    private val numbers: List<String>
) : RecyclerView.Adapter<RecentNumberAdapter.NumberViewHolder>() {

    class NumberViewHolder(val numberText: TextView) : RecyclerView.ViewHolder(numberText)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val text = TextView(parent.context)
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        return NumberViewHolder(text)
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        val number = numbers[position]
        holder.numberText.text = number
        holder.numberText.setOnClickListener {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.filter { it.isDigit() })))
            } catch (_: ActivityNotFoundException) {
            }
        }
    }

    override fun getItemCount(): Int = numbers.size
}
