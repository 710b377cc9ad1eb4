/*
 * Wraps a list of message templates that are returned together.
 */
package com.zenteto.model

data class TemplateResponse(
    val templates: List<Template>
)
