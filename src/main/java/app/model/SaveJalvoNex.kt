package app.model

/**
 * One entry of the saved split videos: a folder of parts (segmentCount parts, path = the part
 * shown as its thumbnail) or a loose .mp4 (path = the file itself).
 */
class SaveJalvoNex {
    var name: String? = null
    var path: String? = null
    var segmentCount: Int = 0
    var date: String? = null
}
