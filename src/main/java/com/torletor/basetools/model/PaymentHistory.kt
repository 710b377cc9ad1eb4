/*
 * Six nullable strings and two nullable Longs, all null by default, so a no-argument instance can
 * be built.
 */
package com.torletor.basetools.model

data class PaymentHistory(
    var tId: String? = null,
    var uId: String? = null,
    var wA: Long? = null,
    var date: Long? = null,
    var ps: String? = null,
    var pT: String? = null,
    var pD: String? = null,
    var ctry: String? = null
)
