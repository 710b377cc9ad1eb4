/*
 * Holds static tables of resource ids, activity class names, search keywords and analytics event
 * names for a set of messaging tools, plus factory methods that build home-screen FeatureSection
 * objects. Each factory creates a section, gives it a title and a numeric type, and fills its item
 * list with ToolItem objects that carry either a click listener or a prepared Intent. The
 * listeners capture the Activity passed in, and when tapped they log an analytics event and open
 * an activity, a Custom Tab or a bottom-sheet dialog. The factories read only ChatReportFeatures
 * and WhatsToolsProFeatures from the tables.
 */
package com.evmetro.constant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Keep;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.evmetro.R;
import app.analytics.AnalyticsEvent;
import com.evmetro.config.UrlHostHelper;
import com.evmetro.quotes.QuoteLibrary;
import com.evmetro.model.FeatureSection;
import model.ToolItem;
import com.evmetro.ui.activity.CaptionCategoryActivity;
import com.evmetro.ui.activity.CaptionListActivity;
import com.evmetro.ui.activity.PrineNorActivity;
import com.evmetro.ui.activity.GIFActivity;
import com.zenteto.analytics.AnalyticsLogger;
import com.torletor.basetools.AppState;
import app.premium.PremiumPurchaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Keep
public class AppFeature {
    /**
     * Titles for 13 tools. toolsMaterialIcons, toolDesciptionStringResource, toolsAction and
     * searchToolsMetaData also hold 13 entries each, in the same tool order, so one index picks
     * one tool across all five tables.
     */
    public static final int[] toolStringResource = {
            R.string.status_saver,
            R.string.direct_chat,
            R.string.forward_to_all,
            R.string.quick_reply,
            R.string.whatsapp_chat_report,
            R.string.captions_status,
            R.string.stories_status,
            R.string.funny_text_message,
            R.string.search_profile_on_whatsapp,
            R.string.wt_status_saved,
            R.string.split_long_video,
            R.string.recover_deleted_message,
            R.string.whatsweb,};

    public static final int[] toolsMaterialIcons = {
            R.drawable.whatsapp_status_icon,
            R.drawable.input_send,
            R.drawable.start_bulk_sending,
            R.drawable.quick_reply_icon,
            R.drawable.chat_report_icon,
            R.drawable.new_status_icon,
            R.drawable.ic_new_status_circular2,
            R.drawable.funny_messages_icon,
            R.drawable.ic_baseline_search_24,
            R.drawable.ic_create_wa_status,
            R.drawable.split_video_icon,
            R.drawable.recover_messages_icon,
            R.drawable.qrcode
    };

    /**
     * The 10th, 12th and 13th entries reuse the title strings wt_status_saved,
     * recover_deleted_message and whatsweb as their descriptions.
     */
    public static final int[] toolDesciptionStringResource = {
            R.string.status_saver_des,
            R.string.direct_chat_des,
            R.string.forward_all_info,
            R.string.quick_reply_des,
            R.string.whatsapp_chat_report_desc,
            R.string.captions_status_des,
            R.string.stories_status_des,
            R.string.funny_text_message_des,
            R.string.search_profile_on_whatsapp_des,
            R.string.wt_status_saved,
            R.string.convert_long_video_status,
            R.string.recover_deleted_message,
            R.string.whatsweb,
    };

    /**
     * Holds 15 drawables, so its positions do not match the 13-entry tool tables above.
     */
    public static final int[] toolsIcons = {
            R.drawable.ic_whatsapp_status,
            R.drawable.direct_chat,
            R.drawable.ic_whatsapp_updater,
            R.drawable.ic_forward_all,
            R.drawable.ic_reply,
            R.drawable.ic_whatsapp_chat_report,
            R.drawable.hot_chocolate,
            R.drawable.ic_create_wa_status,
            R.drawable.clown,
            R.drawable.clock,
            R.drawable.ic_trending_feed,
            R.drawable.ic_create_wa_status,
            R.drawable.ic_video_status_split,
            R.drawable.ic_undelete_message,
            R.drawable.ic_whats_web
    };

