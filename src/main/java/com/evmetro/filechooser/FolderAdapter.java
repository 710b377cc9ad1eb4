/*
 * Feeds a RecyclerView with FileItem rows. setItems stores the list and redraws it, and
 * onCreateViewHolder inflates the row layout for each row. onBindViewHolder fills each row and
 * attaches a FolderClickListener, which passes taps to the listener given to the constructor.
 */
package com.evmetro.filechooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<FolderViewHolder> {
    FileChooser.OnFileClickListener listener;
    private Context context;
    private List<FileItem> items;
    public FolderAdapter(Context context, FileChooser.OnFileClickListener listener) {
        this.context = context;
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        FileItem item = items.get(position);
        holder.bind(item);
        holder.itemView.setOnClickListener(new FolderClickListener(this, item));
    }
    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_folder_info, parent, false);

        return new FolderViewHolder(view);
    }
    public void setItems(List<FileItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Until setItems is first called, items is null, so the list shows zero rows instead of
        // failing.
        return items != null ? items.size() : 0;
    }
}
