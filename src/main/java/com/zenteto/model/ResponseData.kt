/*
 * Response envelope with a success flag, a message and a campaign data payload.
 */
package com.zenteto.model

data class ResponseData(
    val success: Boolean,
    val message: String,
    val data: CampaignsData
)
