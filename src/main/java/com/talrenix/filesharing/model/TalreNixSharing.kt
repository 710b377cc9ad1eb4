/*
 * Describes one share: owner user id, creation time, and nullable lists of image, PDF, audio and
 * video entries. It is Serializable so it can travel as an intent extra.
 */
package com.talrenix.filesharing.model

import com.google.firebase.database.IgnoreExtraProperties
import java.io.Serializable

@IgnoreExtraProperties
data class TalreNixSharing (
    val user_id:String? = null,
    val timestamp:Long = System.currentTimeMillis(),
    val image:ArrayList<String>? = null,
    val pdf:ArrayList<String>? = null,
    val audio:ArrayList<String>? = null,
    val video:ArrayList<String>? = null
):Serializable
