package com.torletor.basetools.model

/**
 * A reseller application, stored as reseller/{uid}. approve holds the review state text
 * ("Activation Pending" when submitted).
 */
data class ResellerApply(
    var name: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var age: String? = null,
    var address: String? = null,
    var occupation: String? = null,
    var experience: String? = null,
    var approve: String? = null
)
