/*
 * Shows a single card that opens WhatsApp, but only after WhatsAppAccessibilityService is enabled.
 * Each view holder writes its item context into the adapter's context field, and the click handler
 * later uses that field to start the launch intent. When the service is off, a click asks
 * AccessibilityHelper to request it, passing an AccessibilityCallback that shows a toast from
 * onServiceDisabled.
 */
package app.home.tools

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.campaign.WhatsAppUtils
import com.zenteto.AccessibilityHelper
import com.zenteto.WhatsAppAccessibilityService
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import model.ToolItem
import promo.ui.ItemDelegate

class SpecialCardAdapter(private val activity: Activity) : ItemDelegate {

    /**
     * Set by SpecialViewHolder's init, so a holder must exist before any click. Each newly created
     * holder overwrites it.
     */
    lateinit var context : Context
    private var appLaunched: Boolean = false

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.special_parson, viewGroup, false)
        return view.let { SpecialViewHolder(it) }
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, items: List<ToolItem>, position: Int) {
        val viewHolder = holder as SpecialViewHolder
        viewHolder.itemView.setOnClickListener {
            val accessibilityHelper = AccessibilityHelper()
            // The service check runs on every click, so enabling the service later makes the next
            // click launch WhatsApp.
            if (!accessibilityHelper.isServiceEnabled(activity, WhatsAppAccessibilityService::class.java)) {
                accessibilityHelper.requestAccessibility(activity, AccessibilityCallback())
            } else {
                val packageManager: PackageManager = activity.packageManager
                // Marks the launch on the service before WhatsApp is started; what the service
                // does with that flag is decided inside the service.
                WhatsAppAccessibilityService.setAppLaunched(true)
                // Returns null when the package is not installed or has no launcher activity,
                // which leads to the "App not installed" toast.
                val whatsappIntent = packageManager.getLaunchIntentForPackage("com.whatsapp")

                try {
                    if (whatsappIntent != null) {
                        appLaunched = true
                        context.startActivity(whatsappIntent)
                    } else {
                        WhatsAppUtils.showToast(activity, "App not installed")
                    }
                } catch (e: ActivityNotFoundException) {
                    WhatsAppUtils.showToast(activity, "App not installed")
                }
            }
        }

    }

    inner class SpecialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            context =  itemView.context
        }
    }

    inner class AccessibilityCallback : AccessibilityHelper.AccessibilityListener {
        override fun onServiceDisabled() {
            WhatsAppUtils.showToast(activity, "Automatic Reading will not work!")
        }
    }
}
