/*
 * Plain data holder whose fields all default to null; only campContactId cannot be reassigned
 * after construction.
 */
package com.zenteto.db.campaign

data class CampContact(

    val campContactId: Long? = null,

    var campToCampContactId: Long? = null,

    var contactIdForCamp: Long? = null,

    var state: ContactState? = null,
    var sendTo: String? = null,
    var senderName: String? = null,

    )
