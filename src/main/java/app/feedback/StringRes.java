package app.feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Strings: aliases of the app R.string.
 */
public final class StringRes {
    public static final int helpDialogMessage = R.string.helpDialogMessage;
    public static final int helpDialogTitle = R.string.helpDialogTitle;
    public static final int just_now = R.string.just_now;
    public static final int loading = R.string.loading;
    public static final int negative_button = R.string.negative_button;
    public static final int positive_button = R.string.positive_button;
    public static final int referShareText = R.string.referShareText;
}
