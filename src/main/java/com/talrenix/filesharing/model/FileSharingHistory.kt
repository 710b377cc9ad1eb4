/*
 * Records one past share: its sharing id, its creation time and its file summary text.
 */
package com.talrenix.filesharing.model

import com.google.firebase.database.IgnoreExtraProperties
import java.io.Serializable

@IgnoreExtraProperties
data class FileSharingHistory (
    val sharing_id:String? = null,
    val timestamp:Long = System.currentTimeMillis(),
    val file_info: String? = null
):Serializable
