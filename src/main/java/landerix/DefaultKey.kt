/*
 * Concrete key that carries a factory for its default value.
 */
package landerix

class DefaultKey<T>(defaultFactory: () -> T) : KeyWithDefault<T>(defaultFactory)
