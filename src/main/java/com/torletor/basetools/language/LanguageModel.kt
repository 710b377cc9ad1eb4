/*
 * Holds a language name and whether it is currently selected.
 */
package com.torletor.basetools.language

data class LanguageModel (
    var language: String,
    var isSelected: Boolean
)
