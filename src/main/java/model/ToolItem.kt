package model

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.status.AppDocFile
import com.evmetro.home.model.ToolKey

/**
 * One tool card or tool row: what it shows (title, subtitle, icon, image url, gif), what it starts
 * (intent, action, click listener) and the data a card binds (bundle, media files).
 *
 * Callers set and read some values under more than one name; each such name below is the same
 * value: description = subtitle, icon = image = iconRes, metaData = tags = keywords,
 * extras = bundle, files = mediaList = mediaFiles, onClickListener = clickListener.
 */
class ToolItem {
    var title: String? = null
    var subtitle: String? = null
    var iconRes: Int = 0
    var imageUrl: String? = null
    var gif: String? = null
    var action: String? = null
    var eventName: String? = null
    var intent: Intent? = null
    var clickListener: View.OnClickListener? = null
    var keywords: String? = null
    var bundle: Bundle? = null
    var toolKey: ToolKey? = null
    var mediaFiles: ArrayList<AppDocFile>? = null

    var description: String?
        get() = subtitle
        set(value) {
            subtitle = value
        }

    var icon: Int
        get() = iconRes
        set(value) {
            iconRes = value
        }

    var image: Int
        get() = iconRes
        set(value) {
            iconRes = value
        }

    var metaData: String?
        get() = keywords
        set(value) {
            keywords = value
        }

    var tags: String?
        get() = keywords
        set(value) {
            keywords = value
        }

    var extras: Bundle?
        get() = bundle
        set(value) {
            bundle = value
        }

    var files: ArrayList<AppDocFile>?
        get() = mediaFiles
        set(value) {
            mediaFiles = value
        }

    var mediaList: ArrayList<AppDocFile>?
        get() = mediaFiles
        set(value) {
            mediaFiles = value
        }

    var onClickListener: View.OnClickListener?
        get() = clickListener
        set(value) {
            clickListener = value
        }
}
