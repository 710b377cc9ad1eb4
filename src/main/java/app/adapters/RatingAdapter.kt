/*
 * Shows user ratings as a list of screenshots. Each row loads its rating's userScreenImage with
 * Glide into the row's image view, and a GlideImageListener that holds the row's holder is
 * attached to that load.
 */
package app.adapters

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRatingBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torletor.basetools.adapter.GlideImageListener
import com.torletor.basetools.model.UserRating

class RatingAdapter(private val activity: Activity, private var ratings: List<UserRating>) : RecyclerView.Adapter<RatingAdapter.RatingViewHolder>() {

    inner class RatingViewHolder(val binding: ItemRatingBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Accepts a null rating, in which case Glide is given a null model; the listener is handed
         * this holder.
         */
        fun bindRating(rating: UserRating?) {
            Log.d("userScreenImage", "setUi: "+rating?.userScreenImage)
            // Glide is scoped to the activity, so pending loads follow that activity's lifecycle.
            Glide.with(activity)
                .load(rating?.userScreenImage)
                .listener(GlideImageListener(this))
                .into(binding.screenImage)
        }
    }

    override fun getItemCount(): Int {
        return ratings.size
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        val rating = ratings[position]
        holder.bindRating(rating)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        // Inflates from the activity rather than the parent's context, so rows take the activity's
        // theme.
        val binding = ItemRatingBinding.inflate(
            LayoutInflater.from(activity),
            parent,
            false
        )
        return RatingViewHolder(binding)
    }
}
