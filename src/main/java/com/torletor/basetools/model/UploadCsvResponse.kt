package com.torletor.basetools.model

/**
 * Answer of the CSV upload/edit endpoints: file_url is the stored file's address.
 */
data class UploadCsvResponse(
    var success: Boolean? = null,
    var file_url: String? = null
)
