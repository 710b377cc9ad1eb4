/*
 * Immutable rating entry; every field has a default, so it can be built with no arguments.
 */
package com.torletor.basetools.model

data class UserRating(
    val name: String = "",
    val ratingTitle: String = "",
    val ratingSubtitle: String = "",
    val rating: Int = 0,
    val userPhoto: Int = 0,
    val userScreen: Int = 0,
    val userScreenImage: String = ""
)
