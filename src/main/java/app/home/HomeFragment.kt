package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.AppContext
import app.auth.AuthRepository
import app.home.tools.AdBannerAdapter
import app.home.tools.ChatToolsAdapter
import app.home.tools.DesktopBannerAdapter
import app.home.tools.DeviceAdapter
import app.home.tools.DirectChatToolAdapter
import app.home.tools.OffersAdapter
import app.home.tools.OfficialApiAdapter
import app.home.tools.ReferAndEarnAdapter
import app.home.tools.SocialLinksAdapter
import app.home.tools.SpecialCardAdapter
import app.home.tools.StatusHomeAdapter
import app.home.tools.ToolsAdapter
import app.home.tools.MoreToolsAdapter
import app.home.tools.UpgradeBannerAdapter
import com.google.firebase.firestore.FirebaseFirestore
import model.ToolItem
import promo.ui.ItemDelegate

/**
 * The Home tab: the home cards of app.home.tools in one list, one row per card. Each card is an
 * ItemDelegate that makes and binds its own row; this list only hands each row to its card.
 */
class HomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        val cards = ArrayList<ItemDelegate>()
        // The device-list card stands first while the plan is bound to other devices.
        if (AuthRepository.isDeviceMismatch) cards.add(DeviceAdapter(activity))
        cards.add(StatusHomeAdapter(activity))
        cards.add(DirectChatToolAdapter(activity))
        cards.add(ChatToolsAdapter(activity))
        cards.add(ToolsAdapter(activity))
        cards.add(SpecialCardAdapter(activity))
        cards.add(MoreToolsAdapter(activity))
        // Ads and the upgrade banner are for users without a running plan.
        if (!AppContext.isUserPaid()) {
            cards.add(UpgradeBannerAdapter(activity))
            cards.add(AdBannerAdapter(activity))
        }
        cards.add(OfficialApiAdapter(activity))
        cards.add(DesktopBannerAdapter(activity))
        cards.add(ReferAndEarnAdapter(activity))
        cards.add(OffersAdapter(activity))
        cards.add(SocialLinksAdapter(activity))

        val items = cards.map { ToolItem() }
        val adapter = CardListAdapter(cards, items)
        // The offers card binds the "config/offers" document, handed to it under "data" once read.
        FirebaseFirestore.getInstance().collection("config").document("offers").get().addOnCompleteListener { task ->
            val offers = if (task.isSuccessful) task.result?.data else null
            val index = cards.indexOfFirst { it is OffersAdapter }
            if (offers != null && index >= 0) {
                items[index].bundle = Bundle().apply { putSerializable("data", HashMap(offers)) }
                adapter.notifyItemChanged(index)
            }
        }

        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        return list
    }

    /**
     * One view type per card: the row at a position is made and bound by the card at that position.
     */
    private class CardListAdapter(
        private val cards: List<ItemDelegate>,
        private val items: List<ToolItem>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            cards[viewType].createViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            cards[position].bindViewHolder(holder, items, position)

        override fun getItemCount(): Int = cards.size
    }

    companion object {
        private const val ARG_TYPE = "type"

        /** Set by the direct-chat card once the user has sent a number from it. */
        private var directChatUsed: Boolean = false

        @JvmStatic
        fun setDirectChatUsed(used: Boolean) {
            directChatUsed = used
        }

        /**
         * type is "all", "home" or "explore", the list the home screen asked for.
         */
        @JvmStatic
        fun newInstance(type: String): HomeFragment {
            val fragment = HomeFragment()
            fragment.arguments = Bundle().apply { putString(ARG_TYPE, type) }
            return fragment
        }
    }
}
