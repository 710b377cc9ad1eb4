package com.evmetro.imageeditor;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;

/**
 * Text input with a colour row. Done closes the dialog and hands a non-empty text and its colour
 * to the listener.
 */
public class TextEditorDialogFragment extends DialogFragment {

  public static final String TAG = TextEditorDialogFragment.class.getSimpleName();
  private static final String EXTRA_INPUT_TEXT = "extra_input_text";
  private static final String EXTRA_COLOR_CODE = "extra_color_code";

  public interface TextEditorListener {
    void onDone(String inputText, int colorCode);
  }

  private TextEditorListener textEditorListener;
  private EditText addTextEditText;
  private int colorCode;

  public static TextEditorDialogFragment showNewTextDialog(AppCompatActivity activity) {
    return showEditTextDialog(activity, "", Color.WHITE);
  }

  public static TextEditorDialogFragment showEditTextDialog(AppCompatActivity activity, String inputText, int colorCode) {
    Bundle args = new Bundle();
    args.putString(EXTRA_INPUT_TEXT, inputText);
    args.putInt(EXTRA_COLOR_CODE, colorCode);
    TextEditorDialogFragment fragment = new TextEditorDialogFragment();
    fragment.setArguments(args);
    fragment.show(activity.getSupportFragmentManager(), TAG);
    return fragment;
  }

  public void setOnTextEditorListener(TextEditorListener textEditorListener) {
    this.textEditorListener = textEditorListener;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (getDialog() != null && getDialog().getWindow() != null) {
      getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.editor_dialog_text, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    addTextEditText = view.findViewById(R.id.add_text_edit_text);
    addTextEditText.setText(requireArguments().getString(EXTRA_INPUT_TEXT));
    colorCode = requireArguments().getInt(EXTRA_COLOR_CODE);
    addTextEditText.setTextColor(colorCode);

    RecyclerView colorList = view.findViewById(R.id.add_text_color_picker_recycler_view);
    colorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    colorList.setAdapter(new ColorPickerAdapter(getActivity(), new ColorPickerAdapter.OnColorPickerClickListener() {
      @Override
      public void onColorPickerClickListener(int color) {
        colorCode = color;
        addTextEditText.setTextColor(color);
      }
    }));

    view.findViewById(R.id.add_text_done_tv).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        String inputText = addTextEditText.getText().toString();
        if (!TextUtils.isEmpty(inputText) && textEditorListener != null) {
          textEditorListener.onDone(inputText, colorCode);
        }
      }
    });
  }
}
