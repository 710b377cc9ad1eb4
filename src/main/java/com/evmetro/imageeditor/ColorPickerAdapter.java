package com.evmetro.imageeditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;

/**
 * The row of colour swatches shared by the brush, text and background pickers. A tap hands the
 * swatch's colour to the listener.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ViewHolder> {

  public interface OnColorPickerClickListener {
    void onColorPickerClickListener(int colorCode);
  }

  private final int[] colors;
  private final OnColorPickerClickListener listener;

  public ColorPickerAdapter(Context context, OnColorPickerClickListener listener) {
    this.listener = listener;
    TypedArray array = context.getResources().obtainTypedArray(R.array.editor_colors);
    colors = new int[array.length()];
    for (int i = 0; i < colors.length; i++) {
      colors[i] = array.getColor(i, 0);
    }
    array.recycle();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_row_color, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.colorPickerView.setBackgroundColor(colors[position]);
  }

  @Override
  public int getItemCount() {
    return colors.length;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    final View colorPickerView;

    ViewHolder(View itemView) {
      super(itemView);
      colorPickerView = itemView.findViewById(R.id.colorPickerView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onColorPickerClickListener(colors[getAdapterPosition()]);
          }
        }
      });
    }
  }
}
