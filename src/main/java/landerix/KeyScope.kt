/*
 * Sealed scope that resolves keys to values and reports membership.
 */
package landerix

sealed class KeyScope {

    abstract fun <T> resolve(key: KeyWithDefault<T>): T

    abstract operator fun contains(key: KeyWithDefault<*>): Boolean

}
