/*
 * Shows video thumbnails in a RecyclerView and tracks a single selected item. Each bind loads the
 * Uri as a bitmap through Glide into the holder's own CustomTarget and gives only the selected
 * position a highlight background. A row click stores the new position, redraws every row and
 * reports the position and Uri to VideoPositionListener.
 */
package app.adapters2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.drawable.Drawable

class SplitVideoAdapter(private val context: Context, private val videoUris: ArrayList<Uri>, private val listener: VideoPositionListener) :
    RecyclerView.Adapter<SplitVideoAdapter.SplitVideoViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted before any click; it is the only state shared
     * across rows.
     */
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: SplitVideoViewHolder, position: Int) {
        val img = videoUris[position]

        // Loading into the holder's single target lets Glide cancel the request a recycled row
        // made for its earlier Uri. thumbnail(0.1f) shows a tenth-size copy first, and one icon
        // covers both loading and failure.
        Glide.with(context)
            .asBitmap()
            .load(img)
            .apply(RequestOptions().placeholder(R.drawable.ic_image).error(R.drawable.ic_image).centerCrop().dontAnimate())
            .thumbnail(0.1f)

            .into(holder.thumbnailTarget)

        // Resource 0 removes the background, so a recycled row that was once selected loses its
        // highlight.
        holder.selectionLayout.setBackgroundResource(
            if (selectedPosition == position)
                R.drawable.ic_premium_plan_background
            else
                0
        )

        // The position is captured at bind time; every click rebinds all rows, so captured
        // positions are renewed after each selection.
        holder.itemView.setOnClickListener {
            onItemClick(position, img, it)
        }
    }


    /**
     * Glide target tied to one holder. A ready bitmap goes into its thumbnail, and when Glide
     * clears the load the view gets the placeholder, so it stops holding a bitmap Glide may reuse.
     */
    class SplitVideoThumbnailTarget(private val holder: SplitVideoViewHolder) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            holder.thumbnail.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            holder.thumbnail.setImageDrawable(placeholder)
        }
    }

    override fun getItemCount(): Int {
        return videoUris.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplitVideoViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_split_video, parent, false)
        return SplitVideoViewHolder(view)
    }

    private fun onItemClick(position: Int, img: Uri, view: View) {
        selectedPosition = position
        // A full refresh is needed because two rows change background; moving from 2 to 5 clears
        // row 2 and highlights row 5.
        notifyDataSetChanged()
        // The new position is passed as both the position and the selected arguments.
        listener.onVideoSelected(selectedPosition, img, selectedPosition)
    }

    class SplitVideoViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById<ImageView>(R.id.splitImage)!!
        val selectionLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.videoSelection)!!
        /**
         * Created once per holder, so a reused view also reuses its target.
         */
        val thumbnailTarget = SplitVideoThumbnailTarget(this)

        init {
            itemView.setOnClickListener { v ->
                onViewClicked(v)
            }
        }

        private fun onViewClicked(v: View) {}
    }

    /**
     * Called after the adapter has already moved its highlight.
     */
    interface VideoPositionListener {
        fun onVideoSelected(position: Int, uri: Uri, selected: Int)
    }


}
