/*
 * Screen for sending a typed message to a typed phone number through WhatsApp or WhatsApp
 * Business. onCreate wires the views, restores the stored signature, country code and app choice
 * from PreferenceStore, and can fill in the number from the launching intent. The country code
 * picker, the call log and the saved quick replies return through onActivityResult, told apart by
 * request code. sendMessage checks the number, appends the signature when the box is checked and
 * hands off to WhatsAppUtils. The messageSent flag it sets through prepareToSend makes the next
 * onResume show a rating prompt once.
 */
package com.zenteto;

import com.torletor.basetools.ui.activity.BaseActivity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.zenteto.constants.MessageExtra;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.notify.PreferenceStore;
import app.campaign.RatingManager;
import app.campaign.WhatsAppUtils;
import com.google.android.material.button.MaterialButton;
import com.torletor.basetools.AppState;

public class WhatsappDirectActivity extends BaseActivity {
    LinearLayout webLinkLayout;
    EditText messageEdit;
    EditText phoneNumberEdit;
    TextView countryCodeText;
    MaterialButton sendButton;
    RadioButton whatsappBusinessRadio;
    RadioGroup sendByRadioGroup;
    ImageView addImageView;
    TextView titleText;
    TextView subtitleText;
    public TextView addSignatureText;
    public CheckBox signatureCheckBox;
    public LinearLayout signatureLayout;
    public ImageView signatureSymbolView;
    /**
     * Current signature text, loaded from preferences in onCreate and replaced when the dialog
     * saves; it is appended to messages only while signatureCheckBox is checked.
     */
    public String signature;
    public TextView savedMessageButton;
    /**
     * Set by prepareToSend and cleared by onResume after the rating call, so one send leads to at
     * most one rating call.
     */
    private Boolean messageSent = false;

    /**
     * Opens the signature dialog; the View argument is not used.
     */
    public void handleSignatureClick(View v) {
        showSignatureDialog();
    }

    private void clearInputs() {
    }

    /**
     * The steps of a send that do not depend on the message: the interstitial check, and the flag
     * that lets onResume show the rating prompt.
     */
    protected void prepareToSend() {
        showInterstitialIfNeeded();
        messageSent = true;
    }

    /**
     * Empty input gets "Phone number missing", and fewer than 5 characters, e.g. "1234", gets
     * "Incorrect number". Only 5 or more characters reach prepareToSend and the send. The check
     * counts characters, not digits.
     */
    private void sendMessage(boolean businessSelected) {
        String message;
        if (TextUtils.isEmpty(phoneNumberEdit.getText().toString())) {
            phoneNumberEdit.setError("Phone number missing");
        } else {
            if (phoneNumberEdit.getText().toString().length() >= 5) {
                prepareToSend();
                // With text "Hello", the box checked and signature "Thanks", the message is Hello,
                // a newline, then Thanks. An unchecked box or an empty signature sends the text
                // alone.
                message = messageEdit.getText().toString() + ((signatureCheckBox.isChecked() && !TextUtils.isEmpty(signature)) ? "\n" + signature : "");
                // The number is the displayed country code followed directly by the typed digits;
                // businessSelected passes on the state of the Business radio button.
                WhatsAppUtils.sendWhatsAppMessage(WhatsappDirectActivity.this, countryCodeText.getText().toString() + phoneNumberEdit.getText().toString(), message, businessSelected);
                clearInputs();
            } else {
                phoneNumberEdit.setError("Incorrect number");
            }
        }

    }

    /**
     * Also checks and shows the checkbox, so a newly saved or restored signature starts out
     * included in sends, and switches the icon to the edit icon.
     */
    public void updateSignatureView() {
        addSignatureText.setText(signature);
        signatureCheckBox.setChecked(true);
        signatureCheckBox.setVisibility(View.VISIBLE);
        signatureSymbolView.setImageResource(R.drawable.ic_edit_black_24dp);
    }

