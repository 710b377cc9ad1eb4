package ui;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Menus: aliases of the app R.menu.
 */
public final class MenuIds {
    public static final int campaigns = R.menu.campaigns;
}
