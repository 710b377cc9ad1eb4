/*
 * Binds a promotional offers row whose settings arrive as a HashMap stored under "data" in each
 * ToolItem's bundle. createViewHolder inflates OfferBinding into an OffersViewHolder.
 * bindViewHolder then reads the visibility flags, click actions and image sources from that map
 * and shows or hides two cards. The first card is for every user. The second card is shared: it is
 * filled from the premium keys or from the no-login keys, depending on AppContext.isPremium().
 * Images load through Glide only while the activity is alive, and each card's click listener
 * either opens an https link or fires the stored string as an intent action.
 */
package app.home.tools

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.feedback.AppContext
import app.ui.binding2.OfferBinding
import com.bumptech.glide.Glide
import model.ToolItem
import promo.ui.ItemDelegate

/**
 * Holds the activity that serves both as Glide's lifecycle owner and as the context that starts
 * every intent fired from a card click.
 */
class OffersAdapter(private val activity: Activity) : ItemDelegate {

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the holder's root
     * view itself.
     */
    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            OfferBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return OffersViewHolder(binding)
    }


    /**
     * Caches the two image and card pairs. The second pair is reused by both the premium offer and
     * the no-login offer, so only one of those two is drawn per bind.
     */
    inner class OffersViewHolder(private val binding: OfferBinding) : RecyclerView.ViewHolder(binding.root) {
        val allUserOfferImage: ImageView = binding.allUserOfferImg
        val allUserOfferCard: CardView = binding.allUserOfferCardLayout
        val premiumOfferImage: ImageView = binding.premiumOrNonPremiumOfferImg
        val premiumOfferCard: CardView = binding.premiumOrNonPremiumOfferCardLayout
    }

    /**
     * The suppression covers the unchecked cast of the bundle payload to HashMap<String, Any>
     * below. Nothing is drawn or changed when the item has no bundle or no "data" entry.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        items: List<ToolItem>,
        position: Int
    ) {
        val item = items[position]
        val bundle: Bundle? = item.bundle
        bundle?.let {
            val serializableExtra: Any? = it.getSerializable("data")
            serializableExtra?.let {
                val offers = serializableExtra as HashMap<String, Any>
                // Each flag and click key must be present with the named type. A missing key or a
                // value of another type makes the cast throw and aborts the whole bind.
                val allUserShowingStatus = offers["AUI_showing_status"] as Boolean
                val premiumUserShowingStatus = offers["PUI_showing_status"] as Boolean
                val withoutLoginStatus = offers["NPUI_showing_status"] as Boolean

                val allUserClickAction = offers["AUI_click"] as String
                val premiumUserClickAction = offers["PUI_click"] as String
                val withoutLoginClickAction = offers["NPUI_click"] as String

                // Image values stay untyped and go straight to Glide's load, so any model Glide
                // accepts can be stored under these keys.
                val allUserOfferImage = offers["AUI"]
                val premiumUserOfferImage = offers["PUI"]
                val withoutLoginUserOfferImg = offers["NPUI"]

                Log.d("TAG", "Offers: $allUserOfferImage, $premiumUserOfferImage, $withoutLoginUserOfferImg")


                // Smart-casts the holder for the rest of the block. A holder created by another
                // delegate would throw ClassCastException here.
                holder as OffersViewHolder
                // all user card
                if (allUserShowingStatus) {
                    holder.allUserOfferCard.visibility = View.VISIBLE
                    // Glide.with rejects a destroyed activity, so loading is skipped while the
                    // activity is finishing or destroyed. The card still becomes visible, showing
                    // whatever image the view already had.
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        Glide.with(activity)
                            .load(allUserOfferImage)
                            .into(holder.allUserOfferImage)
                    }

                    holder.allUserOfferCard.setOnClickListener {

                        if (allUserClickAction.startsWith("https")) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(allUserClickAction))
                            try {
                                activity.startActivity(intent)
                            } catch (e: Exception) {
                                // Ignored when no application can handle the intent
                            }
                        } else {
                            try {
                                // FLAG_ACTIVITY_NEW_TASK starts the target in its own task. If no
                                // component handles the action, the exception is swallowed and the
                                // click does nothing.
                                val intent = Intent().setAction(allUserClickAction).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity.startActivity(intent)
                            } catch (e: Exception) {
                            }
                        }
                    }
                } else {
                    // Hidden explicitly because a recycled holder may still be showing this card
                    // from an earlier bind.
                    holder.allUserOfferCard.visibility = View.GONE
                }

                // premium user card
                if (AppContext.isPremium()) {
                    if (premiumUserShowingStatus) {
                        holder.premiumOfferCard.visibility = View.VISIBLE
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            Glide.with(activity)
                                .load(premiumUserOfferImage)
                                .into(holder.premiumOfferImage)
                        }
                        // Setting a listener replaces any earlier one on the card, so the most
                        // recent bind decides which action a click fires.
                        holder.premiumOfferCard.setOnClickListener {
                            Log.d("TAG", "premiumNonPremiumCard: clicked")
                            if (premiumUserClickAction.startsWith("https")) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(premiumUserClickAction))
                                try {
                                    activity.startActivity(intent)
                                } catch (e: Exception) {
                                    // Handle the exception when no application can handle the intent
                                    Log.d("TAG", "premiumNonPremiumCard exception: ${e.message}")
                                }
                            } else {
                                try {
                                    val intent = Intent().setAction(premiumUserClickAction).setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK)
                                    activity.startActivity(intent)
                                } catch (e: Exception) {
                                    Log.d("TAG", "premiumNonPremiumCard exception: ${e.message}")
                                }
                            }
                        }
                    }
                }


                // without login user card
                if (!AppContext.isPremium()) {
                    if (withoutLoginStatus) {
                        holder.premiumOfferCard.visibility = View.VISIBLE
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            Glide.with(activity)
                                .load(withoutLoginUserOfferImg)
                                .into(holder.premiumOfferImage)
                        }
                        holder.premiumOfferCard.setOnClickListener {
                            Log.d("TAG", "withoutLogin: clicked")
                            if (withoutLoginClickAction.startsWith("https")) {
                                val intent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(withoutLoginClickAction))
                                try {
                                    activity.startActivity(intent)
                                } catch (e: Exception) {
                                    // Handle the exception when no application can handle the intent
                                    Log.d("TAG", "withoutLogin exception: ${e.message}")
                                }
                            } else {
                                try {
                                    val intent =
                                        Intent().setAction(withoutLoginClickAction).setFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                        )
                                    activity.startActivity(intent)
                                } catch (e: Exception) {
                                    Log.d("TAG", "withoutLogin exception: ${e.message}")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
