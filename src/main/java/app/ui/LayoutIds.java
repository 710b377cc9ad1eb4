package app.ui;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Layouts of the campaign and direct-chat screens: aliases of the app R.layout.
 */
public final class LayoutIds {
    public static final int badgeItem = R.layout.badge_item;
    public static final int buttonGrid = R.layout.button_grid;
    public static final int buttonPanel = R.layout.button_panel;
    public static final int cardItem = R.layout.ui_card_item;
    public static final int cardTabs = R.layout.card_tabs;
    public static final int closeDialog = R.layout.close_dialog;
    public static final int completionDialog = R.layout.completion_dialog;
    public static final int contactItem = R.layout.contact_item;
    public static final int form = R.layout.ui_form;
    public static final int formLayout = R.layout.ui_form_layout;
    public static final int fragmentQuickReply = R.layout.fragment_quick_reply;
    public static final int inputForm = R.layout.input_form;
    public static final int listToolbar = R.layout.list_toolbar;
    public static final int profileDetail = R.layout.profile_detail;
    public static final int progressForm = R.layout.progress_form;
    public static final int quickReplyDialog = R.layout.quick_reply_dialog;
    public static final int rangeSlider = R.layout.range_slider;
    public static final int recyclerScreen = R.layout.recycler_screen;
    public static final int screen = R.layout.ui_screen;
    public static final int scrollForm = R.layout.scroll_form;
    public static final int searchScreen = R.layout.ui_search_screen;
    public static final int sendOptionsSheet = R.layout.send_options_sheet;
    public static final int settings = R.layout.settings;
    public static final int simpleList = R.layout.simple_list;
    public static final int switchOptions = R.layout.switch_options;
    public static final int tabPager = R.layout.tab_pager;
    public static final int toolbarList = R.layout.toolbar_list;
    public static final int welcomeItem = R.layout.welcome_item;
}
