/*
 * Mutable business profile fields, all nullable and defaulting to null; only size is an Int.
 */
package com.torletor.basetools.login

data class BusinessProfile(
    var name: String? = null,
    var webSite: String? = null,
    var size: Int? = null,
    var type: String? = null,
    var phone: String? = null
)
