/*
 * Supplies a device-list card row that opens a dialog when tapped. The view holder dims the
 * message text and attaches the click listener in init. bindViewHolder is empty, so each holder is
 * configured once when it is created, and the tool list and position are never read.
 */
package app.home.tools

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DeviceListFullBinding
import app.util2.DialogHelper
import model.ToolItem
import promo.ui.ItemDelegate

class DeviceAdapter(mActivity: Activity) : ItemDelegate {
    private val activity = mActivity

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return DeviceViewHolder(
            DeviceListFullBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false
            )
        )
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, tools: List<ToolItem>, position: Int) {
    }

    inner class DeviceViewHolder(binding: DeviceListFullBinding) : RecyclerView.ViewHolder(binding.root) {
        private var binding: DeviceListFullBinding
        private var deviceListFull: CardView
        private var deviceMsg: TextView

        init {
            this.binding = binding
            deviceListFull = binding.deviceListFull
            deviceMsg = binding.deviceMsg
            // 0.8 opacity dims the message text against the card.
            deviceMsg.alpha = 0.8f
            // DialogHelper receives the adapter's activity, not the row's context.
            deviceListFull.setOnClickListener { view: View? ->
                DialogHelper.showDialog(activity)
            }
        }
    }
}
