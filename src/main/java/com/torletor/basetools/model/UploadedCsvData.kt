/*
 * Holds a nullable url and upload flag, both null by default.
 */
package com.torletor.basetools.model

data class UploadedCsvData(
    var url: String? = null,
    var upload: Boolean? = null
)
