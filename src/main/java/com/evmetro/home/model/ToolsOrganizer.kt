/*
 * Groups three required parts, both, business and personal, into one read-only value.
 */
package com.evmetro.home.model

data class ToolsOrganizer(
    val both: Both,
    val business: Business,
    val personal: Personal
)
