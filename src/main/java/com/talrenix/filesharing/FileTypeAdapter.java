/*
 * RecyclerView adapter for a fixed menu of four file kinds, each row showing a label and icon
 * inflated from item_file_selection_tool. Each ToolItem pairs that display data with a MediaType.
 * Each row's click handler is an AdapterItemClickListener built from the holder and this adapter,
 * whose tools and listener fields are package-visible.
 */
package com.talrenix.filesharing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.files.MediaType;

public class FileTypeAdapter extends RecyclerView.Adapter<FileTypeAdapter.ToolViewHolder> {
    List<ToolItem> tools;
    FileTypeListener listener;


    public FileTypeAdapter(FileTypeListener listener) {
        // The order of these adds fixes the positions: 0 is Image, 1 Video, 2 PDF and 3 Audio.
        tools = new ArrayList<>();
        this.listener = listener;

        tools.add(new ToolItem("Image", R.drawable.ic_image, MediaType.IMAGE));
        tools.add(new ToolItem("Video", R.drawable.ic_videocam, MediaType.VIDEO));
        tools.add(new ToolItem("PDF", R.drawable.ic_pdf_24, MediaType.PDF));
        tools.add(new ToolItem("Audio", R.drawable.ic_headset, MediaType.AUDIO));
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        // Only the label and icon are bound here; the row's MediaType stays in the ToolItem.
        ToolItem toolItem = tools.get(position);
        holder.title.setText(toolItem.label);
        holder.icon.setImageResource(toolItem.iconRes);
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView adds
        // the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_selection_tool, parent, false);
        return new ToolViewHolder(itemView);
    }

    class ToolViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        public ToolViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imgToolIcon);
            title = itemView.findViewById(R.id.txtTool);
            // The click handler is set once per holder when it is created, not in
            // onBindViewHolder, so a recycled holder keeps the same handler.
            itemView.setOnClickListener(new AdapterItemClickListener(this, FileTypeAdapter.this));
        }

    }

    class ToolItem {
        private String label;
        private int iconRes;
        /**
         * MediaType for this row, package-visible, unlike the private label and icon fields.
         */
        MediaType type;

        ToolItem(String label, int iconRes, MediaType type) {
            this.label = label;
            this.iconRes = iconRes;
            this.type = type;
        }
    }
}
