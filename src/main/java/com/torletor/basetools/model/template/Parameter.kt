/*
 * Pairs a parameter's text with its type, and both default to null.
 */
package com.torletor.basetools.model.template

data class Parameter(
    var text: String? = null,
    var type: String? = null
)
