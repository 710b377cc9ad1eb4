/*
 * Holds the full device-list card and its message text, and dims the message. A tap on the card
 * runs a ReferDialogClickListener built with this holder.
 */
package com.evmetro.home.holders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;

public final class DeviceListFullViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-visible, so through it and DeviceListFullAdapter.getActivity, code given this holder
     * can reach the Activity.
     */
    final  DeviceListFullAdapter adapter;
   private CardView deviceListCard;
  private TextView deviceMessage;
    public DeviceListFullViewHolder(DeviceListFullAdapter adapter,View view) {
        super(view);
        this.adapter=adapter;
        View findViewById = view.findViewById(R.id.deviceListFull);
        // The casts throw ClassCastException if these ids belong to views of other types.
        this.deviceListCard=((CardView) findViewById);
        View findViewById2 = view.findViewById(R.id.deviceMsg);
        this.deviceMessage=((TextView) findViewById2);

        // An alpha of 0.8 leaves the message at 80% opacity.
        deviceMessage.setAlpha(0.8f);
        deviceListCard.setOnClickListener(new ReferDialogClickListener(this));

     }






}
