/*
 * Holds one user record read from JSON by Gson; each field matches its snake_case key and stays
 * null when that key is missing.
 */
package com.evmetro.model.insta

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("full_name") val fullName: String?=null,
    @SerializedName("id") val id: String?=null,
    @SerializedName("is_verified") val isVerified: Boolean?=null,
    @SerializedName("profile_pic_url") val profilePicUrl: String?=null,
    @SerializedName("username") val username: String?=null
)
