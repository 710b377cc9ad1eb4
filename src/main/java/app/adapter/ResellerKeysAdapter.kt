/*
 * Lists reseller keys, with a copy action, a details screen and a separate click listener on each
 * row. The rows come from resellerKeysList, which filterByActive clears and refills in place, so
 * the caller's list object changes along with it. The filter source is allKeys, a copy of
 * resellerKeysList1 taken once at construction. Tapping a row anywhere is routed to the badge
 * image, which opens the details screen.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPhotoBinding
import app.feedback.AppColors
import app.util2.AppUtils
import com.torletor.basetools.model.ResellerKeyDetails
import com.torletor.basetools.refer.ResellerKeyDetailsActivity
import com.torletor.basetools.refer.adapter.ResellerKeyClickListener

class ResellerKeysAdapter(
    val context: Context,
    private val resellerKeysList: ArrayList<ResellerKeyDetails>,
    private val resellerKeysList1: ArrayList<ResellerKeyDetails>?
) : RecyclerView.Adapter<ResellerKeysAdapter.ResellerKeyViewHolder>() {

    /**
     * Filled only in init. Later changes to resellerKeysList1 are not seen, and if it is null,
     * allKeys stays empty, so every filter empties the displayed list.
     */
    private var allKeys = ArrayList<ResellerKeyDetails>()

    init {
        allKeys.clear()
        resellerKeysList1?.let { allKeys.addAll(it) }
    }

    class ResellerKeyViewHolder(val binding: ItemPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = itemView.context

        init {
            // The color is set once per holder at creation: the light color in night mode, the
            // default color otherwise.
            applyTextColor(binding.keysTv)
        }

        fun applyTextColor(textView: TextView) {
            val colorRes = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> AppColors.textColorLight
                else -> AppColors.textColorDefault
            }
            textView.setTextColor(context.resources.getColor(colorRes))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResellerKeyViewHolder {
        // Inflates with the adapter's context rather than the parent's.
        val binding = ItemPhotoBinding.inflate(LayoutInflater.from(context), parent, false)
        return ResellerKeyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResellerKeyViewHolder, position: Int) {
        val keys = resellerKeysList[position]
        holder.binding.keysTv.text = keys.key

        holder.binding.secondaryImage.setOnClickListener { copyKey(keys, it) }
        // The listener receives this adapter and the bound key.
        holder.binding.primaryImage.setOnClickListener(ResellerKeyClickListener(this, keys))
        holder.binding.badgeImage.setOnClickListener { openDetails(keys, it) }
        // Clicking the whole row runs the badge image's click, so it opens the same details
        // screen.
        holder.itemView.setOnClickListener { forwardClick(holder, it) }
    }

    override fun getItemCount(): Int = resellerKeysList.size

    private fun copyKey(keys: ResellerKeyDetails, view: View) {
        AppUtils.copyToClipboard(context, keys.key)
        AppUtils.showToast(context, "copied key")
    }

    private fun openDetails(keys: ResellerKeyDetails, view: View) {
        // The key is passed as an extra, which needs a Parcelable or Serializable type.
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, and the
        // or on the next line keeps SINGLE_TOP set as well.
        val intent = Intent(context, ResellerKeyDetailsActivity::class.java).apply {
            putExtra("details", keys)
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
    private fun forwardClick(holder: ResellerKeyViewHolder, view: View) {
        holder.binding.badgeImage.performClick()
    }

    // 0 keeps keys with active == 0, up to 1 keeps active == 1, above 1 keeps all
    fun filterByActive(filter: Int) {
        resellerKeysList.clear()
        if (filter == 0) {
            allKeys.forEach { item ->
                if (item.active != null && item.active == 0) {
                    resellerKeysList.add(item)
                }
            }
            Log.d("TAG", "filter1: $resellerKeysList, copy: $allKeys ")
        } else if (filter <= 1) {
            allKeys.forEach { item ->
                if (item.active != null && item.active == 1) {
                    resellerKeysList.add(item)
                }
            }
            Log.d("TAG", "filter2: $resellerKeysList, copy: $allKeys")
        } else {
            resellerKeysList.addAll(allKeys)
            Log.d("TAG", "filter3: $resellerKeysList")
        }

        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
        notifyDataSetChanged()
        notifyDataSetChanged()
        Log.d("TAG", "filter: $resellerKeysList")
    }

    /**
     * Lists are compared by their elements, so two adapters with the same context and equal lists
     * are equal; allKeys is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResellerKeysAdapter) {
            return false
        }
        if (context != other.context) {
            return false
        }
        if (resellerKeysList != other.resellerKeysList) {
            return false
        }
        if (resellerKeysList1 != other.resellerKeysList1) {
            return false
        }
        return true
    }

    /**
     * Uses the same fields as equals, so equal adapters hash alike; a null resellerKeysList1 adds
     * 0.
     */
    override fun hashCode(): Int =
        (context.hashCode() * 31 + resellerKeysList.hashCode()) * 31 + (resellerKeysList1?.hashCode() ?: 0)

    override fun toString(): String =
        "ResellerKeysAdapter(context=$context, resellerKeysList=$resellerKeysList, resellerKeysList1=$resellerKeysList1)"

}
