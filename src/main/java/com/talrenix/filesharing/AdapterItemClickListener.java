package com.talrenix.filesharing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A file type row's click: hands the row's media type to the adapter's FileTypeListener.
 */
final class AdapterItemClickListener implements View.OnClickListener {
    final FileTypeAdapter.ToolViewHolder viewHolder;
    final FileTypeAdapter adapter;

    AdapterItemClickListener(FileTypeAdapter.ToolViewHolder viewHolder, FileTypeAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The row's current position, read at click time; a row being removed has none.
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.listener.onFileTypeSelected(adapter.tools.get(position).type);
        }
    }
}
