/*
 * Carries only a nullable language code, which stays null until it is assigned.
 */
package com.torletor.basetools.model.template

data class Language(
    var code: String? = null
)
