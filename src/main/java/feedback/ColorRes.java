package feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Colours of the referral screen: aliases of the app R.color.
 */
public final class ColorRes {
    public static final int statusBarColor = R.color.statusBarColor;
    public static final int zeroBalanceTint = R.color.zeroBalanceTint;
}
