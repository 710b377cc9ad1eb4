/*
 * Stateless helpers for sharing. They map extensions to media type names, format byte counts,
 * build sharing ids and URLs, and compose file summaries such as "2 photos and  1 PDF". A single
 * DecimalFormat is shared by the size formatting.
 */
package com.talrenix.filesharing.model

import android.util.Log
import app.files.MediaType
import java.text.DecimalFormat
import java.util.Locale

object FileSharingUtils {
    const val sharingLink:String = "https://files.example/sharing/"
    private const val KiB = 1024L
    private const val MiB = KiB * KiB

    /**
     * Matching is exact and case-sensitive, so "PDF" or an unknown extension falls back to
     * "image".
     */
    fun getFileType(extension: String): String{
        Log.d(TAG,extension)
        val currMode = when(extension){
            "pdf" -> MediaType.PDF.also { Log.d(TAG,"${extension}pdf") }
            "mp3","flac","wav","ogg","m4a","aac","amr" -> MediaType.AUDIO
            "png","jpg","jpeg","webp" -> MediaType.IMAGE
            "mp4","mkv","3gp","webm" -> MediaType.VIDEO
            else -> MediaType.IMAGE
        }
        return currMode.name.lowercase(Locale.getDefault())
    }

    private val format = DecimalFormat("#.##")

    /**
     * The thresholds are strict, so 1024 bytes prints "1024 B", 1536 prints "1.5 KB" and 2621440
     * prints "2.5 MB". The "#.##" pattern keeps at most two decimals and drops trailing zeros.
     */
    fun getFileSizeInString(byte_size:Long):String{
        val size = byte_size.toString().toDouble()
        when{
            size > MiB -> {
                val mb = size / (MiB)
                return "${format.format(mb)} MB"
            }
            size > KiB -> {
                val kb = size / (KiB)
                return "${format.format(kb)} KB"
            }
            else -> {
                return "${format.format(size)} B"
            }
        }
    }

    fun getFileSizeInMB(byte_size:Long):Double{
        return byte_size.toDouble() / MiB
    }

    /**
     * The id is the user id followed directly by the millisecond clock digits.
     */
    fun generateSharingId(userId:String):String{
        return "$userId${System.currentTimeMillis()}"
    }

    fun getFileShareableUrl(fileSharingId:String):String{
        return "$sharingLink$fileSharingId"
    }

    const val TAG = "FileSharingUtils"
    /**
     * Returns "s" only for more than one entry. A null list or a single entry gives "".
     */
    private fun checkPlural(list: ArrayList<String>?):String{
        val size = list?.size ?: 0
        return if(size > 1) "s" else ""
    }
    /**
     * The last present segment is joined with " and " and earlier ones with ", ", each followed by
     * a space before the count. For example, one image, one video and one PDF give "1 photo, 1
     * video and  1 PDF".
     */
    fun getFileInfoText(fileInfo:TalreNixSharing):String{
        val photosText = if(fileInfo.image?.size ?: 0 > 0)
            "${fileInfo.image?.size ?: 0} photo${checkPlural(fileInfo.image)}" else ""
        val videosText = if(fileInfo.video?.size ?: 0 > 0)
            "${if((fileInfo.image?.size ?: 0 > 0) and ((fileInfo.pdf?.size ?: 0 == 0) and (fileInfo.audio?.size ?: 0 == 0))) " and "
            else if(fileInfo.image?.size ?: 0 > 0) ", "
            else ""} ${fileInfo.video?.size ?: 0} video${checkPlural(fileInfo.video)}" else ""
        val pdfsText = if(fileInfo.pdf?.size ?: 0 > 0)
            "${if(((fileInfo.image?.size ?: 0 > 0) or (fileInfo.video?.size ?: 0 > 0)) and (fileInfo.audio?.size ?: 0 == 0)) {
                " and "
            }
            else if((fileInfo.image?.size ?: 0 > 0) or (fileInfo.video?.size ?: 0 > 0)) ", "
            else ""} ${fileInfo.pdf?.size ?: 0} PDF${checkPlural(fileInfo.pdf)}" else ""
        val audiosText = if(fileInfo.audio?.size ?: 0 > 0)
            "${if((fileInfo.image?.size ?: 0 > 0) or (fileInfo.video?.size ?: 0 > 0) or (fileInfo.pdf?.size ?: 0 > 0)) " and " else ""}" +
             "  ${fileInfo.audio?.size ?: 0} audio${checkPlural(fileInfo.audio)}" else ""
        return "$photosText$videosText$pdfsText$audiosText"
    }
}
