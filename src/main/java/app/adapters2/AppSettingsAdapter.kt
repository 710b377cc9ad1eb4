/*
 * Renders a list of AppSetting entries as rows with an icon, a title and a subtitle.
 * onCreateViewHolder inflates ItemIconTextBinding, and the holder keeps its three views.
 * onBindViewHolder copies the entry at each position into those views and gives the whole row the
 * entry's own click listener. getItemCount reads the size of the list passed in, so the row count
 * follows that list.
 */
package app.adapters2

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.models.AppSetting
import app.ui.binding2.ItemIconTextBinding

class AppSettingsAdapter(private val context: Context, private val appSettings: ArrayList<AppSetting>) :
    RecyclerView.Adapter<AppSettingsAdapter.AppSettingsViewHolder>() {

    override fun getItemCount(): Int {
        return appSettings.size
    }

    /**
     * Returns the base adapter's result, which is 0 for every position, so all rows share one view
     * type and one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: AppSettingsViewHolder, position: Int) {
        // Resource ids are positive, so 0 or less means no icon and the image is cleared.
        if (appSettings[position].icon > 0) {
            holder.imageView.setImageResource(appSettings[position].icon)
        } else {
            holder.imageView.setImageDrawable(null)
        }
        holder.titleView.text = appSettings[position].title
        holder.subTitleView.text = appSettings[position].subtitle
        // TextUtils.isEmpty treats null and empty text alike, so a missing subtitle is collapsed
        // with GONE and takes no space instead of leaving a blank line.
        holder.subTitleView.visibility = if(TextUtils.isEmpty(appSettings[position].subtitle)) View.GONE else View.VISIBLE
        // Set on every bind so a recycled row never keeps the click action of the entry it showed
        // before.
        holder.itemView.setOnClickListener(appSettings[position].onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppSettingsViewHolder {
        val binding = ItemIconTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AppSettingsViewHolder(binding)
    }

    /**
     * Looks up the binding's views once per holder, so each bind only assigns values.
     */
    inner class AppSettingsViewHolder(binding: ItemIconTextBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView = binding.titleTextView
        val subTitleView = binding.subTitleTextView
        val imageView = binding.imageView
    }
}
