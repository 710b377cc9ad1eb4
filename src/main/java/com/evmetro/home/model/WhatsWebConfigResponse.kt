/*
 * Holds a config response whose JSON keys map to properties through @SerializedName, so Gson
 * matches them by the annotation strings and not by the property names.
 */
package com.evmetro.home.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves it null. Only status is
 * Boolean and the rest are strings. Keys such as MediaDownloadScript and whatsweb_link differ from
 * their property names.
 */
data class WhatsWebConfigResponse(
    @SerializedName("checkIfGalleryOpened")
    val checkIfGalleryOpened: String? = null,
    @SerializedName("statusVideoDownload")
    val statusVideoDownload: String? = null,
    @SerializedName("showvidebutton")
    val showvidebutton: String? = null,
    @SerializedName("userAgent")
    val userAgent: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("checkIfGalleryIsOpened")
    val checkIfGalleryIsOpened: String? = null,
    @SerializedName("showimagebutton")
    val showimagebutton: String? = null,
    @SerializedName("closestatusCrossBtn")
    val closestatusCrossBtn: String? = null,
    @SerializedName("reArrangeGallaryUI")
    val reArrangeGallaryUI: String? = null,
    @SerializedName("MediaDownloadScript")
    val mediaDownloadScript: String? = null,
    @SerializedName("closeCrossBtn")
    val closeCrossBtn: String? = null,
    @SerializedName("statusImageDaownload")
    val statusImageDaownload: String? = null,
    @SerializedName("whatsweb_link")
    val whatswebLink: String? = null,
    @SerializedName("reArragngeStatusUI")
    val reArragngeStatusUI: String? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
