package com.evmetro.imageeditor.filters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * One row per library filter, each with a small copy of the source image and the filter's name.
 * A tap hands the filter to the listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

  private static final int THUMB_SIZE = 120;

  private final FilterListener filterListener;
  private final Bitmap thumbnail;
  private final PhotoFilter[] filters = PhotoFilter.values();

  public FilterAdapter(FilterListener filterListener, Bitmap source) {
    this.filterListener = filterListener;
    this.thumbnail = Bitmap.createScaledBitmap(source, THUMB_SIZE, THUMB_SIZE, true);
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_row_filter, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.imgFilterView.setImageBitmap(thumbnail);
    holder.txtFilterName.setText(filters[position].name().replace("_", " "));
  }

  @Override
  public int getItemCount() {
    return filters.length;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    final ImageView imgFilterView;
    final TextView txtFilterName;

    ViewHolder(View itemView) {
      super(itemView);
      imgFilterView = itemView.findViewById(R.id.imgFilterView);
      txtFilterName = itemView.findViewById(R.id.txtFilterName);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          filterListener.onFilterSelected(filters[getAdapterPosition()]);
        }
      });
    }
  }
}
