/*
 * Creates the full device-list row for the home list. createViewHolder inflates its layout without
 * attaching it to the parent and wraps it in a DeviceListFullViewHolder that is given this
 * adapter.
 */
package com.evmetro.home.holders;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.home.adapter.HolderAdapter;
import model.ToolItem;

import java.util.List;

public final class DeviceListFullAdapter implements HolderAdapter {

    private final Activity activity;

    public DeviceListFullAdapter(Activity mActivity) {
        this.activity = mActivity;
    }

    public static final Activity getActivity(DeviceListFullAdapter adapter) {
        return adapter.activity;
    }


    @Override // com.evmetro.home.adapter.HolderAdapter
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // Passing false for attachToRoot leaves it to RecyclerView to add the view to the parent,
        // which RecyclerView requires.
        return new DeviceListFullViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.device_liste_full, viewGroup, false));
    }

    /**
     * There is no per-position binding, so every instance of this row looks the same whatever its
     * ToolItem.
     */
    @Override // com.evmetro.home.adapter.HolderAdapter
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, List<ToolItem> tools, int position) {


    }
}
