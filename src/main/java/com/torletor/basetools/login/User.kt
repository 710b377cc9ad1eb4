/*
 * Holds one user record for Firebase data mapping. Every property is nullable and defaults to
 * null, so Kotlin generates a no-argument constructor. The mapper can then fill in only the fields
 * present in the stored data. Nested profile and account details are mapped as their own classes.
 */
package com.torletor.basetools.login

import com.google.firebase.database.IgnoreExtraProperties

/**
 * Stored keys with no matching property are ignored when a snapshot is converted to this class.
 */
@IgnoreExtraProperties
data class User(
    var user_id: String? = null,
    var name: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var create_date: Long? = null,
    var last_login: Long? = null,
    var fcm: String? = null,
    var bsc: Int? = null,
    var wwc: Int? = null,
    var epf: Boolean? = null,
    var c_co: String? = null,
    var pic: String? = null,
    var ref: String? = null,
    var acc_type: String? = null,
    var b_profile: BusinessProfile? = null,
    var plan: String? = null,
    var device: List<String>? = null,
    var pay_m: String? = null,
    var plan_end_time: Long? = null,
    var desktopEndTime: Long? = null,
    var ws_key: String? = null,
    var wan: String? = null,
    var wabn: String? = null,
    var share_code: String? = null,
    var referred_by: String? = null,
    var wallet_balance: Int? = null,
    var total_earning: Int? = null,
    var total_credited: Int? = null,
    var ac_details: AccountDetails? = null,
    var desktop_valid: String? = null,
    var paymentCancel:Int?=null,
    var shareLink:String?=null,
    var loginWith: String? = null
)
