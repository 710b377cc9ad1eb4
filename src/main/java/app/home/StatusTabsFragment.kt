package app.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.status2.AppStatusFragment
import app.status2.StatusFragment
import app.ui.binding2.ChatFragmentBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R

/**
 * Status tab of the home screen: WhatsApp statuses (StatusFragment) and the statuses made in the
 * app (AppStatusFragment), one page each. selectedTab picks the page shown first.
 */
class StatusTabsFragment : Fragment() {

    var listener: TabFragmentListener? = null
    private var selectedTab = 0
    lateinit var binding: ChatFragmentBinding

    companion object {
        private const val SELECTED_TAB = "selected_tab"

        @JvmStatic
        fun newInstance(listener: TabFragmentListener?, selectedTab: Int): StatusTabsFragment {
            val fragment = StatusTabsFragment()
            fragment.listener = listener
            fragment.arguments = Bundle().apply { putInt(SELECTED_TAB, selectedTab) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedTab = arguments?.getInt(SELECTED_TAB, 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChatFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = arrayOf(getString(R.string.status), getString(R.string.wt_status_saved))
        binding.chatPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size
            override fun createFragment(position: Int): Fragment =
                if (position == 0) StatusFragment.newInstance() else AppStatusFragment.newInstance()
        }
        // Both pages read storage; neither is recreated while the other is shown.
        binding.chatPager.offscreenPageLimit = 1
        TabLayoutMediator(binding.chatTab, binding.chatPager) { tab, position -> tab.text = titles[position] }.attach()
        binding.chatPager.setCurrentItem(selectedTab.coerceIn(0, titles.size - 1), false)
    }

    /**
     * The home screen hands its results to this tab; the page shown started them (the status
     * folder picker, the full-screen viewer), so only that page gets them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        childFragmentManager.findFragmentByTag("f" + binding.chatPager.currentItem)?.onActivityResult(requestCode, resultCode, data)
    }
}
