/*
 * Shows reviews as rows with a name, review text, date string and an image loaded through Glide.
 * Each holder finds its four views once when it is created, and binding only copies the Review's
 * fields into them.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feedback.IdRes
import app.feedback.LayoutIds
import com.bumptech.glide.Glide
import com.torletor.basetools.model.Review

class ReviewAdapter(private val context: Context, private val reviews: ArrayList<Review>) :
    RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    override fun getItemCount(): Int = reviews.size

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val review = reviews[position]
        holder.nameView.text = review.name
        holder.reviewView.text = review.review
        holder.dateView.text = review.date
        // Glide replaces any earlier request on the same view, so a recycled row does not end up
        // showing the previous review's image once loading finishes.
        Glide.with(context)
            .load(review.image)
            .into(holder.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.reviewItem, parent, false)
        return ReviewViewHolder(view)
    }

    class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation fail at once if the inflated layout lacks one of these ids.
         */
        val nameView: TextView = itemView.findViewById<TextView>(IdRes.reviewerName)!!
        val dateView: TextView = itemView.findViewById<TextView>(IdRes.reviewDate)!!
        val reviewView: TextView = itemView.findViewById<TextView>(IdRes.reviewText)!!
        val imageView: ImageView = itemView.findViewById<ImageView>(IdRes.reviewerImage)!!
    }
}
