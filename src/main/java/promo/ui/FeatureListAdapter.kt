/*
 * Binds two parallel lists, card titles and drawable resource IDs, into RecyclerView feature
 * cards, and a tap on any card opens PremiumActivity from the supplied context.
 */
package promo.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FeaturesCardTemplateBinding
import com.torletor.basetools.ui.activity.PremiumActivity

class FeatureListAdapter(
    private val context: Context,
    private val titles: List<String>,
    private val imageIds: List<Int>,
) : RecyclerView.Adapter<FeatureListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(FeaturesCardTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The count comes from titles alone, so imageIds needs at least as many entries or binding
     * throws at the missing index.
     */
    override fun getItemCount(): Int {
        return titles.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // -1 marks a card with no picture; the else branch restores visibility because a recycled
        // holder may come from a card that hid it.
        if (imageIds[position] == -1) {
            holder.binding.featureImage.visibility = View.GONE
        } else {
            holder.binding.featureImage.visibility = View.VISIBLE
            holder.binding.featureImage.setImageResource(imageIds[position])
        }

        holder.binding.featureTitle.text = titles[position]

        holder.itemView.setOnClickListener {
            val intent = Intent(context, PremiumActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }


    class ViewHolder(val binding: FeaturesCardTemplateBinding) : RecyclerView.ViewHolder(binding.root)

}
