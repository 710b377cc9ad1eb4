package com.evmetro.imageeditor.filters;

import ja.burhanrashid52.photoeditor.PhotoFilter;

public interface FilterListener {
  void onFilterSelected(PhotoFilter photoFilter);
}
