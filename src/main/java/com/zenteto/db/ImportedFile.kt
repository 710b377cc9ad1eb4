package com.zenteto.db

import java.io.Serializable

/** One imported CSV file, a row of Imported_files_table; passed between screens as Serializable. */
data class ImportedFile(
    var importedFileId: Long? = null,
    var count: Long? = null,
    var name: String? = null,
    var timestamp: Long? = null
) : Serializable
