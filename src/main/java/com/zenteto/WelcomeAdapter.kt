/*
 * Binds a list of welcome items to RecyclerView rows, each showing the item's title and an
 * animated GIF that Glide loads from the item's URL into the holder's flag view. Holders are built
 * with the supplied animation callback. An ImageLoadListener hides the holder's progress bar when
 * the GIF is ready and shows it if loading fails.
 */
package com.zenteto

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.ui.AnimateButtonCallback
import app.ui.AnimationViewHolder
import app.ui.LayoutIds

class WelcomeAdapter(private val items: ArrayList<WelcomeActivity.WelcomeItem>,
                     private val context: Context,
                     private val animateInterface:  AnimateButtonCallback) :
    RecyclerView.Adapter<AnimationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimationViewHolder {
        val view = LayoutInflater.from(context).inflate(
            LayoutIds.welcomeItem, parent, false)
        return AnimationViewHolder(view,animateInterface)
    }

    override fun onBindViewHolder(holder: AnimationViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.title

        Glide.with(context)
            .asGif()
            .load(item.gifUrl)
            .listener(ImageLoadListener(holder))
            .into(holder.flag)


    }

    override fun getItemCount(): Int {
        return items.size
    }
}