    /**
     * Activity names are stored as strings rather than Class references, so renaming a target
     * activity is not caught at compile time.
     */
    public static final String[] toolsAction = {
            "com.whatsapptool.WhatsAppStatusSaverActivity",
            "com.whatsapptool.DirectChatActivity",
            "com.whatsapptool.ForwardAllMessageActivity",
            "com.whatsapptool.QuickReplyActivity",
            "com.whatsapptool.ChatReportActivity",
            "com.whatsapptool.CaptionCategoryActivity",
            "com.whatsapptool.ImageListActivity",
            "com.whatsapptool.FunnyMessageActivity",
            "com.whatsapptool.SearchProfileActivity",

            "com.whatsapptool.WtDownloadActivity",
            "com.whatsapptool.VideoSelectionActivity",
            "com.whatsapptool.RecoverChatInfoActivity",
            "com.whatsapptool.WhatsWebViewActivity"


    };

    /**
     * One keyword string per tool, in title order. Phrases inside a string are joined only by
     * spaces.
     */
    public static final String[] searchToolsMetaData = {
            "status saver save whatsapp status download video download whatsapp videodownload status friends status saved status downloaded status ",
            "chat with new number chat without saving number",
            "bulk send whatsapp message bulk automatic sender forward all message whatsapp broadcaster",
            "quick reply template message save message fast message quick message",
            "chat report sentiment analysis most used words day week month chat time ",
            "funny captions sad captions status and quotes love caption motivation caption best caption cool caption ",
            "nature image music image building image science image fashion image education image religion image animal image food image",
            "send empty message flip message rounded letter funny message ",
            "search new number profile search any number in whatsapp chat with random number",
            "show my create status show my status create new status",
            "split video trim video short video cut video small video convert long video status video",
            "deleted Message delete message recover message whatsapp deleted message whatsapp business deleted message",
            "web view whatsapp web view whatsapp web scan whatsapp web qr code whatsapp web login"
    };

    /**
     * Holds 20 names in an order of its own, mixing literal class-name strings with AnalyticsEvent
     * constants; name() yields the constant's declared identifier.
     */
    public static final String[] analyticEvent = {
            "com.whatsapptool.WhatsAppStatusSaverActivity",
            "com.whatsapptool.WhatsappDirectActivity",
            "com.whatsapptool.WhatsAppBetaUpdaterActivity",
            "com.whatsapptool.ForwardAllMessageActivity",
            AnalyticsEvent.QuickReplyTools.name(),
            "com.whatsapptool.PrineNorActivity",
            "com.whatsapptool.CaptionCategoryActivity",
            "com.whatsapptool.ImageListActivity",
            AnalyticsEvent.FunnyMessageTools.name(),
            AnalyticsEvent.SearchProfilTools.name(),

            "com.whatsapptool.SimpleWebViewActivity",
            "com.whatsapptool.TrendingPostActivity",
            AnalyticsEvent.StickersTools.name(),
            AnalyticsEvent.StickerMakerTools.name(),
            "com.whatsapptool.InstagramPostDownlodActivity",
            AnalyticsEvent.TrendingAndBestGifTools.name(),
            AnalyticsEvent.CrateNewStatusTools.name(),
            AnalyticsEvent.SplitLongVideoTools.name(),
            AnalyticsEvent.RecoveryDeleteMessagesTools.name(),
            AnalyticsEvent.WhatsWebTools.name()
    };

    /**
     * Two title ids, while the subtitle and grouping tables below each have three rows.
     */
    public static final int[] toolsCategoryTitleString = {
            R.string.most_essensital_tools,
            R.string.create_whatsapp_status
    };

