package com.zenteto.db

/** One direct chat the user opened, a row of DIRECT_CHAT_TABLE. */
data class DirectChat(
    var directChatId: Long? = null,
    var contactIdForDC: Long? = null,
    var phoneNumber: String? = null,
    var countryCode: String? = null,
    var packageName: String? = null,
    var timestamp: Long? = null,
    var signature: String? = null,
    var message: String? = null
) {
    /** Contact name shown in reminders; not a column. */
    var name: String? = null
}
