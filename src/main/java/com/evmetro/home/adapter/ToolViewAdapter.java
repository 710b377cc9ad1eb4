package com.evmetro.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.model.ToolModel;

import java.util.List;

/**
 * Lets each kind of tool card supply its own view holder and binding.
 */
public interface ToolViewAdapter {
   RecyclerView.d0 createViewHolder(ViewGroup parent);

   void bindViewHolder(RecyclerView.d0 holder, List<ToolModel> tools, int position);
}
