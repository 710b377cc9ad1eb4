package text.style

import unit.TextUnit
import unit.sp

/**
 * TextIndent data class defines the indentation that will be applied to a text paragraph.
 *
 * It holds two indentations, first line indent and rest line indent.
 *
 *  * The first line indent is for the first line of the text paragraph.
 *  * The rest line indent is for the lines after the first one.
 */
data class TextIndent(
    val firstLine: TextUnit = 0.sp,

    val restLine: TextUnit = 0.sp
) {
    /**
     * Zero first-line and rest-line indent, the constructor defaults.
     */
    companion object {
        /**
         * TextIndent which have no indent.
         */
        private val DefaultIndent = TextIndent()

        /**
         * Returns the one shared instance instead of building a new one per read.
         */
        val getDefault: TextIndent
            get() = DefaultIndent
    }
}
