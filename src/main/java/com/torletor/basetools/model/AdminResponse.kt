package com.torletor.basetools.model

/**
 * Answer of WtbApiInterface.adminData (create-token). The code reads none of its fields.
 */
class AdminResponse
