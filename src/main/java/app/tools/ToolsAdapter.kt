/*
 * Shows a searchable list of tools in a RecyclerView and launches the tool a user taps. The
 * constructor keeps the passed list as the displayed list and copies it into allTools. filter
 * clears the displayed list, refills it from that copy and redraws everything. Tapping a row sends
 * an intent with the tool's action and shows a toast when that fails.
 */
package app.tools

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import analytics.Analytics
import analytics.AnalyticsEvent
import com.evmetro.WhatsApplication
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R

import model.ToolItem

import analytics.AnalyticsLogger
import app.util2.AppUtils.showToast

import java.util.Locale

class ToolsAdapter(private val context: Context, toolArrayList: ArrayList<ToolItem>) :
    RecyclerView.Adapter<ToolsAdapter.ToolViewHolder>() {

    /**
     * Full, unfiltered copy filled once in init; filter reads it and never changes it.
     */
    private val allTools: ArrayList<ToolItem> = ArrayList()
    /**
     * Holds the very list object the caller passed in, so filter also clears and refills the
     * caller's list.
     */
    private var toolList: ArrayList<ToolItem>

    class ToolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nightModeFlags =
            WhatsApplication.getInstance().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // The non-null assertions throw if the inflated row layout lacks these ids.
        var titleView: TextView = itemView.findViewById<TextView>(R.id.toolsTitle)!!
        var subtitleView: TextView = itemView.findViewById<TextView>(R.id.toolsSubTitle)!!
        var iconView: ImageView = itemView.findViewById<ImageView>(R.id.toolsIcon)!!

        // Colours follow the app-wide default night mode, not the current configuration: only
        // MODE_NIGHT_YES gives white, and any other mode, including follow-system, uses cardBg.
        init {
            if (AppCompatDelegate.MODE_NIGHT_YES == AppCompatDelegate.getDefaultNightMode()) {
                titleView.setTextColor(Color.WHITE)
                subtitleView.setTextColor(Color.WHITE)
                iconView.setColorFilter(
                    ContextCompat.getColor(
                        WhatsApplication.getInstance(), R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )

            } else {
                titleView.setTextColor(
                    ContextCompat.getColor(
                        WhatsApplication.getInstance(), R.color.cardBg
                    )
                )
                subtitleView.setTextColor(
                    ContextCompat.getColor(
                        WhatsApplication.getInstance(), R.color.cardBg
                    )
                )
                iconView.setColorFilter(
                    ContextCompat.getColor(
                        WhatsApplication.getInstance(), R.color.cardBg
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    private fun openTool(toolsAdapter: ToolsAdapter, tool: ToolItem, button: View) {
        var errorText: String = ""
        try {
            AnalyticsLogger.logEvent(context, "ToolOpenClicked", null)
            val intent = Intent()
            // NEW_TASK lets the start work from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Only the action is set, so the system resolves the target; ActivityNotFoundException
            // means nothing matches it.
            intent.action = tool.action
            toolsAdapter.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            errorText = "Unable to open"
            showToast(toolsAdapter.context, errorText)
        } catch (e: Exception) {
            errorText = "Something went wrong!"
            showToast(toolsAdapter.context, errorText)
        }
    }

    fun filter(filterQuery: String) {
        toolList.clear()
        if (TextUtils.isEmpty(filterQuery)) {
            toolList.addAll(allTools)
        } else {
            val toolCount: Int = allTools.size
            for (i in 0 until toolCount) {
                val tool = allTools[i]
                // Case-insensitive substring test on title, subtitle and tags; a null field never
                // matches. Query "chat" keeps a tool titled "Direct Chat".
                if (tool.title?.lowercase(Locale.getDefault())
                        ?.contains(filterQuery.lowercase(Locale.getDefault())) == true || tool.subtitle?.lowercase(Locale.getDefault())
                        ?.contains(filterQuery.lowercase(Locale.getDefault())) == true || tool.tags?.lowercase(Locale.getDefault())
                        ?.contains(filterQuery.lowercase(Locale.getDefault())) == true
                ) {
                    toolList.add(tool)
                }
            }

            // Misses are logged only for queries of five or more characters, so short partial
            // typing is not reported.
            if (filterQuery.length >= 5 && toolList.size == 0) {
                val bundle = Bundle()
                bundle.putString("search", filterQuery)
                Analytics.logEvent(eventName = AnalyticsEvent.SearchToolNotFound.name, bundle = bundle)
            }
        }
        notifyDataSetChanged()
    }

    init {
        // Runs after the property initialisers, so allTools already exists here.
        this.toolList = toolArrayList
        this.allTools.addAll(this.toolList)

    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        val tool = toolList[position]
        holder.iconView.setImageResource(tool.icon)
        holder.titleView.text = tool.title
        holder.subtitleView.text = tool.subtitle

        // Set on every bind so a recycled row opens the tool now bound to it.
        holder.itemView.setOnClickListener {
            openTool(this, tool, it)
        }

    }

    override fun getItemCount(): Int {
        return toolList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ToolViewHolder {
        return ToolViewHolder(
            LayoutInflater.from(context).inflate(R.layout.ssearch_tools_item, parent, false)
        )
    }

}
