/*
 * Feeds FileItem rows to a RecyclerView. Each row is inflated from the folder-info layout and
 * filled by FileViewHolder.bind. Each row also gets a FileClickListener that forwards taps to the
 * callback given to the constructor.
 */
package com.evmetro.filechooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;

import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileViewHolder> {

    FileChooser.OnFileClickListener listener;
    private List<FileItem> items;
    private Context context;

    public FileAdapter(Context context, FileChooser.OnFileClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Until setItems is called, items is null, so the list shows zero rows.
        return items != null ? items.size() : 0;

    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, int position) {
        FileItem item = items.get(position);
        holder.bind(item);

        holder.itemView.setOnClickListener(new FileClickListener(this, item));

    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View item = inflater.inflate(R.layout.view_folder_info, parent, false);

        return new FileViewHolder(item);
    }


    public void setItems(List<FileItem> items) {
        this.items = items;
        // The list is kept by reference and every row is redrawn. Later edits to that list appear
        // only after another notify call.
        notifyDataSetChanged();
    }
}
