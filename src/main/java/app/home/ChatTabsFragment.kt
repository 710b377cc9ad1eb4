package app.home

import android.content.ComponentName
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.prinenor.DeletedMessagesFragment
import app.prinenor.NotificationAccessFragment
import app.ui.binding2.ChatFragmentBinding
import com.evmetro.WhatsApplication
import com.evmetro.undelete.WhatsAppNotificationListener
import com.google.android.material.tabs.TabLayoutMediator
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import com.zenteto.DirectChatFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Chat tab of the home screen: direct chat, and the recovered deleted messages. The second page
 * asks for notification access (NotificationAccessFragment) until the listener is enabled, then
 * lists the messages (DeletedMessagesFragment). NotificationAccessFragment posts "Reload_Fragment"
 * on the bus when access comes back granted.
 */
class ChatTabsFragment : Fragment() {

    var listener: TabFragmentListener? = null
    lateinit var binding: ChatFragmentBinding
    private var busEvents: Disposable? = null
    private var accessGranted = false

    companion object {
        @JvmStatic
        fun newInstance(listener: TabFragmentListener?): ChatTabsFragment {
            val fragment = ChatTabsFragment()
            fragment.listener = listener
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChatFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = arrayOf(getString(R.string.direct_chat), getString(R.string.recover_deleted_message))
        accessGranted = isNotificationListenerEnabled()
        val pages = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size
            // The second page changes id when access is granted, so the pager replaces it.
            override fun getItemId(position: Int) = if (position == 1 && accessGranted) 2L else position.toLong()
            override fun containsItem(itemId: Long) = itemId == 0L || itemId == (if (accessGranted) 2L else 1L)
            override fun createFragment(position: Int): Fragment = when {
                position == 0 -> DirectChatFragment.create()
                accessGranted -> DeletedMessagesFragment.newInstance()
                else -> NotificationAccessFragment.newInstance()
            }
        }
        binding.chatPager.adapter = pages
        TabLayoutMediator(binding.chatTab, binding.chatPager) { tab, position -> tab.text = titles[position] }.attach()
        busEvents = WhatsApplication.getBus().toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                if (event == "Reload_Fragment") {
                    accessGranted = isNotificationListenerEnabled()
                    pages.notifyDataSetChanged()
                }
            }, {})
    }

    override fun onDestroyView() {
        busEvents?.dispose()
        super.onDestroyView()
    }

    /** Same test as NotificationAccessFragment: the listener is in the secure setting's list. */
    private fun isNotificationListenerEnabled(): Boolean {
        val context = context ?: return false
        val component = ComponentName(context, WhatsAppNotificationListener::class.java)
        val enabled = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        return enabled?.contains(component.flattenToString()) == true
    }
}
