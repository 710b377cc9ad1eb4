package app.prinenor

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.evmetro.WhatsApplication
import com.evmetro.ui.activity.FloatingMessage
import com.evmetro.undelete.WhatsAppNotificationListener
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R

import app.feedback.BaseFragment

class NotificationAccessFragment : BaseFragment() {

    companion object {
        fun newInstance(): NotificationAccessFragment {
            val args = Bundle()
            val fragment = NotificationAccessFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachActivity(activity as Activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_recover_chat_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textView = view.findViewById<CardView>(R.id.enableNotificationCardView)
        // Order matters: the settings screen is launched for a result first. FloatingMessage is
        // then started above it.
        textView?.setOnClickListener {
            startNotificationService()
            openNotificationSettings()
            startActivity(Intent(hostActivity, FloatingMessage::class.java))
        }
    }

    //Check if notification access is enabled or not
    private fun isNotificationListenerEnabled(): Boolean {
        return try {
            val componentName = ComponentName(hostActivity, WhatsAppNotificationListener::class.java)
            // The setting is a colon-separated list of flattened component names. A substring
            // match on "package/class" is enough. When the setting is null, contains throws, and
            // the catch reports false.
            val enabledListeners = Settings.Secure.getString(hostActivity.contentResolver, "enabled_notification_listeners")
            enabledListeners.contains(componentName.flattenToString())
        } catch (e: Exception) {
            false
        }
    }

    /**
     * requestCode is not checked. Any returning result triggers a reload, but only if access has
     * now been granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isNotificationListenerEnabled()) {
            try {
                // A null eventRelay makes this a no-op, and errors from publish are swallowed.
                WhatsApplication.eventRelay?.publish("Reload_Fragment")
            } catch (e: Exception) {
            }
        }
    }

    private fun openNotificationSettings() {
        val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
        // The result returns with request code 123 to onActivityResult.
        startActivityForResult(intent, 123)
    }

    private fun startNotificationService() {
        val serviceIntent = Intent(hostActivity, WhatsAppNotificationListener::class.java)
        hostActivity.startService(serviceIntent)
    }
}
