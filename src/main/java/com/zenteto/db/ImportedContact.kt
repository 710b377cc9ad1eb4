package com.zenteto.db

/** Links a phone contact to the imported file it came from (Imported_contacts_table). */
data class ImportedContact(
    var importedContactId: Long = 0,
    var importedFileContactId: Long? = null,
    var phoneContactImportId: Long? = null
)
