/*
 * Shows a home-screen list of tool cards, one card per ToolModel in tools, with each card's layout
 * and binding handled by a ToolViewAdapter chosen by the tool's type. The init block registers one
 * adapter per ToolKey value in a SparseArray. getItemViewType turns a position into that key, and
 * onCreateViewHolder and onBindViewHolder look up the same key, so every type that can appear in
 * tools needs a registered entry. setTools swaps the backing list, and setDirectChatText reaches
 * into the direct-chat adapter.
 */
package com.evmetro.home.adapter

import android.app.Activity
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evmetro.home.model.ToolKey
import com.evmetro.home.items.AdAdapter
import com.evmetro.home.items.AutomaticallySenderAdapter
import com.evmetro.home.items.BusinessToolsAdapter
import com.evmetro.home.viewholder.DemoVideoAdapter
import com.evmetro.home.viewholder.DirectChat
import com.evmetro.home.items.DiscoverChatAdapter
import com.evmetro.home.items.FunnyMessageAdapter
import com.evmetro.home.items.MostUsableToolsAdapter
import com.evmetro.home.items.ShareAdapter
import com.evmetro.home.items.StatusPreviewAdapter
import com.evmetro.home.items.StatusSaverAdapter
import com.evmetro.home.items.UnlockGrowthAdapter
import com.evmetro.model.ToolModel

class HomeToolsAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var tools = ArrayList<ToolModel>()
    /**
     * Maps a ToolKey value to the adapter that creates and binds views for that type; the
     * RecyclerView view type is that same value.
     */
    private val viewHolderFactories = SparseArray<ToolViewAdapter>()

    init {
        viewHolderFactories.append(ToolKey.bulk_sender.value,
            AutomaticallySenderAdapter(activity))
        viewHolderFactories.append(ToolKey.chat_analysis.value, DiscoverChatAdapter(activity))
        viewHolderFactories.append(ToolKey.direct_chat.value, DirectChat(activity))
        viewHolderFactories.append(ToolKey.status.value, StatusPreviewAdapter(activity))
        viewHolderFactories.append(ToolKey.funny_chat.value, FunnyMessageAdapter(activity))
        viewHolderFactories.append(ToolKey.most_used_tool.value, MostUsableToolsAdapter(activity))
        viewHolderFactories.append(ToolKey.share_app.value, ShareAdapter(activity))
        viewHolderFactories.append(ToolKey.learn_demo_video.value, DemoVideoAdapter(activity))
        // Receives the list object held in tools at construction; setTools later points tools at a
        // new list and does not pass it on here.
        viewHolderFactories.append(ToolKey.bottom_cta.value, UnlockGrowthAdapter(activity, tools))
        viewHolderFactories.append(ToolKey.caption_quick_reply.value, BusinessToolsAdapter(activity))
        viewHolderFactories.append(ToolKey.status_media.value, StatusSaverAdapter(activity))
        viewHolderFactories.append(ToolKey.medium_native_ad.value, AdAdapter(activity))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // i is the view type from getItemViewType, so the lookup uses the same key registered in
        // init.
        return viewHolderFactories[i].createViewHolder(viewGroup)
    }

    fun F(holder: RecyclerView.ViewHolder) {
        // Only references the singleton, which makes sure it is initialized
        ClearImagesFunction
    }

    fun setTools(tools: ArrayList<ToolModel>) {
        this.tools = tools
    }

    /**
     * Passes text to the registered DirectChat adapter's refreshCountryCode; any exception from
     * the lookup, cast or call is caught and ignored.
     */
    fun setDirectChatText(text: String) {
        try {
            (viewHolderFactories[ToolKey.direct_chat.value] as DirectChat).refreshCountryCode(text)
        } catch (e: Exception) {
        }
    }

    fun removeTool(tool: ToolModel) {
        // i counts every item, matched or not, so with types [A, B, A] and a tool of type A, t is
        // called with 0 and then with 2.
        var i = 0
        for (item in tools) {
            if (item.type == tool.type) {
                t(i)
            }
            i++
        }
    }

    override fun getItemCount(): Int {
        return tools.size
    }

    override fun getItemViewType(i: Int): Int {
        // Positions past the end map to ToolKey.no_type.
        return (if (i < tools.size) tools[i].type else ToolKey.no_type).value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        viewHolderFactories[getItemViewType(i)].bindViewHolder(holder, tools, i)
    }
}
