/*
 * Holds one FAQ entry: nullable question, answer and image, all null by default.
 */
package com.torletor.basetools.model

data class FaqModel(
    var question: String? = null,
    var answer: String? = null,
    var image: String? = null
)
