package com.zenteto.campaign2

import com.zenteto.db.DirectChat
import g.c.p.c

/**
 * Passes the loaded [DirectChat]s to the view held by [CampaignPresenter].
 */
internal class ChatListConsumer<T>(private val presenter: CampaignPresenter) : c<List<DirectChat>> {
    /**
     * When the presenter currently holds no view, the chats are dropped.
     */
    override fun b(chats: List<DirectChat>?) {
        presenter.campaignViewOf?.onContactsSelected(chats as ArrayList<DirectChat>)
    }
}
