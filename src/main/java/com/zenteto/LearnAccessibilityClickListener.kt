/*
 * Click listener that opens the accessibility-service setup guide through AppConfig.
 */
package com.zenteto

import android.view.View
import com.torletor.basetools.AppConfig

class LearnAccessibilityClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        AppConfig.openGuide("enable_accessibility_service_guide")
    }
}
