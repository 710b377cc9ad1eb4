package com.evmetro.imageeditor.tools;

public enum ToolType {
  BRUSH,
  TEXT,
  ERASER,
  FILTER,
  EMOJI,
  STICKER,
  BACKGROUND
}
