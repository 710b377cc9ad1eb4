/*
 * Shared Gson holder; GSON must be assigned before its first read, or lateinit throws.
 */
package app.share

import com.google.gson.Gson

object GsonProvider {
    lateinit var GSON: Gson
}
