/*
 * Wraps a nullable list of reviews; with no default value, callers must always pass it.
 */
package com.torletor.basetools.model

data class CustomerReview(
    var reviews: List<Review>?
)
