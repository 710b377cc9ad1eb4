package adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evmetro.constant.AppFeature

/**
 * The app's tools as a grid of icon and title (the disclaimer screen shows what the app offers);
 * the same tools, in the same order, that the tool search lists.
 */
class ToolsAdapter : RecyclerView.Adapter<ToolsAdapter.ToolViewHolder>() {

    class ToolViewHolder(cell: LinearLayout) : RecyclerView.ViewHolder(cell) {
        val icon = ImageView(cell.context)
        val title = TextView(cell.context).apply { gravity = Gravity.CENTER }

        init {
            val size = (40 * cell.resources.displayMetrics.density).toInt()
            cell.addView(icon, LinearLayout.LayoutParams(size, size))
            cell.addView(title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val cell = LinearLayout(parent.context)
        cell.orientation = LinearLayout.VERTICAL
        cell.gravity = Gravity.CENTER_HORIZONTAL
        cell.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ToolViewHolder(cell)
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        holder.icon.setImageResource(AppFeature.toolsMaterialIcons[position])
        holder.title.setText(AppFeature.toolStringResource[position])
    }

    override fun getItemCount(): Int = AppFeature.toolStringResource.size
}
