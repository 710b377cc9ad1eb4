package core;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Valid/invalid marks: aliases of the app R.drawable.
 */
public final class ImageRes {
    public static final int invalidIcon = R.drawable.invalid_icon;
    public static final int validIcon = R.drawable.valid_icon;
}
