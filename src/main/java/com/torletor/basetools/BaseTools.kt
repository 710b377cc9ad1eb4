package com.torletor.basetools

import app.feedback.AppContext
import com.freshchat.consumer.sdk.Freshchat

/** Entry points of the base tools that screens call without a context of their own. */
object BaseTools {

    /** Opens the support chat for the user the details form has just set. */
    @JvmStatic
    fun startFreshChat() {
        Freshchat.showConversations(AppContext.getContext())
    }
}
