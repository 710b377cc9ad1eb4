/*
 * Gson model pairing an optional promotion alert with a show flag, which defaults to no alert and
 * false.
 */
package com.evmetro.home.model

import com.google.gson.annotations.SerializedName

data class AlertResponse(
    @SerializedName("alert")
    val alert: PromotionItem? = null,
    @SerializedName("is_show_alert")
    val isShowAlertDialog: Boolean = false
)
