/*
 * Scope holding one replaceable element. Keys match by identity, and resolving any other key fails
 * check with IllegalStateException.
 */
package landerix

class SingleKeyScope(
        private var element: ScopeElement<*>
) : KeyScope() {
    override fun <T> resolve(key: KeyWithDefault<T>): T {
        check(key === element.key)
        return element.value as T
    }

    override fun contains(key: KeyWithDefault<*>) = key === element.key

    fun setElement(value: ScopeElement<*>) {
        element = value
    }
}
