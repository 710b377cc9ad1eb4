/*
 * Immutable purchase status record where every field, even times and quantity, is a required
 * string.
 */
package com.torletor.basetools.model

import androidx.annotation.Keep

@Keep
data class PurchaseProductResponse(
    val acknowledgementState: String,
    val consumptionState: String,
    val developerPayload: String,
    val kind: String,
    val obfuscatedExternalAccountId: String,
    val obfuscatedExternalProfileId: String,
    val orderId: String,
    val productId: String,
    val purchaseState: String,
    val purchaseTimeMillis: String,
    val purchaseToken: String,
    val purchaseType: String,
    val quantity: String,
    val regionCode: String
)