    /**
     * Every entry is -1 rather than a string id, so passing one to getString would throw.
     */
    public static final int[] toolsCategorySubtitleString = {
            -1,
            -1,
            -1
    };

    /**
     * Each row lists tool positions for one category, and the third row is empty. Values go up to
     * 19, so any table these rows index must hold at least 20 entries.
     */
    public static final int[][] toolsCategorigation = {
            {19, 9, 17, 8, 18, 4},
            {15, 16},
            {},
    };

    /**
     * getWhatsToolsProList turns these into four items, and each item opens the same purchase
     * dialog.
     */
    public static final int[] WhatsToolsProFeatures = {
            R.string.remove_ads,
            R.string.advance_chat_reports,
            R.string.automatically_forward,
            R.string.unlimited_group_creation,
    };

    /**
     * getGenerateChatReportList turns these into five items, and each item opens the same report
     * screen.
     */
    public static final int[] ChatReportFeatures = {
            R.string.active_time_of_chat,
            R.string.media_shared,
            R.string.active_day_week_month,
            R.string.sentiment_analysis,
            R.string.most_used_words
    };





    /**
     * Builds a type-3 section whose header opens the caption category screen and whose items are
     * one per QuoteLibrary category name, in upper case. Tapping an item loads that category's
     * string array, shuffles it, and hands the captions to CaptionListActivity.
     */
    public static FeatureSection getCaptionList(final Activity activity) {
        FeatureSection section = new FeatureSection();
        section.setTitle(activity.getResources().getString(R.string.captions_status));
        section.setType(3);
        section.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, CaptionCategoryActivity.class));
            }
        });
        // One item per category name; getCategoryNames() is called again for the bound check and
        // for the title on each pass.
        for (int i = 0; i < QuoteLibrary.getCategoryNames().length; i++) {
            ToolItem toolItem = new ToolItem();
            toolItem.setTitle(QuoteLibrary.getCategoryNames()[i].toUpperCase());
            // The anonymous listener can only capture effectively final locals, so the loop
            // counter is copied.
            final int position = i;
            toolItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An ArrayIndexOutOfBoundsException from the lookups is caught and dropped, so
                    // the tap then does nothing.
                    try {
                        // Categories without a matching array id are skipped. For example, with 10
                        // names and 8 ids, items 8 and 9 still appear but do nothing when tapped.
                        if (position < QuoteLibrary.getArrayIds().length) {
                            AnalyticsLogger.logEvent(activity, "caption: " + QuoteLibrary.getArrayIds()[position], null);
                            List<String> list = Arrays.asList(activity.getResources()
                                    .getStringArray(QuoteLibrary.getArrayIds()[position]));
                            // Arrays.asList gives a fixed-size view over the fetched array;
                            // shuffle only swaps elements with set, so it works on that view.
                            Collections.shuffle(list);
                            // Copied into a real ArrayList, because the fixed-size view is not
                            // one.
                            ArrayList<String> captionList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                captionList.add(list.get(i));
                            }
                            CaptionListActivity.launch(activity, captionList, 0, R.drawable.ic_action_chrome_reader_mode);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {

                    }
                }
            });

            section.getItems().add(toolItem);
        }
        return section;

    }

    /**
     * Builds a type-5 section with no items. Tapping the header opens a web page in a Chrome
     * Custom Tab.
     */
    public static FeatureSection getGamePlayLink(final Activity activity) {
        FeatureSection section = new FeatureSection();
        section.setTitle(activity.getString(R.string.play_treanding_game));
        section.setType(5);


        section.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                // The returned instance is discarded; the theme is read through the static
                // isDarkTheme.
                AppState.getInstance();
                // The toolbar is black in dark theme and colorPrimary otherwise, so the tab
                // matches the app's look.
                intentBuilder.setToolbarColor(ContextCompat.getColor(activity,
                        AppState.isDarkTheme() ? R.color.black : R.color.colorPrimary));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.launchUrl(activity, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
            }
        });
        return section;
    }

    /**
     * Builds a type-3 section with one item per ChatReportFeatures entry. The header and every
     * item open PrineNorActivity.
     */
    public static FeatureSection getGenerateChatReportList(final Activity activity) {
        FeatureSection section = new FeatureSection();
        section.setTitle(activity.getResources().getString(R.string.get_whatsapp_chat_report));
        section.setType(3);
        section.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, PrineNorActivity.class));
            }
        });
        for (int i = 0; i < ChatReportFeatures.length; i++) {

            ToolItem toolItem = new ToolItem();
            toolItem.setTitle(activity.getString(ChatReportFeatures[i]));

            toolItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only item taps log the ChatReport event; the header listener starts the
                    // activity without logging.
                    AnalyticsLogger.logEvent(activity, AnalyticsEvent.ChatReport.name(), null);
                    activity.startActivity(new Intent(activity, PrineNorActivity.class));
                }
            });
            section.getItems().add(toolItem);

        }
        return section;
    }

    /**
     * Builds a type-1 section with two items. Each item carries a ready Intent and a remote GIF
     * image URL instead of a click listener.
     */
    public static FeatureSection getGifIntentIconList(final Activity activity) {
        FeatureSection section = new FeatureSection();
        section.setTitle(activity.getString(R.string.gif_a_new_way_to_express_your_feeling));
        section.setType(1);
        ToolItem toolItem = new ToolItem();
        toolItem.setTitle(activity.getString(R.string.trending_gifs));
        toolItem.setIntent(new Intent(activity, GIFActivity.class));
        toolItem.setImageUrl("https://thumbs.gfycat.com/SlipperyWellinformedConure-max-1mb.gif");
        section.getItems().add(toolItem);

        // toolItem is reassigned to a new object, so the item already added is left unchanged.
        toolItem = new ToolItem();
        toolItem.setTitle(activity.getString(R.string.quotes_text_to_gif));
        // The second item opens UrlHostHelper, with the page to show passed in the "url" extra.
        Intent intent = new Intent(activity, UrlHostHelper.class);
        toolItem.setImageUrl("https://media.giphy.com/media/5bmgE7eHSYkvGNQ1Yl/giphy.gif");
        intent.putExtra("url", "https://cliphy.io");
        toolItem.setIntent(intent);
        section.getItems().add(toolItem);

        return section;
    }
    /**
     * Returns a type-9 section with no title and no items; only the type is set.
     */
    public static FeatureSection getPrivacyMessage(final Activity activity) {
        FeatureSection section = new FeatureSection();
        section.setType(9);
        return section;
    }

    /**
     * Builds a type-3 pro section with one item per WhatsToolsProFeatures entry. It takes a
     * FragmentActivity because the purchase dialog needs getSupportFragmentManager.
     */
    public static FeatureSection getWhatsToolsProList(final FragmentActivity activity) {
        FeatureSection section = new FeatureSection();
        section.setTitle(activity.getString(R.string.get_whatstools_pro));
        section.setType(3);
        section.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.WhatstoolsProHome.name(), null);
                // A new PremiumPurchaseFragment is made on each tap and shown under the tag
                // "pro_bottom_dialog". Item taps repeat the same logging and dialog.
                PremiumPurchaseFragment.Companion.newInstance().show(activity.getSupportFragmentManager(), "pro_bottom_dialog");
            }
        });
        for (int i = 0; i < WhatsToolsProFeatures.length; i++) {

            ToolItem toolItem = new ToolItem();
            toolItem.setTitle(activity.getString(WhatsToolsProFeatures[i]));

            toolItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsLogger.logEvent(activity, AnalyticsEvent.WhatstoolsProHome.name(), null);
                    PremiumPurchaseFragment.Companion.newInstance().show(activity.getSupportFragmentManager(), "pro_bottom_dialog");
                }
            });
            section.getItems().add(toolItem);

        }
        return section;

    }

}
