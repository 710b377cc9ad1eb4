/*
 * Gathers the fields of a template message; language is held as a plain String here, not as a
 * Language object.
 */
package com.torletor.basetools.model.template

data class SendTemplateModel(
    var language: String? = null,
    var namespace: String? = null,
    var recipient_type: String? = null,
    var template: Template? = null,
    var templateName: String? = null,
    var to: String? = null,
    var type: String? = null
)
