package com.evmetro.imageeditor.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;

/** The editor's tool strip: one labelled row per tool; a tap hands the tool to the listener. */
public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ViewHolder> {

  public interface ToolSelectionListener {
    void onToolSelected(ToolType toolType);
  }

  private static final ToolType[] TOOLS = ToolType.values();
  private static final int[] LABELS = {
      R.string.label_brush,
      R.string.label_text,
      R.string.label_eraser,
      R.string.label_filter,
      R.string.label_emoji,
      R.string.label_sticker,
      R.string.label_background
  };

  private final ToolSelectionListener listener;

  public ToolsAdapter(ToolSelectionListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_row_tool, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.txtTool.setText(LABELS[position]);
  }

  @Override
  public int getItemCount() {
    return TOOLS.length;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    final TextView txtTool;

    ViewHolder(View itemView) {
      super(itemView);
      txtTool = itemView.findViewById(R.id.txtTool);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onToolSelected(TOOLS[getAdapterPosition()]);
        }
      });
    }
  }
}
