package app.feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Layouts of the feedback, account and referral screens: aliases of the app R.layout.
 */
public final class LayoutIds {
    public static final int activityReferHistory = R.layout.activity_refer_history;
    public static final int buttonRow = R.layout.button_row;
    public static final int constraintCard = R.layout.constraint_card;
    public static final int custom_toast = R.layout.custom_toast;
    public static final int dialog_request_file_permission = R.layout.dialog_request_file_permission;
    public static final int edit_profile = R.layout.edit_profile;
    public static final int filter_form = R.layout.filter_form;
    public static final int form = R.layout.form;
    public static final int formLayout = R.layout.form_layout;
    public static final int fragment_full_screen_ad = R.layout.fragment_full_screen_ad;
    public static final int iconLabel = R.layout.icon_label;
    public static final int item_card = R.layout.item_card;
    public static final int item_detail = R.layout.item_detail;
    public static final int item_photo = R.layout.item_photo;
    public static final int item_rating = R.layout.item_rating;
    public static final int list_item = R.layout.list_item;
    public static final int loginForm = R.layout.login_form;
    public static final int native_ad_default = R.layout.native_ad_default;
    public static final int native_ad_full_screen = R.layout.native_ad_full_screen;
    public static final int native_ad_home_back_button = R.layout.native_ad_home_back_button;
    public static final int native_ad_image_adapter = R.layout.native_ad_image_adapter;
    public static final int native_ad_tools_home = R.layout.native_ad_tools_home;
    public static final int premiumPurchaseFragment = R.layout.premium_purchase_fragment;
    public static final int ratingItem = R.layout.rating_item;
    public static final int reviewItem = R.layout.review_item;
    public static final int screen = R.layout.screen;
    public static final int searchToolbar = R.layout.search_toolbar;
}
