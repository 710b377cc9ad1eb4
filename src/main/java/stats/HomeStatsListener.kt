package stats

import com.zenteto.db.DirectChat

/**
 * The bulk-sender tab's totals, as ManageContactRepository reports them: messages (saved replies
 * plus the built-in ones), bulk sends, contacts, and the sent-history count.
 */
interface HomeStatsListener {
    fun onChatsLoaded(list: ArrayList<DirectChat>) {}
    fun updateTotalMessages(size: Int)
    fun updateBulkSendCount(size: Int)
    fun updateTotalContacts(size: Int)
    fun onCountChanged(count: Int)
}
