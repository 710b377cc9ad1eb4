package landerix

/**
 * Each call returns a new key that no identity check equates with another.
 */
fun <T> create(defaultFactory: () -> T) = DefaultKey(defaultFactory)
