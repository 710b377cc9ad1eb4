/*
 * Lists a plan's feature strings as HTML labels and marks which features that plan includes
 * through the icon beside each one. Each holder keeps the icon its layout was inflated with.
 * onBindViewHolder either restores that icon, swaps in the not-included icon or hides the icon,
 * depending on the plan name and the row position.
 */
package app.adapters

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconLabelBinding
import app.feedback.DrawableIds

class FeatureAdapter(
    private val plan: String?,
    private val activity: Activity,
    private val features: List<String>,
) :
    RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val binding =
            IconLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val text = features[position]
        when (plan) {
            "Gold" -> {
                holder.binding.iconView.visibility = View.GONE
            }

            "basic" -> {
                // For "basic" only positions 0 to 2 count as included, and for "essential" below
                // only positions 0 to 9; any other plan name leaves the icon untouched.
                if (position > 2) {
                    holder.binding.iconView.setImageResource(DrawableIds.notIncludedIcon)
                } else {
                    holder.binding.iconView.setImageDrawable(holder.inflatedIcon)
                }
            }

            "essential" -> {
                if (position > 9) {
                    holder.binding.iconView.setImageResource(DrawableIds.notIncludedIcon)
                } else {
                    holder.binding.iconView.setImageDrawable(holder.inflatedIcon)
                }
            }
        }
        holder.binding.labelText.text = Html.fromHtml(text)
    }

    override fun getItemCount(): Int {
        return features.size
    }

    inner class FeatureViewHolder(val binding: IconLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured at creation, before any bind changes the image, so included rows on a recycled
         * holder get the original icon back.
         */
        val inflatedIcon = binding.iconView.drawable
    }
}
