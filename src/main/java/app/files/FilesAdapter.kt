/*
 * Shows a list of file URL strings as RecyclerView rows, picking each row's kind by which path
 * segment the URL contains ("/image", "/video", "/pdf" or "/audio", otherwise image).
 * getItemViewType returns that kind as a MediaType ordinal; onCreateViewHolder maps it to one of
 * three bindings, and onBindViewHolder works it out again to fill the row. Image and video rows
 * get a Glide thumbnail, while PDF and audio rows show a name cut from the URL. Row taps open the
 * file and the remove controls delete entries from the list the caller passed in, so the caller
 * sees those deletions.
 */
package app.files

import com.torletor.basetools.settings.SettingKey as FullscreenExtra
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.evmetro.constant.PreferenceKey
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import ui.binding.CardItemBinding
import ui.binding.ControlBarBinding
import ui.binding.SeekBarPanelBinding

/**
 * filesList is held by reference, so removals made by the view holders change the caller's list as
 * well.
 */
class FilesAdapter(private val activity: Activity, private val filesList: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = "FilesAdapter"


    override fun getItemCount(): Int {
        return filesList.size
    }

    /**
     * The checks run in order, so the first segment that matches wins; for example
     * ".../video%2Fclip.mp4" becomes VIDEO, and a URL with no known segment becomes IMAGE.
     */
    override fun getItemViewType(position: Int): Int {
        Log.d(tag, "getItemViewType  ${filesList[position]}")
        val url = filesList[position]
        val type = when {
            url.contains("/image") -> MediaType.IMAGE
            url.contains("/video") -> MediaType.VIDEO
            url.contains("/pdf") -> MediaType.PDF
            url.contains("/audio") -> MediaType.AUDIO
            else -> MediaType.IMAGE
        }
        // The ordinal is what RecyclerView passes back to onCreateViewHolder as viewType, so the
        // branches there must compare against the same ordinals.
        return type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(tag, "getItemViewType  ${filesList[position]}")
        // Each branch calls getItemViewType again; for a given position it gives the same answer
        // because the URL has not changed.
        when {
            getItemViewType(position) == MediaType.IMAGE.ordinal -> {
                Log.d(tag, "onBindViewHolder  IMAGE")
                val url = filesList[position]
                try {
                    (holder as MediaViewHolder).binding.imageSix.visibility = View.GONE
                    holder.binding.imageFour.visibility = View.GONE
                    // thumbnail(0.1f) shows a tenth-size version first, and the full bitmap
                    // replaces it when loaded.
                    Glide.with(activity).asBitmap().load(url).thumbnail(0.1f).into(holder.binding.imageTwo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            getItemViewType(position) == MediaType.VIDEO.ordinal -> {
                Log.d(tag, "onBindViewHolder  VIDEO")
                val uri = filesList[position]
                (holder as MediaViewHolder).binding.imageSix.visibility = View.VISIBLE
                holder.binding.imageFour.visibility = View.VISIBLE
                Glide.with(activity)
                    .asBitmap().load(uri)
                    .thumbnail(0.1f).into(holder.binding.imageTwo)
            }

            getItemViewType(position) == MediaType.PDF.ordinal -> {
                Log.d(tag, "onBindViewHolder  PDF")
                try {
                    (holder as PdfViewHolder).binding.subtitleText.text = filesList[position].substringAfter("/pdf%2F").removeSuffix(".pdf")
                } catch (e: Exception) {
                    (holder as PdfViewHolder).binding.subtitleText.text = "pdf"
                }
            }

            getItemViewType(position) == MediaType.AUDIO.ordinal -> {
                Log.d(tag, "onBindViewHolder  AUDIO")
                try {
                    (holder as AudioViewHolder).binding.leftLabel.text = filesList[position].substringAfter("/audio%2F")
                } catch (e: Exception) {
                    (holder as AudioViewHolder).binding.leftLabel.text = "audio"
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // IMAGE and VIDEO share the ControlBarBinding layout, and any other viewType also falls
        // back to it.
        if (viewType == MediaType.VIDEO.ordinal || viewType == MediaType.IMAGE.ordinal) {
            Log.d(tag, "onCreateViewHolder IMAGE VIDEO")
            val binding = ControlBarBinding.inflate(LayoutInflater.from(activity), parent, false)
            return MediaViewHolder(binding)
        } else if (viewType == MediaType.PDF.ordinal) {
            Log.d(tag, "onCreateViewHolder pdf")
            val binding = CardItemBinding.inflate(LayoutInflater.from(activity), parent, false)
            return PdfViewHolder(binding)
        } else if (viewType == MediaType.AUDIO.ordinal) {
            Log.d(tag, "onCreateViewHolder  AUDIO")
            val binding = SeekBarPanelBinding.inflate(LayoutInflater.from(activity), parent, false)
            return AudioViewHolder(binding)
        } else {
            Log.d(tag, "onCreateViewHolder ELSE IMAGE")
            val binding = ControlBarBinding.inflate(LayoutInflater.from(activity), parent, false)
            return MediaViewHolder(binding)
        }
    }

    /**
     * imageThree is the remove control; it starts INVISIBLE, and an invisible view receives no
     * taps until something shows it.
     */
    inner class MediaViewHolder(val binding: ControlBarBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.imageThree.visibility = View.INVISIBLE
            // Tapping the row opens the file at the holder's current adapter position through
            // openFile.
            itemView.setOnClickListener { openClicked(this@FilesAdapter, this@MediaViewHolder, it) }
            binding.imageThree.setOnClickListener { removeClicked(this@FilesAdapter, this@MediaViewHolder, it) }
        }

        // ── named click handlers ─────────────────────────────────────────────
        private fun openClicked(inner: FilesAdapter, holder: MediaViewHolder, view: View) { inner.openFile(holder.adapterPosition) }

        /**
         * Removes the entry from the shared list, then tells RecyclerView that the row at that
         * position is gone.
         */
        private fun removeClicked(inner: FilesAdapter, holder: MediaViewHolder, view: View) {
            inner.filesList.removeAt(holder.adapterPosition)
            inner.notifyItemRemoved(holder.adapterPosition)
        }
    }

    /**
     * Glide target that puts the loaded bitmap into imageTwo; the cast means it only works with a
     * MediaViewHolder.
     */
    class ImageTarget(private val viewHolder: RecyclerView.ViewHolder) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            (viewHolder as MediaViewHolder).binding.imageTwo.setImageBitmap(resource)
        }
    }

    /**
     * Same as ImageTarget: the bitmap goes into imageTwo of a MediaViewHolder.
     */
    class VideoTarget(private val viewHolder: RecyclerView.ViewHolder) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            (viewHolder as MediaViewHolder).binding.imageTwo.setImageBitmap(resource)
        }
    }

    /**
     * Audio rows use iconImage as the remove control, which starts INVISIBLE; a row tap passes the
     * URL to AppUtils.openUrlOrToast.
     */
    inner class AudioViewHolder(val binding: SeekBarPanelBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.iconImage.visibility = View.INVISIBLE
            itemView.setOnClickListener { openClicked(this@FilesAdapter, this@AudioViewHolder, it) }
            binding.iconImage.setOnClickListener { removeClicked(this@FilesAdapter, this@AudioViewHolder, it) }
        }

        // ── named click handlers ─────────────────────────────────────────────
        private fun openClicked(inner: FilesAdapter, holder: AudioViewHolder, view: View) {
            AppUtils.openUrlOrToast(inner.activity, inner.filesList[holder.adapterPosition])
        }

        private fun removeClicked(inner: FilesAdapter, holder: AudioViewHolder, view: View) {
            inner.filesList.removeAt(holder.adapterPosition)
            inner.notifyItemRemoved(holder.adapterPosition)
        }
    }

    /**
     * Same open and remove wiring as the audio holder, using the CardItemBinding layout.
     */
    inner class PdfViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.iconImage.visibility = View.INVISIBLE
            itemView.setOnClickListener { openClicked(this@FilesAdapter, this@PdfViewHolder, it) }
            binding.iconImage.setOnClickListener { removeClicked(this@FilesAdapter, this@PdfViewHolder, it) }
        }

        // ── named click handlers ─────────────────────────────────────────────
        private fun openClicked(inner: FilesAdapter, holder: PdfViewHolder, view: View) {
            AppUtils.openUrlOrToast(inner.activity, inner.filesList[holder.adapterPosition])
        }

        private fun removeClicked(inner: FilesAdapter, holder: PdfViewHolder, view: View) {
            inner.filesList.removeAt(holder.adapterPosition)
            inner.notifyItemRemoved(holder.adapterPosition)
        }
    }


    /**
     * Starts a full-screen viewer through an implicit intent with a fixed action string, passing
     * only this one file instead of the whole list.
     */
    private fun openFile(position: Int) {

        val intent = Intent("com.whatsapptool.FullScreenImageActivity")

        // Create a list and add the URI to it
        val fileList = ArrayList<String>()
        // The list has exactly one element, so CURRENT_POSITION below must be 0.
        fileList.add(filesList[position])
        intent.putStringArrayListExtra(PreferenceKey.FILE_LIST.name, fileList)

        // Share option and sliding are both turned on for the viewer.
        intent.putExtra(PreferenceKey.SHOW_SHARE_OPTION.name, true)
        intent.putExtra(PreferenceKey.CURRENT_POSITION.name, 0)
        intent.putExtra(PreferenceKey.FULLSCREEN_FROM_SAVED_FOLDER.toString(), true)
        intent.putExtra(PreferenceKey.SHOW_SLIDING.name, true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Assigning flags replaces them, leaving FLAG_ACTIVITY_NEW_TASK as the only flag.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // If no activity handles this action, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        activity.startActivity(intent)
    }
}
