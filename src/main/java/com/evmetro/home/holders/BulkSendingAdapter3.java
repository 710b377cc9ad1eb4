/*
 * Supplies and fills the home-list row that shows a tool item's media files in a nested list, or
 * an empty-state text when the item has none. The host list calls createViewHolder to inflate the
 * row, then bindViewHolder for each position. Each bind builds a fresh CircularStatusSaverAdapter
 * over that item's files and switches which of the two views is visible.
 */
package com.evmetro.home.holders;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.home.adapter.HolderAdapter;
import model.ToolItem;
import com.evmetro.statussaver.AppDocFile;
import com.evmetro.statussaver.adapter.CircularStatusSaverAdapter;
import com.evmetro.statussaver.adapter.StatusSaverMediaAdapter;

import java.util.ArrayList;
import java.util.List;

public  final class BulkSendingAdapter3 implements HolderAdapter {


    private final Activity activity;
    private List<ToolItem> tools;

    public BulkSendingAdapter3(Activity mActivity) {
        activity = mActivity;
    }

    /**
     * Static accessor that hands out the held Activity to any code that has only the adapter.
     */
    public static final Activity getActivity(BulkSendingAdapter3 adapter) {
        return adapter.activity;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new StatusViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bulk_sending, viewGroup, false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder , List<ToolItem> tools, int position) {
        // Stores the caller's list reference as is, so later changes the caller makes to that list
        // show through this field.
        this.tools = tools;
        StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
        ArrayList<AppDocFile> item;
        item = tools.get(position).getMediaFiles();

        // Null and empty file lists both take the empty-state branch. Each branch sets both views'
        // visibility because RecyclerView reuses holders, and a holder last bound in the other
        // state would otherwise keep the wrong view showing.
        if (item != null && item.size() > 0) {
            StatusSaverMediaAdapter statusAdapter = new CircularStatusSaverAdapter(item, activity,false,false,new StatusMediaCallback());

            statusAdapter.setSpanCount(1);
            statusViewHolder.getBulkRecyclerView().setAdapter(statusAdapter);
            statusViewHolder.getBulkRecyclerView().setVisibility(View.VISIBLE);
            statusViewHolder.getEmptyRvText().setVisibility(View.GONE);

        }
        else
        {
            // This branch shows the empty text and hides the nested list.
            statusViewHolder.getBulkRecyclerView().setVisibility(View.GONE);
            statusViewHolder.getEmptyRvText().setVisibility(View.VISIBLE);
        }
    }



}
