/*
 * Plain holder for one review's date, image, name and text, each nullable.
 */
package com.torletor.basetools.model

data class Review(
    var date: String?,
    var image: String?,
    var name: String?,
    var review: String?

)
