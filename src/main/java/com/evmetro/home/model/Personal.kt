/*
 * Pairs two required string lists, explore and home, in one read-only value.
 */
package com.evmetro.home.model

data class Personal(
    val explore: List<String>,
    val home: List<String>
)
