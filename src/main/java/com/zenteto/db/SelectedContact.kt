package com.zenteto.db

/** One selected contact id, a row of SELECTED_CONTACTS; an id of 0 lets the table number it. */
data class SelectedContact(
    var id: Int = 0,
    var selectedContactId: Int = 0
)
