/*
 * Wraps the list found under the JSON key promotion, which stays null when the key is absent.
 */
package com.evmetro.home.model

import com.google.gson.annotations.SerializedName

data class PromotionResponse(
    @SerializedName("promotion")
    val promotion: List<PromotionItem>? = null
)
