/*
 * Immutable horizontal scale and skew for text, compared by value, with a shared default of scale
 * 1 and no skew.
 */
package text.style

class TextGeometricTransform(
    val scaleX: Float = 1f,
    val skewX: Float = 0f
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        return scaleX == other.scaleX && skewX == other.skewX
    }

    override fun hashCode(): Int {
        // Mixes the fields as the scaleX hash times 31 plus the skewX hash, so swapping the two
        // values generally changes the hash.
        return scaleX.hashCode() * 31 + skewX.hashCode()
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }

    companion object {
        private val defaultTransform = TextGeometricTransform(1.0f, 0.0f)

        val getDefault: TextGeometricTransform
            get() = defaultTransform
    }
}
