package promo.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthRepository
import app.util2.AppUtils
import app.util2.PreferenceUtils
import com.evmetro.ui.activity.DesktopActivity

/**
 * The bulk-sending card's row of options. The card passes the labels in this order: Watch Demo,
 * Book Demo, Desktop Version, Official WhatsApp Business Api; a tap on one opens, in turn, the
 * bulk demo video, a WhatsApp chat with support, the desktop-app screen, and the official API page.
 */
class OptionsAdapter(
    private val activity: Activity,
    private val options: ArrayList<String>
) : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {

    class OptionViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val label = TextView(parent.context)
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        label.setPadding(padding, padding, padding, padding)
        return OptionViewHolder(label)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.label.text = options[position]
        holder.label.setOnClickListener { open(position) }
    }

    override fun getItemCount(): Int = options.size

    private fun open(position: Int) {
        try {
            when (position) {
                0 -> AppUtils.openExternalLink(
                    activity,
                    PreferenceUtils.getString(activity, PreferenceUtils.AppPrefKey.bulk_demo_english_url.toString(), "")
                )
                1 -> AppUtils.openWhatsAppChatLink(activity, "+15550100000", "Hi, I would like to book a demo of bulk sending", false)
                2 -> activity.startActivity(Intent(activity, DesktopActivity::class.java))
                3 -> AuthRepository.wabaNumber?.let { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
        } catch (_: ActivityNotFoundException) {
        }
    }
}
