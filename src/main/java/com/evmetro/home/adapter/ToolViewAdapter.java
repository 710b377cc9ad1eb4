/*
 * Creates and binds row holders for tool items; binding receives the whole list plus a position.
 */
package com.evmetro.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import model.ToolItem;

import java.util.List;

public interface ToolViewAdapter {
   RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

   void bindViewHolder(RecyclerView.ViewHolder holder, List<ToolItem> tools, int position);
}
