/*
 * Holds a list of Video entries under one videos property.
 */
package com.evmetro.home.model

data class VideoResponse(
    val videos: List<Video>
)
