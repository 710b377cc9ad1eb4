/*
 * A message template text paired with the category it belongs to.
 */
package com.zenteto.model

data class Template(
    val category: String,
    val message: String
)
