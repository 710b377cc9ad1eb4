package com.evmetro.imageeditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Brush sheet: size and opacity sliders and the colour row. */
public class BrushFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {

  public interface Properties {
    void onBrushColorChanged(int colorCode);

    void onOpacityChanged(int opacity);

    void onBrushSizeChanged(int brushSize);
  }

  private Properties properties;

  public void setPropertiesChangeListener(Properties properties) {
    this.properties = properties;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.editor_fragment_brush, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((SeekBar) view.findViewById(R.id.sbSize)).setOnSeekBarChangeListener(this);
    ((SeekBar) view.findViewById(R.id.sbOpacity)).setOnSeekBarChangeListener(this);
    RecyclerView rvColors = view.findViewById(R.id.rvColors);
    rvColors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    rvColors.setAdapter(new ColorPickerAdapter(getActivity(), new ColorPickerAdapter.OnColorPickerClickListener() {
      @Override
      public void onColorPickerClickListener(int colorCode) {
        if (properties != null) {
          dismiss();
          properties.onBrushColorChanged(colorCode);
        }
      }
    }));
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (properties == null) {
      return;
    }
    if (seekBar.getId() == R.id.sbOpacity) {
      properties.onOpacityChanged(progress);
    } else {
      properties.onBrushSizeChanged(progress);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
