/*
 * Previews a list of selected file Uris, classifying each by the extension FileInfoHelper reports
 * for it. Every kind uses the same PickerItemBinding layout, and binding only changes which parts
 * of the row are visible. Image and video thumbnails load through Glide into custom targets kept
 * on the holder. Each bind clears that target first, so a late load cannot draw into a reused row.
 * Tapping a row sends the current Uri list back to FileSelectionActivity for result.
 */
package app.files

import android.app.Activity
import com.talrenix.filesharing.FileSelectionActivity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.FileInfoHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.torletor.basetools.settings.SettingKey as PrefKey
import ui.binding.PickerItemBinding

/**
 * Shows thumbnails of the selected files; tapping any item launches [FileSelectionActivity].
 */
class SelectedFilesAdapter(
    private val activity: Activity,
    private val filesList: ArrayList<Uri>,
    private val isUrlAccept: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The log tag is "FilesAdapter", so this adapter's log lines mix with the other adapter's.
     */
    private val tag = "FilesAdapter"

    private val fileInfoHelper = FileInfoHelper()


    /** Launches the file-picker, pre-loading the already-selected URIs (request code 786). */
    fun launchFileSelection() {
        // The Uris travel as a parcelable list, and isUrlAccept is sent as "IS_DELETE_ALLOWED";
        // the result comes back to the activity's onActivityResult.
        activity.startActivityForResult(
            Intent(activity, FileSelectionActivity::class.java).putParcelableArrayListExtra(PrefKey.BULK_SENDING_FILE_ATTACHMENT.name, filesList)
                .putExtra("IS_DELETE_ALLOWED", isUrlAccept), 786
        )
    }

    override fun getItemCount(): Int = filesList.size

    override fun getItemViewType(position: Int): Int {
        // ext can be null; every comparison below is then false, so the else branch returns IMAGE.
        val ext = fileInfoHelper.getFileExtension(filesList[position])
        Log.d(tag, "getItemViewType  ${filesList[position]}  ext: $ext")
        return when {
            // PDF is tested first with contains, so any extension that includes "pdf" is PDF.
            ext?.contains("pdf") == true -> {
                Log.d(tag, "getItemViewType  PDF")
                MediaType.PDF
            }
            ext == "mp3" || ext == "flac" || ext == "wav" || ext == "ogg" || ext == "m4a" -> {
                Log.d(tag, "getItemViewType  MP3")
                MediaType.AUDIO
            }
            // The literal value "audio" also counts as audio, just as "image" and "video" do
            // below.
            ext == "aac" || ext == "amr" || ext.equals("audio") -> {
                Log.d(tag, "getItemViewType  MP3")
                MediaType.AUDIO
            }
            ext == "png" || ext == "jpg" || ext == "jpeg" || ext == "webp" ||
                    ext.equals("image") -> {
                MediaType.IMAGE
            }

            ext == "mp4" || ext == "mkv" || ext == "3gp" || ext == "webm" ||
                    ext.equals("video") -> {
                MediaType.VIDEO
            }

            else -> {
                Log.d(tag, "getItemViewType else  IMAGE")
                MediaType.IMAGE
            }
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(tag, "getItemViewType  ${filesList[position]}")
        (holder as PickerViewHolder).previewTarget?.let {
            Glide.with(activity).clear(it)
            // Glide may reuse the cleared bitmap, so the row must stop showing it.
            holder.binding.thumbnail.setImageDrawable(null)
        }
        // Reset before branching, so PDF and audio rows, which load nothing, do not keep an old
        // target.
        holder.previewTarget = null
        when {
            getItemViewType(position) == MediaType.IMAGE.ordinal -> {
                Log.d(tag, "onBindViewHolder  IMAGE")
                val uri = filesList[position]
                try {
                    // into() returns the target it was given, so storing it lets the next bind
                    // clear this load.
                    holder.previewTarget = Glide.with(activity).asBitmap().load(uri).thumbnail(0.1f).into(ImagePreviewTarget(holder))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            getItemViewType(position) == MediaType.VIDEO.ordinal -> {
                Log.d(tag, "onBindViewHolder  VIDEO")
                (holder as PickerViewHolder).binding.overlayView.visibility = View.VISIBLE
                holder.binding.audioIcon.visibility = View.GONE
                val uri = filesList[position]
                holder.previewTarget = Glide.with(activity).asBitmap().load(uri).thumbnail(0.1f).into(VideoPreviewTarget(holder))
            }

            getItemViewType(position) == MediaType.PDF.ordinal -> {
                Log.d(tag, "onBindViewHolder  PDF")
                (holder as PickerViewHolder).binding.audioIcon.visibility = View.GONE
            }

            getItemViewType(position) == MediaType.AUDIO.ordinal -> {
                (holder as PickerViewHolder).let {
                    Log.d(tag, "onBindViewHolder  AUDIO")
                    // Audio rows show only the audio icon, with the thumbnail hidden.
                    it.binding.audioIcon.visibility = View.VISIBLE
                    it.binding.thumbnail.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not used, because every kind shares one layout.
        val binding = PickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PickerViewHolder(binding)
    }

    // ── ViewHolders ───────────────────────────────────────────────────────────

    inner class PickerViewHolder(val binding: PickerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The Glide target last started for this row, or null when the row loads nothing.
         */
        var previewTarget: SimpleTarget<Bitmap>? = null

        init {
            // The tap ignores which row was touched; launchFileSelection always sends the full
            // list.
            itemView.setOnClickListener {
                // Tapping any item opens the file picker
                launchFileSelection()
            }
        }
    }

    /**
     * Puts the loaded bitmap into the thumbnail; the cast requires a PickerViewHolder.
     */
    class ImagePreviewTarget(private val viewHolder: RecyclerView.ViewHolder) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            (viewHolder as PickerViewHolder).binding.thumbnail.setImageBitmap(resource)
        }
    }

    /**
     * Same as ImagePreviewTarget: the bitmap goes into the PickerViewHolder's thumbnail.
     */
    class VideoPreviewTarget(private val viewHolder: RecyclerView.ViewHolder) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            (viewHolder as PickerViewHolder).binding.thumbnail.setImageBitmap(resource)
        }
    }

}
