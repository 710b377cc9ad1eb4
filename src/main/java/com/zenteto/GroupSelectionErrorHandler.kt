/*
 * RxJava error callback for the group load: closes the progress dialog, drops the error.
 */
package com.zenteto

import app.util2.ProgressDialogUtils as ProgressHelper
import io.reactivex.functions.Consumer

internal object GroupSelectionErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ProgressHelper.dismissProgress()
    }
}
