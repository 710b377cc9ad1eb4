/*
 * Shows a list of apps in a RecyclerView, each row with the app's name, size and icon, and opens
 * the system uninstall screen for that app's package when the row or its delete icon is tapped.
 * onCreateViewHolder inflates a row and attaches both click listeners once, while onBindViewHolder
 * only fills in the text and icon for a position. Before the uninstall screen starts, the package
 * name is reported to AnalyticsReport. The callback set through setOnUninstallClicked runs only
 * when some activity can handle the uninstall intent.
 */
package com.evmetro.bycottchinaapps

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.evmetro.R
import com.evmetro.analytics.AnalyticsReport

/**
 *
 * This is an adapter class for the recycler view in the app uninstall screen
 *
 */
class AppUninstallAdapter(private val chineseAppList: List<AppInfo?>) :
    RecyclerView.Adapter<AppUninstallAdapter.AppItemViewHolder>() {

    /**
     * Stays null until setOnUninstallClicked is called, so no callback runs before then.
     */
    private var onUninstallClicked: (() -> Unit)? = null

    inner class AppItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Listeners are attached once per holder rather than on each bind, so the clicked app is
         * looked up through adapterPosition when the click happens instead of being captured at
         * bind time.
         */
        init {
            itemView.setOnClickListener {
                uninstallApp()
            }
            itemView.findViewById<AppCompatImageView>(R.id.delete)!!.setOnClickListener {
                uninstallApp()
            }
        }

        /**
         * This method opens the system uninstall screen, which asks the user if he is ok with the
         * uninstallation
         */
        private fun uninstallApp() {
            // On SDK 14 and above ACTION_UNINSTALL_PACKAGE is used, and older versions use
            // ACTION_DELETE.
            val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Intent(Intent.ACTION_UNINSTALL_PACKAGE)
            } else {
                Intent(Intent.ACTION_DELETE)
            }
            AnalyticsReport.addEvent(itemView.context, chineseAppList[adapterPosition]?.packageName, null)
            // This flag lets startActivity be called from the view's context, which need not be an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Builds a URI of the form "package:<packageName>", which names the app the uninstall
            // screen should target.
            intent.data = Uri.fromParts("package", chineseAppList[adapterPosition]?.packageName, null)
            // If no activity resolves the intent, nothing is started and the callback is skipped.
            if (intent.resolveActivity(itemView.context.packageManager) != null) {
                itemView.context.startActivity(intent)
                onUninstallClicked?.invoke()
            }
        }
    }

    override fun getItemCount(): Int {
        return chineseAppList.size
    }

    override fun onBindViewHolder(holder: AppItemViewHolder, position: Int) {
        val appInfo = chineseAppList[position]

        holder.itemView.findViewById<TextView>(R.id.appNameTextView)!!.text = appInfo?.appName
        holder.itemView.findViewById<TextView>(R.id.appSizeTextView)!!.text = appInfo?.size
        holder.itemView.findViewById<AppCompatImageView>(R.id.appIcon)!!.setImageDrawable(appInfo?.icon)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_item_view, parent, false)
        return AppItemViewHolder(view)
    }

    /**
     * This method will set a callback for when the uninstall screen of an app is opened
     */
    fun setOnUninstallClicked(onUinstall: () -> Unit) {
        onUninstallClicked = onUinstall
    }
}
