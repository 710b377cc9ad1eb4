/*
 * Sealed key base holding a default factory; create builds DefaultKey.
 */
package landerix

sealed class KeyWithDefault<T> protected constructor(val defaultFactory: () -> T)

fun <T> create(defaultFactory: () -> T) = DefaultKey(defaultFactory)
