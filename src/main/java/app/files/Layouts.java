package app.files;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Layouts of the file-picker rows: aliases of the app R.layout.
 */
public final class Layouts {
    public static final int card_item = R.layout.card_item;
    public static final int control_bar = R.layout.control_bar;
    public static final int detail_scroll = R.layout.detail_scroll;
    public static final int home = R.layout.home;
    public static final int list_item = R.layout.files_list_item;
    public static final int main_screen = R.layout.main_screen;
    public static final int search_screen = R.layout.search_screen;
    public static final int seek_bar_panel = R.layout.seek_bar_panel;
}
