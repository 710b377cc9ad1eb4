/*
 * Shows a searchable tool list. The constructor copies the given list into allTools. filter clears
 * and refills toolArrayList, which is the same ArrayList object the caller passed in, and redraws
 * all rows. Binding and the item count read only that shown list.
 */
package com.evmetro.toolsearch

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evmetro.R
import model.ToolItem
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.analytics.AnalyticsLogger
import java.util.Locale

class ToolSearchAdapter(val context: Context, private var toolArrayList: ArrayList<ToolItem>) : RecyclerView.Adapter<ToolViewHolder>() {

    /**
     * The full set is taken once at construction and filter never changes it, so each query starts
     * from every tool.
     */
    private val allTools = ArrayList<ToolItem>()

    init {
        allTools.addAll(toolArrayList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.ssearch_tools_item, parent, false)
        return ToolViewHolder(view)
    }

    override fun getItemCount(): Int {
        return toolArrayList.size
    }

    fun filter(s: String) {
        toolArrayList.clear()
        if (TextUtils.isEmpty(s)) {
            toolArrayList.addAll(allTools)
        } else {
            for (tool in allTools) {
                val title = tool.title
                val subtitle = tool.subtitle
                val keywords = tool.keywords
                // Case-insensitive substring test in the default locale on any of the three
                // fields, where a null field fails its part. For example, "crop" matches the title
                // "Crop Image".
                if ((title != null && title.lowercase(Locale.getDefault())
                        .contains(s.lowercase(Locale.getDefault()))) || (subtitle != null && subtitle.lowercase(Locale.getDefault())
                        .contains(s.lowercase(Locale.getDefault())))
                    || (keywords != null && keywords.lowercase(Locale.getDefault())
                        .contains(s.lowercase(Locale.getDefault())))
                ) {
                    toolArrayList.add(tool)
                }
            }
            // Only a query of 5 or more characters that matches nothing is logged, so short input
            // like "vid" never is.
            if (s.length >= 5 && toolArrayList.size == 0) {
                val collectParams = Bundle()
                collectParams.putString("search", s)
                AnalyticsLogger.logEvent(AnalyticsEvent.SearchToolNotFound.name, collectParams)
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        val tool = toolArrayList[position]
        holder.iconView.setImageResource(tool.iconRes)
        holder.titleView.text = tool.title
        holder.subtitleView.text = tool.subtitle

        // The listener is made on each bind, so a recycled row acts on the tool now at its
        // position.
        holder.itemView.setOnClickListener(ToolClickListener(this, tool))
    }
}
