/*
 * Shows feature cards built from three parallel lists, where the title, description and image at
 * the same index make one card. Each card's footer reads Unlocked or Locked, following
 * AppContext.isPremium(). For non-premium users the last card hides its content and shows the
 * right icon instead.
 */
package app.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintCardBinding
import app.feedback.AppContext
import app.feedback.DrawableIds
import app.feedback.IdRes

class FeatureListAdapter(
    private var titles: List<String>,
    private var descriptions: List<String>,
    private var images: List<Int>
) : RecyclerView.Adapter<FeatureListAdapter.FeatureListViewHolder>() {

    class FeatureListViewHolder(val binding: ConstraintCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Views are looked up once per holder, and the !! makes creation fail at once if the card
         * layout lacks one of these ids.
         */
        val titleView: TextView = itemView.findViewById<TextView>(IdRes.featureTitle)!!
        val descriptionView: TextView = itemView.findViewById<TextView>(IdRes.featureDescription)!!
        val iconView: ImageView = itemView.findViewById<ImageView>(IdRes.featureImage)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureListViewHolder {
        val binding = ConstraintCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FeatureListViewHolder(binding)
    }


    /**
     * Every branch below sets both the footer and the content/right-icon visibility pair, so a
     * recycled card never keeps the state of its previous position.
     */
    override fun onBindViewHolder(holder: FeatureListViewHolder, position: Int) {
        holder.titleView.text = titles[position]
        holder.descriptionView.text = descriptions[position]
        holder.iconView.setImageResource(images[position])
        holder.binding.footerLayout.visibility = View.VISIBLE
        if (AppContext.isPremium()) {
            holder.binding.footerText.text = "Unlocked"
            holder.binding.leftIcon.setImageResource(DrawableIds.unlockedIcon)
            holder.binding.footerText.setTextColor(Color.parseColor("#21CD5B"))
        } else {
            holder.binding.footerText.text = "Locked"
            holder.binding.leftIcon.setImageResource(DrawableIds.lockedIcon)
            holder.binding.footerText.setTextColor(Color.parseColor("#999999"))
        }

        if (!AppContext.isPremium()) {
            // With five titles, only position 4 takes this branch.
            if (position == itemCount - 1) {
                holder.binding.contentLayout.visibility = View.GONE
                holder.binding.rightIcon.visibility = View.VISIBLE
            } else {
                holder.binding.contentLayout.visibility = View.VISIBLE
                holder.binding.rightIcon.visibility = View.GONE
            }

        } else {
            holder.binding.contentLayout.visibility = View.VISIBLE
            holder.binding.rightIcon.visibility = View.GONE
        }
    }

    /**
     * The count comes from titles alone, so descriptions and images must hold at least as many
     * entries, or binding a later row throws an IndexOutOfBoundsException.
     */
    override fun getItemCount(): Int = titles.size
}
