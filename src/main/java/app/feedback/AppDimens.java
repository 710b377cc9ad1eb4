package app.feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Dimensions of the feedback dialog: aliases of the app R.dimen.
 */
public final class AppDimens {
    public static final int padding = R.dimen.padding;
}