    /**
     * Builds the dialog's only input in code, inside a LinearLayout with margins and padding from
     * the margin_16 dimension, and fills it with the current signature.
     */
    protected void showSignatureDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        final EditText signatureEdit = new EditText(this);
        int margin = (int) getResources().getDimension(R.dimen.margin_16);
        signatureEdit.setPadding(margin, margin, margin, margin);
        signatureEdit.setHint(getResources().getString(R.string.enter_signature_here));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        signatureEdit.setLayoutParams(lp);
        if (!TextUtils.isEmpty(signature)) {
            signatureEdit.setText(signature);
        }
        layout.addView(signatureEdit);
        alertDialogBuilder.setView(layout);
        alertDialogBuilder.setTitle(getString(R.string.add_signature));
        alertDialogBuilder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Blank input is ignored, so saving empty text keeps the previous signature in
                // both the preference and the field.
                if (signatureEdit.getText() != null && signatureEdit.getText().toString().length() > 0) {
                    // Stored under ADD_SIGNATURE, the key that onCreate reads back on the next
                    // launch.
                    PreferenceStore.putString(activity, ScreenExtra.ADD_SIGNATURE.toString(), signatureEdit.getText().toString());
                    signature = signatureEdit.getText().toString();
                    updateSignatureView();
                }
            }
        });
        // Cancel does nothing beyond the dismissal that AlertDialog performs for its buttons.
        alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        alertDialogBuilder.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from CountryCodeSelectionActivity. Only result code 100 with data is
        // applied, and its "code" extra is both stored and shown.
        if (requestCode == 1) {
            if (data == null)
                return;

            if (resultCode == 100) {
                PreferenceStore.putString(this, ScreenExtra.COUNTRY_CODE.toString(), data.getStringExtra("code"));
                countryCodeText.setText(data.getStringExtra("code"));
            }
        } else if (requestCode == 12) {
            // Request 12 is the call log view; RESULT_OK data puts its PHONE_NUMBER extra into the
            // number field.
            if (RESULT_OK == resultCode && data != null) {
                phoneNumberEdit.setText(data.getStringExtra(ScreenExtra.PHONE_NUMBER.name()));

            }
        } else if (requestCode == 10098) {
            // Request 10098 is the quick reply picker. Each extra is applied only when present, so
            // a result without MESSAGE keeps the typed message.
            if (RESULT_OK == resultCode && data != null) {

                if (data.getStringExtra(MessageExtra.PHONE_NUMBER.name()) != null)
                    phoneNumberEdit.setText(data.getStringExtra(MessageExtra.PHONE_NUMBER.name()));
                if (data.getStringExtra(MessageExtra.MESSAGE.name()) != null)
                    messageEdit.setText(data.getStringExtra(MessageExtra.MESSAGE.name()));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_whatsapp_direct);
        // The activity field is set before the preference reads and the listeners below use it.
        activity = this;
        webLinkLayout = findViewById(R.id.webLink);
        addImageView = findViewById(R.id.addImageView);
        titleText = findViewById(R.id.titletextView);
        subtitleText = findViewById(R.id.subtitletextView);
        messageEdit = findViewById(R.id.enter_message_edit_text);
        phoneNumberEdit = findViewById(R.id.edt_phone);
        countryCodeText = findViewById(R.id.country_code_text_view);
        signatureSymbolView = findViewById(R.id.signatureSymbolImageView);
        signatureLayout = findViewById(R.id.signatureLayout);
        addSignatureText = findViewById(R.id.addsignaturetextview);
        signatureCheckBox = findViewById(R.id.checkBoxAddSignature);
        savedMessageButton=findViewById(R.id.savedMessageButton);
        signatureLayout.setVisibility(View.VISIBLE);

        LinearLayout bulk_selected = findViewById(R.id.bulk_contact_and_group_selection_ll);


        // Defaults to an empty string; in that case updateSignatureView is skipped and the
        // signature views keep their layout state.
        signature = PreferenceStore.getString(activity, ScreenExtra.ADD_SIGNATURE.toString(), "");
        if (!TextUtils.isEmpty(signature)) {
            updateSignatureView();
        }

        signatureLayout.setOnClickListener(new SignatureClickListener(this));

        RadioButton whatsappRadio = findViewById(R.id.whatsappRadioButton);
        whatsappBusinessRadio = findViewById(R.id.whatsappBusinessRadioButton);

        sendByRadioGroup = findViewById(R.id.sendByRadioGroup);

        onColorModeChanged(com.zenteto.R.color.colorPrimaryDark);

        sendButton = findViewById(R.id.sendButton);

        findViewById(R.id.ll_forward_to_wa_wb).setVisibility(View.VISIBLE);

        // Falls back to the literal default code when none has been stored.
        countryCodeText.setText(PreferenceStore.getString(this, ScreenExtra.COUNTRY_CODE.toString(), "+91"));
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The radio state is read when the button is clicked, not when the listener is
                // built.
                sendMessage(whatsappBusinessRadio.isChecked());
            }
        });

        countryCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is handled under request code 1 in onActivityResult.
                startActivityForResult(new Intent(WhatsappDirectActivity.this, CountryCodeSelectionActivity.class), 1);
            }
        });
        findViewById(R.id.missed_call_image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the call log list by MIME type for request 12. If no app handles it,
                // ActivityNotFoundException is caught and a toast says so.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setType("vnd.android.cursor.dir/calls");
                    startActivityForResult(intent, 12);
                    WhatsAppUtils.showToast(activity, getString(R.string.copy_the_missed_call_number));
                } catch (ActivityNotFoundException e) {
                    WhatsAppUtils.showToast(activity, getString(R.string.no_app_to_handle_yout_request));
                    e.printStackTrace();
                }


            }
        });
        savedMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent messageIntent = new Intent(WhatsappDirectActivity.this, QuickReplyActivity.class)
                        .putExtra(MessageExtra.SELECT_QUICK_REPLY.name(), true);
                // SELECT_QUICK_REPLY marks the launch as a pick; the choice returns under request
                // 10098.
                startActivityForResult(messageIntent, 10098);
            }
        });


        // Registered before the check call below, so restoring the choice also writes it back to
        // the same preference key.
        sendByRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                PreferenceStore.putBoolean(activity, ScreenExtra.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(), i == R.id.whatsappBusinessRadioButton);
            }
        });

        // Restores the last app choice and defaults to plain WhatsApp.
        sendByRadioGroup.check(PreferenceStore.getBoolean(activity, ScreenExtra.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(), false) ? R.id.whatsappBusinessRadioButton : R.id.whatsappRadioButton);

        webLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // The toolbar color depends on AppState.isDarkTheme, which is read only after
                // AppState.ensureInitialized has run.
                AppState.ensureInitialized();
                builder.setToolbarColor(ContextCompat.getColor(activity, AppState.isDarkTheme() ? com.torletor.basetools.R.color.black : com.torletor.basetools.R.color.colorPrimary));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(activity, Uri.parse("https://app.example/features/direct-chat-with-an-unsaved-number/"));


            }
        });

        String phoneNumber = getIntent().getStringExtra(MessageExtra.PHONE_NUMBER.name());
        // A number passed in the launching intent fills the field; null or empty leaves the field
        // unchanged.
        if (phoneNumber != null && phoneNumber.length() > 0) {

            phoneNumberEdit.setText(phoneNumber);
        }

    }

    @Override
    protected void onResume() {
        // The rating call runs on the first resume after a send, and clearing the flag makes later
        // resumes skip it; this happens before super.onResume.
        if (messageSent) {
            RatingManager ratingManager = new RatingManager();
            String message = "Successfully message send!\n Please give us 5 \ud83c\udf1f\ud83c\udf1f\ud83c\udf1f\ud83c\udf1f\ud83c\udf1f ";
            ratingManager.showRatingDialogWithCondition(activity
                    , message);
            messageSent = false;
        }
        super.onResume();
    }



}
