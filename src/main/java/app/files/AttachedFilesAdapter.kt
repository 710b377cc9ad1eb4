/*
 * Shows a list of attached file URIs in a RecyclerView as image or video thumbnails, PDF cards or
 * audio rows. getItemViewType reads each URI's extension through FileInfoHelper and turns it into
 * a MediaType ordinal. onCreateViewHolder picks a layout binding for that ordinal, and
 * onBindViewHolder classifies the URI again and fills the holder. The files list is shared state:
 * the PDF and audio holders remove entries from it directly and then notify the adapter. Tapping a
 * PDF or audio row opens the URI in another app through a chooser.
 */
package app.files

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.FileInfoHelper
import app.util2.MimeTypeResolver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talrenix.filesharing.RemoveItemClickListener
import com.talrenix.filesharing.model.FileSharingUtils
import ui.binding.CardItemBinding
import ui.binding.ControlBarBinding
import ui.binding.SeekBarPanelBinding

/**
 * The caller's ArrayList is held as is, not copied, so removals made here are visible to the
 * caller. deleteEnabled decides whether each row's remove icon is visible.
 */
class AttachedFilesAdapter(
    private val activity: Activity,
    val files: ArrayList<Uri>,
    val deleteEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val tag = "FilesAdapter"
    /**
     * Supplies the extension, display name and size for a URI; it is used both to classify rows
     * and to bind them.
     */
    private val fileInfo = FileInfoHelper()



    /**
     * The count comes straight from files, so every change to the list must be followed by a
     * notify call.
     */
    override fun getItemCount() = files.size

    /**
     * Maps each file to its view type
     *
     */
    override fun getItemViewType(position: Int): Int {
        val ext = fileInfo.getExtension(files[position])
        Log.d(tag, "getItemViewType  ${files[position]}  ext: $ext")
        // The chosen MediaType becomes its ordinal, and onCreateViewHolder and onBindViewHolder
        // compare against the same ordinals.
        return when {
            // PDF is tested first and matches any extension containing "pdf", with an explicit
            // null guard.
            ext != null && ext.contains("pdf") -> {
                Log.d(tag, "getItemViewType  PDF")
                MediaType.PDF
            }

            // Kotlin's nullable String.equals returns false for a null ext, so a null extension
            // fails every test and reaches else. Matching is exact and case-sensitive, and a value
            // such as "audio/ogg" matches through startsWith.
            ext.equals("mp3") ||  ext.equals("flac")  || ext.equals("wav") ||
        ext.equals("ogg") || ext.equals("m4a") || ext.equals("aac") ||
        ext.equals("amr") || ext?.startsWith("audio") == true -> {
                Log.d(tag, "getItemViewType  MP3")
                MediaType.AUDIO
            }

            ext.equals("png")  ||  ext.equals("jpg") || ext.equals("jpeg") ||
            ext.equals("webp") || ext?.startsWith("image") == true -> MediaType.IMAGE

            ext.equals("mp4")  ||  ext.equals("mkv") || ext.equals("3gp") ||
                    ext.equals("webm") || ext?.startsWith("video") == true -> MediaType.VIDEO

            else -> {
                Log.d(tag, "getItemViewType else  IMAGE")
                MediaType.IMAGE
            }
        }.ordinal
    }


    /**
     * Binds the item to the view holder of its type
     *
    */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(tag, "getItemViewType  ${files[position]}")
        when {
            // Each branch recomputes the view type. The holder casts rely on onCreateViewHolder
            // having built the matching holder class for that same type.
            getItemViewType(position) == MediaType.IMAGE.ordinal -> {
                Log.d(tag, "onBindViewHolder  IMAGE")
                with(holder as ImageViewHolder) {
                    // imageThree is the view that gets the remove listener in ImageViewHolder, so
                    // hiding it turns removal off.
                    binding.imageThree.visibility = if (deleteEnabled) View.VISIBLE else View.GONE
                    val uri = files[position]
                    try {

                        with(binding) {
                            // imageSix and imageFour are hidden for images and shown in the video
                            // branch.
                            imageSix.visibility = View.GONE
                            imageFour.visibility = View.GONE
                            // Glide loads the URI as a bitmap into imageTwo, showing a tenth-size
                            // thumbnail first, with the request tied to the activity.
                            Glide.with(activity).asBitmap().load(uri).thumbnail(0.1f)
                                .into(imageTwo)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            // Video rows use the same holder and the same Glide bitmap load as images, but without
            // the try/catch.
            getItemViewType(position) == MediaType.VIDEO.ordinal -> {
                Log.d(tag, "onBindViewHolder  VIDEO")
                with(holder as ImageViewHolder) {
                    with(binding) {
                        imageSix.visibility = View.VISIBLE
                        imageThree.visibility = if (deleteEnabled) View.VISIBLE else View.GONE

                    }
                    val uri = files[position]
                    with(binding) {
                        imageFour.visibility = View.VISIBLE
                    }
                    Glide.with(activity).asBitmap().load(uri).thumbnail(0.1f)
                        .into(binding.imageTwo)



                }

            }

            // The file name goes into subtitleText and the formatted size into titleText.
            getItemViewType(position) == MediaType.PDF.ordinal -> {
                Log.d(tag, "onBindViewHolder  PDF")
                with(holder as PdfViewHolder) {

                    binding.iconImage.visibility = if (deleteEnabled) View.VISIBLE else View.GONE
                    binding.subtitleText.text = fileInfo.getFileName(files[position])
                    binding.titleText.text =
                        FileSharingUtils.getFileSizeInString(fileInfo.getFileSize(files[position]))

                }


            }

            // The file name goes into leftLabel and the formatted size into rightLabel.
            getItemViewType(position) == MediaType.AUDIO.ordinal -> {
                Log.d(tag, "onBindViewHolder  AUDIO")
                with(holder as AudioViewHolder) {

                    binding.iconImage.visibility = if (deleteEnabled) View.VISIBLE else View.GONE
                    binding.leftLabel.text = fileInfo.getFileName(files[position])
                    binding.rightLabel.text =
                        FileSharingUtils.getFileSizeInString(fileInfo.getFileSize(files[position]))
                }

            }
        }


    }

    /**
     * on Create View Holder
     *
    */


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Image and video share ControlBarBinding and ImageViewHolder, and unknown types fall
            // back to the same layout.
            viewType == MediaType.VIDEO.ordinal || viewType == MediaType.IMAGE.ordinal -> {
                Log.d(tag, "onCreateViewHolder IMAGE VIDEO")
                val binding =
                    ControlBarBinding.inflate(LayoutInflater.from(activity), parent, false)
                ImageViewHolder(binding)
            }

            viewType == MediaType.PDF.ordinal -> {
                Log.d(tag, "onCreateViewHolder pdf")
                val binding = CardItemBinding.inflate(LayoutInflater.from(activity), parent, false)
                PdfViewHolder(binding)
            }

            viewType == MediaType.AUDIO.ordinal -> {
                Log.d(tag, "onCreateViewHolder  AUDIO")
                val binding =
                    SeekBarPanelBinding.inflate(LayoutInflater.from(activity), parent, false)
                AudioViewHolder(binding)
            }

            else -> {
                Log.d(tag, "onCreateViewHolder ELSE IMAGE")
                val binding =
                    ControlBarBinding.inflate(LayoutInflater.from(activity), parent, false)
                ImageViewHolder(binding)
            }

        }
    }

    /**
     * View Holder image video photo
     *
     */


    inner class ImageViewHolder (val binding: ControlBarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Gives access to the outer adapter to code that holds only this holder.
         */
        val adapter: AttachedFilesAdapter get() = this@AttachedFilesAdapter

        init {
            // The remove listener is given this holder.
            binding.imageThree.setOnClickListener(RemoveItemClickListener(this))
        }
    }


    /**
     * A Glide target that casts its holder to ImageViewHolder and puts the loaded bitmap into
     * imageTwo. Any other holder type throws ClassCastException.
     */
    class VideoTarget (private val holder: RecyclerView.ViewHolder): SimpleTarget<Bitmap>(){
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            (holder as ImageViewHolder).binding.imageTwo.setImageBitmap(resource)
        }

    }

    /**
     * Behaves the same as VideoTarget.
     */
    class ImageTarget (private val holder: RecyclerView.ViewHolder): SimpleTarget<Bitmap>(){
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        (holder as ImageViewHolder).binding.imageTwo.setImageBitmap(resource)
    }

}


    /**
     * View Holder for PDF files
     *
     */

    inner class PdfViewHolder(val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Tapping the row opens the PDF, and tapping iconImage removes it from the list.
            itemView.setOnClickListener { view: View? -> openPdf(this, view) }
            binding.iconImage.setOnClickListener { onOptionClick(this, it) }
        }

        private fun openPdf(holder: PdfViewHolder, view: View?) {
            // On API 24 and later the index comes from adapterPosition; below that it comes from
            // bindingAdapterPosition. Either way it indexes files.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent(Intent.ACTION_VIEW, files[holder.adapterPosition])
            } else {
                Intent(Intent.ACTION_VIEW, files[holder.bindingAdapterPosition])
            }
            // NEW_TASK together with the read grant lets the receiving app read the content URI.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The same URI is set again with a fixed PDF MIME type, so the chooser lists PDF
            // viewers.
            intent.setDataAndType(intent.data, "application/pdf")
            val chooserIntent = Intent.createChooser(intent, "Open PDF")
            // If no app can handle the intent, the exception is swallowed and nothing is shown.
            try {
                activity.startActivity(chooserIntent)
            } catch (t: ActivityNotFoundException) {
                // no app available to open the file
            }
        }
        private fun onOptionClick(holder: PdfViewHolder, v: View?) {
            Log.d(
                tag, "optionAudioImageView:" + files[holder.bindingAdapterPosition].path + " \n "
                        + files[holder.bindingAdapterPosition].path?.contains("document:")
            )
            // The MimeTypeResolver flag is turned off only when the URI path contains "document:";
            // a null path skips this step.
            if (files[holder.bindingAdapterPosition].path?.contains("document:") == true) {
                MimeTypeResolver.setEnabled(false)
            }
            // bindingAdapterPosition still reports the old index until notifyItemRemoved runs, so
            // both calls use the same index. For example, removing index 2 of 5 leaves 4 files and
            // tells RecyclerView that row 2 is gone.
            files.removeAt(holder.bindingAdapterPosition)

            notifyItemRemoved(holder.bindingAdapterPosition)
        }
    }


    /**
     * View Holder for audio files
     *
     */

    inner class AudioViewHolder ( val binding: SeekBarPanelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener { view: View? -> openAudio(this, view) }
            binding.iconImage.setOnClickListener { v: View? ->
                onOptionClick(
                    this,
                    v
                )
            }
        }

        private fun openAudio(holder: AudioViewHolder, view: View?) {
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Both branches use bindingAdapterPosition.
                Intent(Intent.ACTION_VIEW, files[holder.bindingAdapterPosition])
            } else {
                Intent(Intent.ACTION_VIEW, files[holder.bindingAdapterPosition])
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Every audio file is sent as "audio/mp3" whatever its real extension, so a .wav file
            // is labelled audio/mp3 too.
            intent.setDataAndType(intent.data, "audio/mp3")
            val chooserIntent = Intent.createChooser(intent, "Open Audio")
            try {
                activity.startActivity(chooserIntent)
            } catch (t: ActivityNotFoundException) {
                // no app available to open the file
            }
        }


        private fun onOptionClick(holder: AudioViewHolder, v: View?) {
            Log.d(
                tag, "optionAudioImageView:" + files[holder.bindingAdapterPosition].path + " \n "
                        + files[holder.bindingAdapterPosition].path?.contains("document:")
            )
            // Removal follows the same rules as for PDFs: the "document:" check, then removeAt,
            // then notifyItemRemoved at the same index.
            if (files[holder.bindingAdapterPosition].path?.contains("document:") == true) {
                MimeTypeResolver.setEnabled(false)
            }
            files.removeAt(holder.bindingAdapterPosition)

            notifyItemRemoved(holder.bindingAdapterPosition)
        }
    }



}
