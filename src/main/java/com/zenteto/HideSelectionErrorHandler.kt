/*
 * RxJava error callback for the selected-contacts load; it only closes the progress dialog.
 */
package com.zenteto

import app.util2.ProgressDialogUtils as ProgressHelper
import io.reactivex.functions.Consumer

internal object HideSelectionErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ProgressHelper.dismissProgress()
    }
}
