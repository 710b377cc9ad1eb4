/*
 * RxJava error callback for the imported-file load: closes progress, ignores the error.
 */
package com.zenteto

import app.util2.ProgressDialogUtils as ProgressHelper
import io.reactivex.functions.Consumer

internal object ImportSelectionErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ProgressHelper.dismissProgress()
    }
}
