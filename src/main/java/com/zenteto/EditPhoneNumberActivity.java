/*
 * Edits a single text field that holds a number, with buttons to copy, paste and move the cursor
 * between the start and the end of the text. onCreate hides the action bar, inflates the layout,
 * finds every view and recolours the toolbar for night mode. It then attaches the click listeners
 * and the text watcher, and it must do so in that order because both use the view fields assigned
 * just before. An info panel is shown only while the field is empty, and tapping the info text
 * opens a bottom sheet.
 */
package com.zenteto;

import android.content.ClipboardManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

public class EditPhoneNumberActivity extends AppCompatActivity {
    private LinearLayout infoLayout;
    private EditText numberEditText;
    private TextView infoText;
    private ImageView backButton;
    private ImageView copyButton;
    private ImageView pasteButton;
    Toolbar toolbar;
    private TextView titleText;

    /**
     * Both dialog fields are replaced each time showInfoDialog runs.
     */
    View infoDialogView;
    BottomSheetDialog infoDialog;
    private FloatingActionButton positionButton;
    /**
     * Keeps only the night-mode bits of the configuration, ready to compare with
     * UI_MODE_NIGHT_YES.
     */
    int uiMode = 0x00000000;

    static {
        new ArrayList<>();
    }

    /**
     * Needs every view field set first; onCreate calls it only after all the findViewById calls.
     */
    private void bindClickListeners() {

        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInfoDialog();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the whole field, even when it is empty.
                AppUtils.copyToClipboard(getApplicationContext(), numberEditText.getText().toString());
                AppUtils.showToast(getApplicationContext(), "Text Copy");


            }
        });

        pasteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager)
                        getSystemService(getApplicationContext().CLIPBOARD_SERVICE);

                // getPrimaryClip returns null when the clipboard is empty, and the resulting
                // exception is swallowed, so the field stays as it was.
                try {
                    CharSequence text = cmb.getPrimaryClip().getItemAt(0).getText();
                    numberEditText.setText(text);
                } catch (Exception e) {

                }

            }
        });

        // Jumps the cursor between the start and the end of the text
        positionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(numberEditText.getText())) {

                    // The vertical scrollbar position is used as a toggle flag, not read from the
                    // cursor. For "12345" the first tap moves the flag from 0 to 5, puts the
                    // cursor at the end and shows the up arrow. The next tap sees 5, puts the
                    // cursor at 0, sets the flag back to 0 and shows the down arrow.
                    if (numberEditText.getVerticalScrollbarPosition() == 0) {
                        numberEditText.setVerticalScrollbarPosition(numberEditText.getText().length());
                        // With five characters the cursor goes to index 5.
                        numberEditText.setSelection(numberEditText.getText().length());
                        positionButton.setImageResource(R.drawable.ic_baseline_arrow_upward_24);

                    } else {
                        numberEditText.setSelection(0);
                        numberEditText.setVerticalScrollbarPosition(0);
                        positionButton.setImageResource(R.drawable.ic_baseline_arrow_downward_24);

                    }
                }

                // Logs the flag after every tap, including taps on an empty field, which change
                // nothing.
                Log.d("Only Number", "onClick: " + numberEditText.getVerticalScrollbarPosition());
            }
        });


    }

    /**
     * Registered after the views are bound; afterTextChanged runs after typing and also after a
     * paste sets the text.
     */
    private void setupTextWatcher() {
        numberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The panel shows only for empty text and hides as soon as there is one character.
                if (TextUtils.isEmpty(editable)) {
                    infoLayout.setVisibility(View.VISIBLE);


                } else {
                    infoLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a new dialog on each tap; the user can close it with back or with a touch outside it.
     */
    private void showInfoDialog() {
        infoDialog = new BottomSheetDialog(EditPhoneNumberActivity.this);
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(true);
        infoDialogView = LayoutInflater.from(EditPhoneNumberActivity.this).inflate(R.layout.info_dialog,
                findViewById(R.id.infoDialog));

        infoDialog.setContentView(infoDialogView);

        infoDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        // Throws here if the theme gives this activity no action bar.
        Objects.requireNonNull(actionBar);
        actionBar.hide();
        setContentView(R.layout.activity_edit_phone_number);
        // Masking keeps only the night bits, so other uiMode flags do not affect the comparison
        // below.
        uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        numberEditText = findViewById(R.id.copyNumber_ed);
        infoText = findViewById(R.id.info);
        titleText = findViewById(R.id.EditNumberTitle);
        backButton = findViewById(R.id.backBtn);
        copyButton = findViewById(R.id.copy);
        pasteButton = findViewById(R.id.paste);
        infoLayout = findViewById(R.id.infoLayout);
        toolbar = findViewById(R.id.EditNumberToolbar);
        positionButton = findViewById(R.id.editTextPositionChange);


        new ArrayList<>();

        // Only night mode changes the colours. The icons get an opaque white filter and the title
        // turns white, while the light theme keeps the layout's colours.
        if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.darkTheme));
            backButton.setColorFilter(Color.argb(255, 255, 255, 255));
            copyButton.setColorFilter(Color.argb(255, 255, 255, 255));
            pasteButton.setColorFilter(Color.argb(255, 255, 255, 255));
            titleText.setTextColor(getResources().getColor(R.color.white));
        }

        // Runs last, once every view field has been assigned.
        bindClickListeners();
        setupTextWatcher();

    }
}
