/*
 * Holds two classes' canonical names, read once when the object initializes, for callers to fetch.
 */
package com.onesignal.rb

import com.onesignal.rb.b.d_2

object a {
    private val a: String = com.onesignal.rb.b.b::class.java.canonicalName as String
    private val b: String = d_2::class.java.canonicalName as String

    fun a(): String = a

    fun b(): String = b
}
