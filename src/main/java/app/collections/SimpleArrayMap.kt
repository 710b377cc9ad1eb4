/*
 * Maps keys to values using two parallel arrays instead of hash buckets. hashes keeps each key's
 * hash code in ascending order, and array keeps the matching key and value at the same position.
 * Lookups binary-search hashes, then scan neighbours that share the hash, so get, containsKey and
 * put all go through indexOf or indexOfNull. put keeps both arrays sorted by shifting entries.
 */
package app.collections

import java.util.ConcurrentModificationException

class SimpleArrayMap<K, V>(capacity: Int = 0) {
    /**
     * Only the first size slots are live. A zero capacity shares the empty arrays from
     * ContainerHelpers until the first put reallocates to 4.
     */
    private var hashes: IntArray = if (capacity == 0) ContainerHelpers.EMPTY_INTS else IntArray(capacity)
    // Keys sit at even indices, each value right after its key.
    private var array: Array<Any?> = if (capacity == 0) ContainerHelpers.EMPTY_OBJECTS else arrayOfNulls(capacity shl 1)
    private var size: Int = 0

    fun containsKey(key: K): Boolean {
        return indexOfKey(key) >= 0
    }

    operator fun get(key: K): V? {
        val index = indexOfKey(key)
        // Entry i's value sits at array[2*i+1], so index 3 reads array[7]. A missing key yields
        // null, the same as a key stored with a null value.
        return if (index >= 0) array[(index shl 1) + 1] as V? else null
    }

    /**
     * A negative search result is returned as is. After a hit, the run of equal hashes is scanned
     * forward, then backward. On a miss it returns the complement of the slot just past the run,
     * so new colliding keys go after it. For example, hashes [1,4,4,9] and an unmatched hash-4 key
     * give end 3 and return -4.
     */
    protected fun indexOf(key: Any, hash: Int): Int {
        val n = size
        if (n == 0) {
            return -1
        }
        var index = ContainerHelpers.binarySearch(hashes, n, hash)
        if (index < 0) {
            return index
        }
        if (key == array[index shl 1]) {
            return index
        }
        var end = index + 1
        while (end < n && hashes[end] == hash) {
            if (key == array[end shl 1]) {
                return end
            }
            end++
        }

        index--
        while (index >= 0 && hashes[index] == hash) {
            if (key == array[index shl 1]) {
                return index
            }
            index--
        }
        return end.inv()
    }

    fun indexOfKey(key: Any?): Int {
        // A null key is stored under hash 0. It can share that run with non-null keys whose
        // hashCode is 0.
        return if (key == null) indexOfNull() else indexOf(key, key.hashCode())
    }

    protected fun indexOfNull(): Int {
        val n = size
        if (n == 0) {
            return -1
        }
        var index = ContainerHelpers.binarySearch(hashes, n, 0)
        if (index < 0) {
            return index
        }
        if (array[index shl 1] == null) {
            return index
        }
        var end = index + 1
        while (end < n && hashes[end] == 0) {
            if (array[end shl 1] == null) {
                return end
            }
            end++
        }
        index--
        while (index >= 0 && hashes[index] == 0) {
            if (array[index shl 1] == null) {
                return index
            }
            index--
        }
        return end.inv()
    }

    /**
     * Compares entry by entry against another SimpleArrayMap or any Map of equal size. A
     * NullPointerException or ClassCastException from a cast or lookup makes the result false.
     */
    override fun equals(other: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        if (this === other) {
            return true
        }

        try {
            if (other is SimpleArrayMap<*, *>) {
                if (size != other.size) {
                    return false
                }
                @Suppress("UNCHECKED_CAST")
                val otherMap = other as SimpleArrayMap<K, V>

                for (i in 0 until size) {
                    val key = keyAt(i) as K
                    val mine = valueAt(i) as V?
                    val theirs = otherMap[key]
                    // get alone cannot tell a missing key from a null value, so containsKey
                    // decides.
                    if (mine == null) {
                        if (theirs != null || !otherMap.containsKey(key)) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
            } else if (other is Map<*, *>) {
                if (size != other.size) {
                    return false
                }

                for (i in 0 until size) {
                    val key = keyAt(i) as K
                    val mine = valueAt(i) as V?
                    val theirs = other[key]
                    if (mine == null) {
                        if (theirs != null || !other.containsKey(key)) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
            } else {
                return false
            }
        } catch (ignored: NullPointerException) {
            return false
        } catch (ignored: ClassCastException) {
            return false
        }

        return true
    }

    fun isEmpty(): Boolean {
        return size <= 0
    }

    fun keyAt(index: Int): K {
        @Suppress("UNCHECKED_CAST")
        return array[index shl 1] as K
    }

    /**
     * An existing key has its value replaced in place and the old one returned. Otherwise the
     * inverted search result is the insertion point, so -4 becomes 3, and null is returned.
     */
    fun put(key: K, value: V): V? {
        @Suppress("UNCHECKED_CAST")
        val n = size
        val index: Int
        val hash: Int
        if (key == null) {
            hash = 0
            index = indexOfNull()
        } else {
            hash = key.hashCode()
            index = indexOf(key, hash)
        }
        if (index >= 0) {
            val valueIndex = (index shl 1) + 1
            val old = array[valueIndex] as V?
            array[valueIndex] = value
            return old
        }

        val newIndex = index.inv()

        if (n >= hashes.size) {
            // Fewer than 4 entries grow to 4, then 8, then by half, so 8 grows to 12.
            val newCapacity =
                if (n >= 8) n + (n shr 1) else if (n >= 4) 8 else 4

            hashes = hashes.copyOf(newCapacity)
            array = array.copyOf(newCapacity shl 1)

            // n was read before copying, so a size change during the copy throws instead of
            // writing into stale arrays.
            if (n != size) {
                throw ConcurrentModificationException()
            }
        }

        // Opens a gap at newIndex to keep hashes sorted. Pairs move two slots each, so inserting
        // at 1 moves array[2..] to array[4..].
        if (newIndex < n) {
            hashes.copyInto(hashes, newIndex + 1, newIndex, n)
            array.copyInto(array, newIndex + 1 shl 1, newIndex shl 1, size shl 1)
        }

        if (n != size || newIndex >= hashes.size) {
            throw ConcurrentModificationException()
        }

        hashes[newIndex] = hash
        val keyIndex = newIndex shl 1
        array[keyIndex] = key
        array[keyIndex + 1] = value
        size = n + 1
        return null
    }

    /**
     * Sums value hash xor key hash for each entry, with a null value counting 0. For example, key
     * hash 3 and value hash 5 add 6.
     */
    override fun hashCode(): Int {
        val hashes = hashes
        val array = array
        var result = 0
        var i = 0
        var v = 1
        val s = size
        while (i < s) {
            val value = array[v]
            val hash = hashes[i]

            result += (if (value == null) 0 else value.hashCode()) xor hash
            i++
            v += 2
        }
        return result
    }

    fun valueAt(index: Int): V {
        @Suppress("UNCHECKED_CAST")
        return array[(index shl 1) + 1] as V
    }

    /**
     * A key or value that is this map prints as (this Map), so formatting cannot recurse into
     * itself.
     */
    override fun toString(): String {
        if (isEmpty()) {
            return "{}"
        }

        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = keyAt(i)
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }

            buffer.append('=')

            val value = valueAt(i)
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
