/*
 * Has the same shape as Both, with string lists for explore and home.
 */
package com.evmetro.home.model

data class Business(
    val explore: List<String>,
    val home: List<String>
)
