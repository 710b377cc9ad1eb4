/*
 * Provides a message editor whose text the user can grow with name placeholders, wrap in
 * formatting markers, copy, paste, clear or store once as a quick reply, and finally hand back to
 * the screen that opened it. Any text passed in under the MESSAGE extra is loaded into the field
 * on start. The done button, the back key and the up arrow all reach finishWithResult, which
 * returns the text as the result and also stores it in preferences. Saving flips isSaved, and
 * invalidateOptionsMenu then makes onPrepareOptionsMenu redraw the bookmark icon to match.
 */
package com.zenteto;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsLogger;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.DatabaseHandler;
import com.zenteto.model.QuickReply;
import com.zenteto.notify.PreferenceStore;
import app.campaign.WhatsAppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public class ComposeMessageActivity extends DirectChatBaseActivity {

    private EditText messageEditText;
    private TextView fullNameView;
    private TextView firstNameView;
    private TextView lastNameView;
    private ImageView boldButton;
    private ImageView italicButton;
    private ImageView strikeButton;
    private ImageView clearButton;
    private TextView dynamicNameView;
    private FloatingActionButton doneFab;
    private Toolbar toolbar;
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    // Placeholder and formatting tokens inserted into the message.
    private String firstNamePlaceholder = "{FirstName}";
    private String lastNamePlaceholder = "{lastName}";
    private String fullNamePlaceholder = "{FullName}";
    private String boldMarker = "*";
    private String italicMarker = "_";
    private String strikeMarker = "~";
    /**
     * Set to true only after a message has actually been stored and never reset here, so one
     * screen instance saves at most once; later save taps show an "already saved" toast instead.
     */
    private Boolean isSaved = false;

    /**
     * Must run after setContentView, because every lookup here reads the inflated layout; onCreate
     * keeps that order.
     */
    private void initViews() {
        setStatusBarColor(R.color.colorPrimaryDark);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Throws if the theme provides no action bar, so the two unchecked getSupportActionBar
        // calls that follow can rely on it being present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(Html.fromHtml("<small>Message</small>"));

        messageEditText = findViewById(R.id.message_ed);
        fullNameView = findViewById(R.id.fullName_Tv);
        firstNameView = findViewById(R.id.firstName);
        lastNameView = findViewById(R.id.lastName_Tv);
        boldButton = findViewById(R.id.bold);
        italicButton = findViewById(R.id.italic);
        strikeButton = findViewById(R.id.strike);
        clearButton = findViewById(R.id.clearBtn);
        dynamicNameView = findViewById(R.id.dynamicName);
        doneFab = findViewById(R.id.doneFAB);
        // The watcher is a field set during construction, so it is already non-null here;
        // attaching it before the setText below means prefilled text is linkified as well.
        messageEditText.addTextChangedListener(textWatcher);

        final String message = getIntent().getStringExtra(ScreenExtra.MESSAGE.name());
        // A null or empty extra leaves the field blank; otherwise the cursor is placed after the
        // last character so typing continues at the end.
        if (message != null && message.length() > 0) {
            messageEditText.setText(message);
            messageEditText.setSelection(message.length());
        }

        messageEditText.requestFocus();
    }

    /**
     * Each handler logs its analytics event first and then does the edit or navigation, so an
     * event is recorded even when the edit itself does nothing.
     */
    private void setClickListeners() {

        fullNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.FullNameSelected.name(), null);
                insertText(fullNamePlaceholder);
            }
        });
        firstNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.FirstNameSelected.name(), null);
                insertText(firstNamePlaceholder);
            }
        });
        lastNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.LastNameSelected.name(), null);
                insertText(lastNamePlaceholder);
            }
        });
        boldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.BoldSelected.name(), null);
                wrapSelection(boldMarker);
            }
        });
        italicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.ItalicSelected.name(), null);
                wrapSelection(italicMarker);
            }
        });
        strikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.StrikeSelected.name(), null);
                wrapSelection(strikeMarker);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.DeleteMessageClicked.name(), null);
                showClearConfirmation();
            }
        });

        dynamicNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.MessageSettingClicked.name(), null);
                // Starts the settings screen without waiting for a result; this editor stays
                // underneath on the back stack.
                startActivity(new Intent(activity, MessageSettingActivity.class));
            }
        });
        doneFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.MessageDoneClicked.name(), null);
                finishWithResult();
            }
        });
    }

    /**
     * Returns true when the field is empty and nothing is stored, and false after the text has
     * been written as a new QuickReply, the menu refreshed and the confirmation dialog shown.
     */
    private boolean saveMessage() {
        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        if (TextUtils.isEmpty(messageEditText.getText().toString())) {

            Toast.makeText(activity, getString(R.string.message_is_empty), Toast.LENGTH_SHORT).show();
            return true;
        }
        isSaved = true;
        QuickReply quickReply = new QuickReply();
        quickReply.setMessage(messageEditText.getText().toString());
        db.addQuickReply(quickReply);
        // Forces the menu to be prepared again so onPrepareOptionsMenu swaps in the filled
        // bookmark icon now that isSaved is true.
        invalidateOptionsMenu();
        showSavedDialog();
        return false;
    }

    /**
     * Puts the current text, even an empty one, both into the result intent under MESSAGE and into
     * preferences under LAST_ENTER_MESSAGE, then closes with RESULT_OK.
     */
    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra(ScreenExtra.MESSAGE.name(), messageEditText.getText().toString());
        PreferenceStore.putString(appContext, ScreenExtra.LAST_ENTER_MESSAGE.name(), messageEditText.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Puts the marker before and after the selection. For "hello world" with 6..11 selected and
     * "*", the first insert gives "hello *world", the second inserts at 11+1=12 giving "hello
     * *world*", and the cursor goes to 11+2=13, just past the closing marker.
     */
    private void wrapSelection(String marker) {
        int start = messageEditText.getSelectionStart();
        int end = messageEditText.getSelectionEnd();

        // A selection index of -1 means the field has no cursor, so there is nowhere to insert.
        if (start < 0 || end < 0) {
            return;
        }

        // The opening marker goes in first, which shifts everything after start by
        // marker.length(); that is why the closing insert uses end + marker.length() rather than
        // end.
        messageEditText.setText(messageEditText.getText().insert(start, marker));
        messageEditText.setText(messageEditText.getText().insert(end + marker.length(), marker));

        // With no selection, for example the cursor at 5 in "hello", the text becomes "hello**"
        // and the cursor lands at 6, between the two markers, ready for typing the formatted word.
        if (start == end) {
            messageEditText.setSelection(end + marker.length());
        } else {
            messageEditText.setSelection(end + marker.length() * 2);
        }
    }

    /**
     * Inserts at the selection start without replacing any selected text. For "Hi " with the
     * cursor at 3, adding "{FullName}" (10 characters) moves the cursor to 13, right after the
     * token.
     */
    private void insertText(String text) {
        int start = messageEditText.getSelectionStart();
        if (start < 0) {
            return;
        }
        messageEditText.setText(messageEditText.getText().insert(start, text));
        messageEditText.setSelection(start + text.length());
    }

    /**
     * Only the positive button empties the field; cancel just closes the dialog and leaves the
     * text unchanged.
     */
    private void showClearConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.do_you_want_to_clear_the_entire_message));
        builder.setPositiveButton(getString(R.string.clear), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                messageEditText.setText("");
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Sets the result before the default back handling, so the caller receives the text whichever
     * way the user leaves.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_message);
        AnalyticsLogger.logEvent(activity, AnalyticsEvent.MessageActivityOpen.name(), null);
        initViews();
        setClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.message_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_copy) {
            AnalyticsLogger.logEvent(activity, AnalyticsEvent.CopyHashtag.name(), null);
            String text = messageEditText.getText().toString();
            // The copy puts the whole field text on the clipboard as plain text, whatever part of
            // it is selected.
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipData = ClipData.newPlainText("text", text);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Text Copied", Toast.LENGTH_SHORT).show();
            return true;
        } else if (id == R.id.action_paste) {
            AnalyticsLogger.logEvent(activity, AnalyticsEvent.PasteMessageClicked.name(), null);
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // With no clipboard service, no clip or a clip with no items, this empty branch leaves
            // the field untouched, but the item is still reported as handled.
            if (clipboard == null || clipboard.getPrimaryClip() == null || clipboard.getPrimaryClip().getItemCount() <= 0)
                ;
            else {
                // An empty field gets the first clip item as its text; otherwise that item is
                // added at the end of the existing text, regardless of the cursor. For "Hi" plus
                // "there" the result is "Hithere", with the cursor moved to the end.
                if (TextUtils.isEmpty(messageEditText.getText())) {
                    messageEditText.setText(clipboard.getPrimaryClip().getItemAt(0).coerceToText(this).toString());
                } else {
                    //clip board data is appended
                    messageEditText.setText(messageEditText.getText() + clipboard.getPrimaryClip().getItemAt(0).coerceToText(this).toString());
                }
                //cursor is moved to the end of the text
                messageEditText.setSelection(messageEditText.length());
            }
            return true;
        } else if (id == R.id.action_clear) {
            AnalyticsLogger.logEvent(activity, AnalyticsEvent.DeleteMessageClicked.name(), null);
            showClearConfirmation();
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }else if (id == R.id.action_save) {
            AnalyticsLogger.logEvent(activity, AnalyticsEvent.BookMarkMessageClicked.name(), null);
            // The first tap saves; each later tap on this screen only shows a toast, because
            // isSaved never goes back to false.
            if (!isSaved)
                saveMessage();
            else
                WhatsAppUtils.showToast(activity, getString(R.string.already_saved));
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on every menu preparation, including the one that invalidateOptionsMenu forces
        // after a save, so the icon always follows isSaved.
        menu.findItem(R.id.action_save).setIcon(isSaved ? R.drawable.ic_bookmark_filled : R.drawable.ic_bookmark_empty);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Only afterTextChanged does any work: after every edit, including programmatic setText calls,
     * it re-scans the whole field for links.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Linkify.addLinks(messageEditText, Linkify.ALL);    //Make URLs, e-mail addresses, phone numbers and map addresses clickable

        }
    };

    /**
     * The positive button opens the quick reply list on top of this editor, while the negative
     * button does nothing beyond the dialog's own dismissal.
     */
    public void showSavedDialog() {
        androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
        dlgAlert.setTitle(getString(R.string.save_successfully));
        dlgAlert.setMessage(getString(R.string.message_saved_in_quick_reply));
        dlgAlert.setPositiveButton(getString(R.string.open_quick_reply), new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(activity, QuickReplyActivity.class));
            }
        });
        dlgAlert.setNegativeButton(getString(R.string.close), new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }

        });

        dlgAlert.show();
    }
}
