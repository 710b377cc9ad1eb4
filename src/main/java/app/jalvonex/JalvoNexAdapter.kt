/*
 * Shows SaveJalvoNex entries in a RecyclerView, one row per entry, through a view-binding
 * ViewHolder. onBindViewHolder sets row visibility from the entry name, fills the label and loads
 * a thumbnail from the entry's path with Glide. Tapping a row opens SplittedSavedVideosActivity
 * with the entry name.
 */
package app.jalvonex

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.SaveJalvoNex
import app.ui.binding2.SaveSplitVideoFolderItemBinding
import com.evmetro.statussaver.SplittedSavedVideosActivity
import com.bumptech.glide.Glide
import java.io.File

class JalvoNexAdapter(
    private val context: Context,
    private var folderList: ArrayList<SaveJalvoNex>
) : RecyclerView.Adapter<JalvoNexAdapter.ViewHolder>() {

    class ViewHolder(private val binding: SaveSplitVideoFolderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val thumbnailView: ImageView? = binding.videoImage
        val segmentsView: TextView? = binding.folderName
        val iconView: ImageView? = binding.folder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SaveSplitVideoFolderItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val folder = folderList[position]

        // Names ending in ".mp4" hide the icon and label, leaving only the thumbnail, while other
        // names and null names show both. Both branches set visibility because recycled rows may
        // carry an earlier entry's state.
        if (folder.name?.endsWith(".mp4") == true) {
            holder.iconView?.visibility = View.GONE
            holder.segmentsView?.visibility = View.GONE
        } else {
            holder.iconView?.visibility = View.VISIBLE
            holder.segmentsView?.visibility = View.VISIBLE
        }

        // The \n is HTML whitespace, so the name follows the bold count on the same line. A null
        // name prints as "null".
        holder.segmentsView?.text = HtmlCompat.fromHtml(
            "<strong>${folder.segmentCount} Segments</strong>\n${folder.name}",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        val folders = File(folder.path ?: "")
        holder.thumbnailView?.let {
            Glide.with(context).load(Uri.fromFile(folders)).into(it)
        }

        holder.itemView.setOnClickListener {
            onFolderClick(folder, it)
        }
    }

    private fun onFolderClick(saveJalvoNex: SaveJalvoNex, view: View) {
        val intent = Intent(context, SplittedSavedVideosActivity::class.java)
        intent.putExtra("folderName", saveJalvoNex.name)
        context.startActivity(intent)
    }

    override fun getItemCount(): Int = folderList.size

    /**
     * Replaces the list reference that getItemCount and onBindViewHolder read. This method makes
     * no notify call.
     */
    fun updateFolders(folderList: ArrayList<SaveJalvoNex>) {
        this.folderList = folderList
    }
}
