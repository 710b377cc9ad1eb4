package app.ui;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Campaign, contact and signature icons: aliases of the app R.drawable.
 */
public final class CampaignIcons {
    public static final int ICON_RESUME = R.drawable.icon_resume;
    public static final int ICON_STOP = R.drawable.icon_stop;
    public static final int WHATSAPP = R.drawable.campaign_whatsapp;
    public static final int WHATSAPP_BUSINESS = R.drawable.campaign_whatsapp_business;
    public static final int contactIdIcon = R.drawable.contact_id_icon;
    public static final int defaultAvatar = R.drawable.default_avatar;
    public static final int defaultContactPhoto = R.drawable.default_contact_photo;
    public static final int noContactIdIcon = R.drawable.no_contact_id_icon;
    public static final int selectIcon = R.drawable.select_icon;
    public static final int selectIconDrawable = R.drawable.select_icon_drawable;
    public static final int shareBanner = R.drawable.share_banner;
    public static final int signatureAdded = R.drawable.signature_added;
}
