package com.evmetro.imageeditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Sheet of colours for the editor's background; a pick closes it. */
public class BackgroundColorFragment extends BottomSheetDialogFragment {

  public interface ColorPickerListener {
    void onColorSelected(int colorCode);
  }

  private ColorPickerListener colorPickerListener;

  public void setColorPickerListener(ColorPickerListener colorPickerListener) {
    this.colorPickerListener = colorPickerListener;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.editor_fragment_list, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView list = view.findViewById(R.id.rvEditorList);
    list.setLayoutManager(new GridLayoutManager(getActivity(), 6));
    list.setAdapter(new ColorPickerAdapter(getActivity(), new ColorPickerAdapter.OnColorPickerClickListener() {
      @Override
      public void onColorPickerClickListener(int colorCode) {
        if (colorPickerListener != null) {
          colorPickerListener.onColorSelected(colorCode);
        }
        dismiss();
      }
    }));
  }
}
