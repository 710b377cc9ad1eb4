package ui;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Strings of the direct-chat and quick-reply screens: aliases of the app R.string.
 */
public final class StringIds {
    public static final int addSignature = R.string.addSignature;
    public static final int callLogHint = R.string.callLogHint;
    public static final int callLogNotFound = R.string.callLogNotFound;
    public static final int cancel = R.string.cancel;
    public static final int quickReplyHint = R.string.quickReplyHint;
    public static final int save = R.string.save;
    public static final int selectQuickReplyHint = R.string.selectQuickReplyHint;
    public static final int shareMessage = R.string.shareMessage;
    public static final int signatureHint = R.string.signatureHint;
}
