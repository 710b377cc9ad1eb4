package com.evmetro.model

import android.view.View
import model.ToolItem

/**
 * One titled section of tool tiles built by AppFeature: its title, the kind of row it is shown as,
 * what a tap on the header does, and its tiles.
 */
class FeatureSection {
    var title: String? = null
    var type: Int = 0
    var onClickListener: View.OnClickListener? = null
    val items: ArrayList<ToolItem> = ArrayList()
}
