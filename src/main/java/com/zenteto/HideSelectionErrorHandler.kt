package com.zenteto

import com.torletor.basetools.util.ProgressHelper
import io.reactivex.functions.Consumer

/**
 * A failed query only hides the progress; the count labels keep their values.
 */
internal object HideSelectionErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ProgressHelper.dismissProgress()
    }
}
