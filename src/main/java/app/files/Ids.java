package app.files;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * View ids of the file-picker rows: aliases of the app R.id.
 */
public final class Ids {
    public static final int Ads = R.id.Ads;
    public static final int AppName = R.id.AppName;
    public static final int AppVersion = R.id.AppVersion;
    public static final int Close = R.id.Close;
    public static final int DeveloperName = R.id.DeveloperName;
    public static final int Lefttext = R.id.Lefttext;
    public static final int MultiUpdater = R.id.MultiUpdater;
    public static final int Righttext = R.id.Righttext;
    public static final int Scroller = R.id.Scroller;
    public static final int Test = R.id.Test;
    public static final int Title = R.id.Title;
    public static final int backBtn = R.id.backBtn;
    public static final int bottomSpace = R.id.bottomSpace;
    public static final int cardView2 = R.id.cardView2;
    public static final int cardView3 = R.id.cardView3;
    public static final int const7 = R.id.const7;
    public static final int controlCaption = R.id.controlCaption;
    public static final int goback = R.id.goback;
    public static final int horizon = R.id.horizon;
    public static final int idMultiUpdate = R.id.idMultiUpdate;
    public static final int imgDelete = R.id.imgDelete;
    public static final int imgLeft = R.id.imgLeft;
    public static final int imgLeftCfDeveloper = R.id.imgLeftCfDeveloper;
    public static final int imgRight = R.id.imgRight;
    public static final int itemDetail = R.id.itemDetail;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemTitle = R.id.itemTitle;
    public static final int lin2 = R.id.lin2;
    public static final int listView = R.id.listView;
    public static final int loadSearch = R.id.loadSearch;
    public static final int lol = R.id.lol;
    public static final int msg = R.id.msg;
    public static final int newVersionFound = R.id.newVersionFound;
    public static final int num = R.id.num;
    public static final int panelIcon = R.id.panelIcon;
    public static final int progress = R.id.progress;
    public static final int seekBar = R.id.seekBar;
    public static final int speed = R.id.speed;
    public static final int toolbar = R.id.toolbar;
    public static final int total_XDA_thanks = R.id.total_XDA_thanks;
    public static final int txtDeveloper = R.id.txtDeveloper;
    public static final int txt_channel = R.id.txt_channel;
    public static final int txt_notify = R.id.txt_notify;
    public static final int txt_time = R.id.txt_time;
    public static final int versionCard2 = R.id.versionCard2;
    public static final int versionCardLastImg = R.id.versionCardLastImg;
}
