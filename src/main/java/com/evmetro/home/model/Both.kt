/*
 * Holds two lists of strings, one for explore and one for home.
 */
package com.evmetro.home.model

data class Both(
    val explore: List<String>,
    val home: List<String>
)
