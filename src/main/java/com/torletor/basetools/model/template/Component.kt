/*
 * Describes one template component by index, type, subtype and its parameter list.
 */
package com.torletor.basetools.model.template

data class Component(
    var index: String? = null,
    var parameters: List<Parameter>? = null,
    var sub_type: String? = null,
    var type: String? = null
)
