package com.zenteto.model

/** A country entry of CountryCodes.json: dial code (+91), name, ISO code (IN) and flag. */
data class Country(
    var countryDialCode: String? = null,
    var countryName: String? = null,
    var countryNameCode: String? = null,
    var countryFlag: String? = null
)
