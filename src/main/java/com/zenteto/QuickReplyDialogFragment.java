/*
 * Shows a dialog for creating or editing a quick reply made of a phone number, contact name and
 * message, and saves it through QuickReplyRepository. newInstance puts the reply in the arguments
 * and stores the listener in a static field, and onCreateView fills the fields and wires the
 * buttons. The number can come from the contacts picker, reached through a READ_CONTACTS check,
 * and the country code from CountryCodeSelectionActivity; both return through onActivityResult.
 * Save joins country code and number, stores or updates the reply, notifies the listener and
 * dismisses the dialog captured in onStart.
 */
package com.zenteto;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenteto.constants.ScreenExtra;
import app.campaign.PrefsHelper;
import app.dao.QuickReplyRepository;
import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.zenteto.model.QuickReply;
import com.google.android.material.textfield.TextInputEditText;

public class QuickReplyDialogFragment extends DialogFragment {
    private Activity activity;
    Dialog dialog;
    /**
     * ensurePermission and onRequestPermissionsResult both check only the first entry.
     */
    private String[] permissions = {
            Manifest.permission.READ_CONTACTS
    };

    /**
     * Request code 1345 routes the picked contact to its branch in onActivityResult.
     */
    private void launchContactPicker() {
        Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(i, 1345);
    }

