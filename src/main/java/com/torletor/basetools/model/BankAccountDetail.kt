/*
 * Holds optional bank and UPI details, every field nullable with a null default.
 */
package com.torletor.basetools.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class BankAccountDetail(
    var upi: String? = null,
    var bankName: String? = null,
    var bankAccountNumber: String? = null,
    var bankIFSC: String? = null,
    var bankAccountHolderName: String? = null
)
