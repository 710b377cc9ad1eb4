package com.zenteto;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.zenteto.db.AutomaticSendRecord;
import com.zenteto.db.GroupDatabase;
import com.zenteto.services.AccessibilityServiceToggle;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The accessibility service the bulk sender drives WhatsApp with. While automatic sending is on,
 * it presses WhatsApp's send button in the chat the sender opened (text through a wa.me link,
 * media through a share intent), records the send in the automatic-send history
 * (AUTOMATIC_SENT_HISTORY, which the free-trial check counts), goes back to the app and tells the
 * sender to go on with the next contact. Also keeps the messages fetched while fetching is on, and
 * the flag telling it WhatsApp was launched from the home's card.
 */
public class WhatsAppAccessibilityService extends AccessibilityService {
    /** Messages read from WhatsApp while message fetching is enabled. */
    public static final ArrayList<String> messageList = new ArrayList<>();
    /** What the sender is sending now; set before each chat is opened. */
    public static final AccessibilityState state = new AccessibilityState();

    private static boolean messageFetchEnabled;
    /** Set when WhatsApp is launched from the home's card for the service to read. */
    private static boolean appLaunched;
    private static WhatsAppAccessibilityService instance;
    private static boolean enabled;
    private static boolean autoSendEnabled;
    private static boolean sending;
    private static String campaignName;

    /** Null until the system connects the service. */
    public static WhatsAppAccessibilityService getInstance() {
        return instance;
    }

    public static void enableMessageFetch(boolean enabled) {
        messageFetchEnabled = enabled;
    }

    public static void setAppLaunched(boolean launched) {
        appLaunched = launched;
    }

    public static boolean isAppLaunched() {
        return appLaunched;
    }

    public static boolean isMessageFetchEnabled() {
        return messageFetchEnabled;
    }

    /** Automatic sending on/off for the screens that start it (the bulk sender). */
    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isAutoSendEnabled() {
        return autoSendEnabled;
    }

    public static void setAutoSendEnabled(boolean on) {
        autoSendEnabled = on;
    }

    public static void setSending(boolean on) {
        sending = on;
    }

    public static void setCampaignName(String name) {
        campaignName = name;
    }

    public static void setBusinessCampaignName(String name) {
        campaignName = name;
    }

    /** Package of the WhatsApp app this service works in. */
    protected String targetPackage() {
        return "com.whatsapp";
    }

    /** Automatic sending is on for this service. */
    protected boolean automationOn() {
        return enabled && AccessibilityServiceToggle.isEnabled();
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null || event.getPackageName() == null) return;
        if (!targetPackage().contentEquals(event.getPackageName())) return;
        if (!automationOn() || state.contactNumber == null) return;
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) return;
        List<AccessibilityNodeInfo> buttons = root.findAccessibilityNodeInfosByViewId(targetPackage() + ":id/send");
        for (AccessibilityNodeInfo button : buttons) {
            if (button.isVisibleToUser() && button.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                onMessageSent(getApplicationContext(), targetPackage());
                performGlobalAction(GLOBAL_ACTION_BACK);
                return;
            }
        }
    }

    /**
     * One automatic send is done: it goes into the automatic-send history and the sender hears
     * about it. The contact is cleared so one chat is recorded once.
     */
    public static void onMessageSent(Context context, String sendThrough) {
        String number = state.contactNumber;
        if (number == null) return;
        state.contactNumber = null;
        AutomaticSendRecord record = new AutomaticSendRecord(null, number, state.message, sendThrough,
                state.sendMode, campaignName, System.currentTimeMillis());
        GroupDatabase database = GroupDatabase.getInstance(context);
        Completable.fromAction(() -> database.automaticSendRecordDao().insert(record))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
        if (state.listener != null) state.listener.onSent(number);
    }

    @Override
    public void onInterrupt() {
    }

    /** Stops the current work: fetching ends and the fetched messages are dropped. */
    public void stop() {
        messageFetchEnabled = false;
        messageList.clear();
    }

    /** Turns the service off; the user has to enable it again in the accessibility settings. */
    public void shutdown() {
        instance = null;
        disableSelf();
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** Hears each automatic send. */
    public interface SendListener {
        void onSent(String phoneNumber);
    }

    /** The send in progress: contact, text or media, message and mode. */
    public static class AccessibilityState {
        private String contactNumber;
        private boolean sendingMedia;
        private String message;
        private String sendMode;
        private SendListener listener;

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setSendingMedia(boolean sendingMedia) {
            this.sendingMedia = sendingMedia;
        }

        public boolean isSendingMedia() {
            return sendingMedia;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSendMode(String sendMode) {
            this.sendMode = sendMode;
        }

        public void setListener(SendListener listener) {
            this.listener = listener;
        }
    }
}
