package com.zenteto;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torletor.basetools.settings.SettingKey;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.Group;
import com.zenteto.db.GroupDatabase;
import com.zenteto.db.ImportedFile;
import com.zenteto.db.SendMode;
import com.zenteto.db.campaign.Campaign;
import com.zenteto.model.ContactModel;
import com.zenteto.services.AccessibilityServiceToggle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.campaign.CampaignSender;
import app.campaign.WhatsAppUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the bulk message of ForwardAllMessageActivity to every recipient (selected phone contacts,
 * the chosen group, the chosen imported file), one WhatsApp chat at a time, with the names put in
 * by CampaignSender. MANUAL: the user taps Send for each contact. AUTO and FREE: the accessibility
 * service presses WhatsApp's send button and reports back (the send is then recorded in the
 * automatic-send history), and the next contact follows. FREE (the trial) covers the first
 * FREE_TRIAL_CONTACTS recipients only.
 */
public class SendingMessageStatusActivity extends DirectChatBaseActivity
        implements WhatsAppAccessibilityService.SendListener {
    /** Recipients the free trial sends to. */
    public static final int FREE_TRIAL_CONTACTS = 100;
    private static final long NEXT_SEND_DELAY_MS = 1500;

    private final List<ContactModel> recipients = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Campaign campaign;
    private String sendMode;
    private boolean business;
    private boolean running;
    private int position;
    private TextView statusText;
    private ProgressBar progressBar;
    private Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sending_message_status);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Sending messages");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        statusText = findViewById(R.id.sendStatusText);
        progressBar = findViewById(R.id.sendProgressBar);
        sendButton = findViewById(R.id.sendNextButton);
        findViewById(R.id.stopSendingButton).setOnClickListener(v -> stopSending());

        sendMode = getIntent().getStringExtra(ScreenExtra.SEND_MODE.name());
        if (sendMode == null) sendMode = SendMode.MANUAL.name();
        business = getIntent().getBooleanExtra(ScreenExtra.IS_WHATSAPP_BUSINESS.name(), false);
        campaign = new Campaign();
        campaign.setMessage(getIntent().getStringExtra(ScreenExtra.MESSAGE.name()));
        campaign.setCountryCode(getIntent().getStringExtra(ScreenExtra.COUNTRY_CODE.name()));
        campaign.setPackageName(business ? "com.whatsapp.w4b" : "com.whatsapp");
        campaign.setSendMode(sendMode);
        ArrayList<Uri> files = getIntent().getParcelableArrayListExtra(SettingKey.BULK_SENDING_FILE_ATTACHMENT.name());
        if (files != null && !files.isEmpty()) {
            ArrayList<String> fileUris = new ArrayList<>();
            for (Uri uri : files) fileUris.add(uri.toString());
            campaign.setFilesUri(fileUris);
        }
        sendButton.setOnClickListener(v -> {
            if (isAutomatic()) startAutomaticSending();
            else sendCurrent();
        });
        sendButton.setEnabled(false);
        loadRecipients();
    }

    private boolean isAutomatic() {
        return !SendMode.MANUAL.name().equals(sendMode);
    }

    private void loadRecipients() {
        Group group = (Group) getIntent().getSerializableExtra(ScreenExtra.SELECTED_GROUP.name());
        ImportedFile importedFile = (ImportedFile) getIntent().getSerializableExtra(ScreenExtra.SELECTED_IMPORT.name());
        GroupDatabase database = GroupDatabase.getInstance(this);
        Single.fromCallable(() -> {
            // One message per number, whichever source names it first.
            Map<String, ContactModel> byNumber = new LinkedHashMap<>();
            for (Integer id : database.selectedContactDao().getSelectedContactIds().blockingGet()) {
                ContactModel contact = database.contactDao().findById(id);
                if (contact != null) byNumber.putIfAbsent(contact.getPhoneNumber(), contact);
            }
            if (group != null && group.getId() != null) {
                for (ContactModel contact : database.groupContactDao().getContactsByGroupId(group.getId()).blockingGet()) {
                    byNumber.putIfAbsent(contact.getPhoneNumber(), contact);
                }
            }
            if (importedFile != null && importedFile.getImportedFileId() != null) {
                for (ContactModel contact : database.importedContactDao().getContactsByImportId(importedFile.getImportedFileId()).blockingGet()) {
                    byNumber.putIfAbsent(contact.getPhoneNumber(), contact);
                }
            }
            List<ContactModel> all = new ArrayList<>(byNumber.values());
            if (SendMode.FREE.name().equals(sendMode) && all.size() > FREE_TRIAL_CONTACTS) {
                return new ArrayList<>(all.subList(0, FREE_TRIAL_CONTACTS));
            }
            return all;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    recipients.clear();
                    recipients.addAll(list);
                    progressBar.setMax(recipients.size());
                    sendButton.setEnabled(!recipients.isEmpty());
                    sendButton.setText(isAutomatic() ? "Start automatic sending" : "Send");
                    showProgress();
                }, error -> WhatsAppUtils.showToast(this, "Could not load the contacts"));
    }

    public int getRecipientCount() {
        return recipients.size();
    }

    private void showProgress() {
        progressBar.setProgress(position);
        if (position >= recipients.size()) {
            statusText.setText("Completed: " + position + " / " + recipients.size());
        } else {
            ContactModel next = recipients.get(position);
            statusText.setText("Sent " + position + " / " + recipients.size() + "\nNext: "
                    + (next.getName() != null ? next.getName() : next.getPhoneNumber()));
        }
    }

    private void startAutomaticSending() {
        running = true;
        boolean whatsApp = !business;
        WhatsAppAccessibilityService.setEnabled(whatsApp);
        WhatsAppBusinessAccessibilityService.setEnabled(business);
        AccessibilityServiceToggle.setEnabled(true);
        WhatsAppAccessibilityService.state.setSendMode(sendMode);
        WhatsAppAccessibilityService.state.setListener(this);
        sendButton.setEnabled(false);
        sendCurrent();
    }

    /** Opens the chat of the current recipient with its personalised message. */
    private void sendCurrent() {
        if (position >= recipients.size()) {
            finishSending();
            return;
        }
        ContactModel contact = recipients.get(position);
        WhatsAppAccessibilityService.state.setMessage(campaign.getMessage());
        // The text path sets the normalised number itself; media shares keep this one.
        WhatsAppAccessibilityService.state.setContactNumber(contact.getPhoneNumber());
        CampaignSender.INSTANCE.sendMessage(contact, this, campaign);
        if (!isAutomatic()) {
            position++;
            showProgress();
            if (position >= recipients.size()) finishSending();
        }
    }

    /** The accessibility service pressed send in WhatsApp: go on with the next contact. */
    @Override
    public void onSent(String phoneNumber) {
        handler.post(() -> {
            if (!running) return;
            position++;
            showProgress();
            if (position >= recipients.size()) {
                finishSending();
            } else {
                handler.postDelayed(() -> {
                    if (running) sendCurrent();
                }, NEXT_SEND_DELAY_MS);
            }
        });
    }

    private void finishSending() {
        stopSending();
        showProgress();
        sendButton.setEnabled(false);
    }

    private void stopSending() {
        running = false;
        handler.removeCallbacksAndMessages(null);
        WhatsAppAccessibilityService.setEnabled(false);
        WhatsAppBusinessAccessibilityService.setEnabled(false);
        AccessibilityServiceToggle.setEnabled(false);
        WhatsAppAccessibilityService.state.setListener(null);
        sendButton.setEnabled(position < recipients.size());
    }

    @Override
    protected void onDestroy() {
        stopSending();
        super.onDestroy();
    }
}
