package com.torletor.basetools.constant

/**
 * Screenshots of users' store reviews shown on the premium screen. None ship with the app.
 */
object RatingImages {
    @JvmStatic
    fun getRatingUrls(): Array<String> = emptyArray()
}
