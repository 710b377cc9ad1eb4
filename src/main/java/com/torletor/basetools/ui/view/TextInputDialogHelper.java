/*
 * Shows a dialog with one text field, optionally prefilled, and save and cancel buttons whose
 * listeners pass the result to the given TextInputCallback.
 */
package com.torletor.basetools.ui.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.torletor.basetools.R;

public final class TextInputDialogHelper {
    public static final TextInputDialogHelper INSTANCE = new TextInputDialogHelper();

    private TextInputDialogHelper() {
    }

    public final void showTextInputDialog(Context context, String title, String editFieldHintValue, String defaultValue, TextInputCallback listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        EditText editText = new EditText(context);
        editText.setHint(editFieldHintValue);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // The margin_16 dimension is read in pixels and truncated to int, then used both as the
        // field's padding and as its margins.
        int dimension = (int) context.getResources().getDimension(R.dimen.margin_16);
        editText.setPadding(dimension, dimension, dimension, dimension);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dimension, dimension, dimension, dimension);
        editText.setLayoutParams(layoutParams);
        // A null or empty defaultValue leaves the field blank, so the hint shows.
        if (!TextUtils.isEmpty(defaultValue)) {
            editText.setText(defaultValue);
        }
        linearLayout.addView(editText);
        builder.setView(linearLayout);
        builder.setTitle(title);
        builder.setPositiveButton(context.getString(R.string.save), new TextInputOkListener(editText, listener));
        builder.setNegativeButton(R.string.cancel, new TextInputCancelListener(listener));
        // Only the two button listeners are set, so closing the dialog any other way, such as with
        // back, calls neither callback method.
        builder.show();
    }
}
