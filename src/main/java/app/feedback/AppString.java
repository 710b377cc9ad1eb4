package app.feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Strings of the feedback dialog: aliases of the app R.string.
 */
public final class AppString {
    public static final int cancel = R.string.cancel;
    public static final int shareMessage = R.string.shareMessage;
}
