/*
 * Holds three mutable strings, each defaulting to empty, so any argument may be omitted.
 */
package com.evmetro.home.model

data class DemoVideoModel(
    var videoImageUrl: String = "",
    var videoDescription: String = "",
    var videoUrl: String = ""
)
