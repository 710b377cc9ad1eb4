package com.talrenix.filesharing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrenix.filesharing.model.FileSharingHistory;

import java.util.ArrayList;

import app.util2.AppUtils;

/** Rows of past shares (what was shared, when); a tap hands the row's sharing id to the listener. */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    public interface OnHistoryClickListener {
        void onHistoryClick(String sharingId);
    }

    private final Activity activity;
    private final ArrayList<FileSharingHistory> items;
    private final OnHistoryClickListener listener;

    public HistoryAdapter(Activity activity, ArrayList<FileSharingHistory> items, OnHistoryClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_file_sharing_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        FileSharingHistory item = items.get(position);
        holder.fileInfo.setText(item.getFile_info());
        holder.time.setText(AppUtils.getTimeAgo(item.getTimestamp()));
        holder.itemView.setOnClickListener(v -> listener.onHistoryClick(item.getSharing_id()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        final TextView fileInfo;
        final TextView time;

        HistoryViewHolder(View itemView) {
            super(itemView);
            fileInfo = itemView.findViewById(R.id.fileInfoTextView);
            time = itemView.findViewById(R.id.timeTextView);
        }
    }
}
