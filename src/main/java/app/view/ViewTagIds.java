package app.view;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * View tag keys: aliases of the app R.id.
 */
public final class ViewTagIds {
    public static final int listenerSet = R.id.listenerSet;
    public static final int booleanFlag = R.id.booleanFlag;
}
