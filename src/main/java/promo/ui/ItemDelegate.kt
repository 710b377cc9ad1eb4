package promo.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.ToolItem

/**
 * One kind of row of the home card list: it makes the row's view holder and binds the tool at a
 * position into it.
 */
interface ItemDelegate {
    fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder

    fun bindViewHolder(holder: RecyclerView.ViewHolder, items: List<ToolItem>, position: Int)
}