    /**
     * If the permission is missing, asks for it with the given code, and the picker opens later
     * from onRequestPermissionsResult. Otherwise the picker opens at once.
     */
    private void ensurePermission(String[] per,int code) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), per[0]) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(per, code);
        } else {
            launchContactPicker();
        }
    }

    TextInputEditText phoneField, nameField, countryCodeField;

    /**
     * Static, so every instance shares it and each newInstance call replaces it. It is not kept in
     * the arguments bundle.
     */
    static QuickReplyFragment.OnReplySavedListener replyListener;
    /**
     * True when an existing reply was passed in, which makes save call updateReply instead of
     * saveReply.
     */
    boolean editing = false;

    public static QuickReplyDialogFragment newInstance(QuickReplyFragment.OnReplySavedListener listener, QuickReply quickReply) {
        Bundle args = new Bundle();
        replyListener = listener;
        args.putParcelable(ScreenExtra.QUICK_REPLY.name(), quickReply);
        QuickReplyDialogFragment fragment = new QuickReplyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 12 is accepted and ignored. Code 1 comes from the country code screen and 1345 from
        // the contact picker.
        switch (requestCode) {
            case 12:
                break;
            case 1:
                // The country code screen signals success with result code 100 and a "code" extra.
                // The value becomes the saved default and is shown in the field.
                if (data != null && resultCode == 100) {
                    PrefsHelper.putStringPref(activity, ScreenExtra.COUNTRY_CODE.toString(), data.getStringExtra("code"));
                    countryCodeField.setText(data.getStringExtra("code"));
                }
                break;
            case 1345:
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = getActivity().managedQuery(contactData, null, null, null, null);
                    // Reads the contact id and its HAS_PHONE_NUMBER flag, where "1" means the
                    // contact has at least one number.
                    if (c.moveToFirst()) {
                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                        String hasPhone =
                                c.getString(c
                                        .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                        if (hasPhone.equalsIgnoreCase("1")) {
                            // Looks up the contact's phone rows by CONTACT_ID and takes the number
                            // and display name from the first row only.
                            Cursor phones = getActivity().getContentResolver()
                                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                                    + " = ?", new String[]{id}, null);
                            phones.moveToFirst();
                            String cNumber =
                                    phones.getString(phones
                                            .getColumnIndex(
                                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                            String cName =
                                    phones.getString(phones
                                            .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            phones.close();
                            if (!TextUtils.isEmpty(cNumber)) {
                                // Every occurrence of the current country code is removed, not
                                // just a leading one. With "+91", "+919876543210" becomes
                                // "9876543210".
                                phoneField.setText(cNumber.replace(countryCodeField.getText().toString(), ""));
                            }
                            if (!TextUtils.isEmpty(cName)) {
                                nameField.setText(cName);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Used for toasts, preferences, the repository and launching the country code screen.
        this.activity = (Activity) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is requested before any content is set. Width matches the parent, and
        // the window background is transparent so only the layout's own background shows.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.quickReplyDialog, container, false);
        phoneField = view.findViewById(ViewIds.phoneNumberInput);
        nameField = view.findViewById(ViewIds.contactNameInput);
        TextInputEditText messageField = view.findViewById(ViewIds.messageInput);
        view.findViewById(ViewIds.pickContactButton).setOnClickListener(view1 -> ensurePermission(permissions, 725));
        messageField.requestFocus();
        countryCodeField = view.findViewById(ViewIds.countryCodeInput);
        // Falls back to "+91" when no country code has been saved.
        countryCodeField.setText(PrefsHelper.getStringPref(getContext(), ScreenExtra.COUNTRY_CODE.toString(), "+91"));
        QuickReply quickReply = getArguments().getParcelable(ScreenExtra.QUICK_REPLY.name());
        // Editing needs both a phone number and a message. Otherwise a fresh QuickReply is filled
        // and saved as new. The stored number is shown without its country code prefix.
        if (quickReply != null && quickReply.getPhoneNumber() != null && quickReply.getMessage() != null) {
            editing = true;
            phoneField.setText(quickReply.getPhoneNumber().replace(countryCodeField.getText().toString(), ""));
            messageField.setText(quickReply.getMessage());
            nameField.setText(quickReply.getContactName());
        } else {
            quickReply = new QuickReply();
        }
        // The picked code arrives in onActivityResult under request code 1.
        countryCodeField.setOnClickListener(view1 -> {
            startActivityForResult(new Intent(activity, CountryCodeSelectionActivity.class), 1);
        });
        // An effectively final copy, so the save handler can capture it.
        QuickReply finalQuickReply = quickReply;
        view.findViewById(ViewIds.saveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuickReplyRepository quickReplyRepository = new QuickReplyRepository(activity);
                // Only an empty message blocks saving; phone and name may be empty.
                if (TextUtils.isEmpty(messageField.getText().toString())) {
                    Toast.makeText(activity, "Message is Empty", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Saved!", Toast.LENGTH_SHORT).show();
                    // Stored as code plus local number, so "+91" and "9876543210" give
                    // "+919876543210", the form that editing strips again.
                    finalQuickReply.setPhoneNumber(countryCodeField.getText().toString() + phoneField.getText().toString());
                    finalQuickReply.setMessage(messageField.getText().toString());
                    finalQuickReply.setContactName(nameField.getText().toString());

                    if (!editing)
                        quickReplyRepository.saveReply(finalQuickReply);
                    else
                        quickReplyRepository.updateReply(finalQuickReply);
                    // The listener receives the same object that was just saved or updated.
                    if (replyListener != null && finalQuickReply != null)
                        replyListener.onReplySaved(finalQuickReply);
                    // Uses the field assigned in onStart, not the local dialog from
                    // onCreateDialog.
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(ViewIds.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 725:
                // Acts only when the result is for READ_CONTACTS; empty result arrays do nothing.
                if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_CONTACTS)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        launchContactPicker();
                    } else {
                        // Denial shows a non-cancelable alert. Retry checks and requests again,
                        // while Exit App only closes the alert.
                        new AlertDialog.Builder(getActivity()).setMessage("The app needs these permissions to work, Exit?")
                                .setTitle("Permission Denied").setCancelable(false).setPositiveButton
                                ("Retry", (dialog, id) -> {
                                    dialog.dismiss();
                                    // this.permissions names the field, because the method
                                    // parameter of the same name shadows it.
                                    ensurePermission(this.permissions,725);
                                })
                                .setNegativeButton
                                        ("Exit App", (dialog, id) -> {
                                            dialog.dismiss();
                                        }).show();
                    }
                }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stores the shown dialog for the save and cancel buttons, and reapplies full width and a
        // transparent background here in onStart.
        dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
