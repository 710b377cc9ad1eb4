package app.feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Dimensions: aliases of the app R.dimen.
 */
public final class DimenRes {
    public static final int input_padding = R.dimen.input_padding;
    public static final int targetWidth = R.dimen.targetWidth;
}
