package app.util3

import app.target.PrimaryTarget
import app.target.SecondaryTarget

/**
 *  Holds the canonical names of two classes.
 */

object ClassNames {

    /**
     * Both names are read once, the first time ClassNames is accessed.
     */
    val firstCanonicalName: String = PrimaryTarget::class.java.getCanonicalName()

    val secondCanonicalName: String = SecondaryTarget::class.java.getCanonicalName()
}
