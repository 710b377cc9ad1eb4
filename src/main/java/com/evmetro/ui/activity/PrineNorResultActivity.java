/*
 * Shows a chat analysis report that arrives as a serialized ScanState intent extra: the
 * participants and date range, totals, per-person counts, and monthly, weekly and hourly
 * breakdowns, each with a colour legend. onCreate binds the views, fills the text blocks, then
 * builds the three charts in order. The hourly step rewrites the report's hourCounts array. The
 * weekly and hourly sections sit dimmed behind lock overlays unless AppState reports premium or
 * the unlocked flag was set from the unlock popup. Sharing passes the report sections to
 * UriLoadTask and sends the returned URIs either to WhatsApp or to a generic share.
 */
package com.evmetro.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmetro.R;
import app.analytics.AnalyticsEvent;
import com.evmetro.constant.IntentExtraKey;
import app.util2.AppUtils;
import app.share.ScanState;
import app.share.SharingLauncher;
import app.adapters2.ColorAdapter;
import com.evmetro.ui.custom_view.PieSlice;
import com.evmetro.ui.custom_view.PieView;
import com.evmetro.ui.custom_view.SpiralPieChartView;
import com.torletor.basetools.AppState;
import com.torletor.basetools.ui.activity.PremiumActivity;
import app.util2.DateFormatter;
import com.torletor.basetools.utils.UriLoadTask;
import com.torletor.basetools.analytics.Analytics;

import java.util.ArrayList;
import java.util.Map;

public class PrineNorResultActivity extends BaseToolsActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.chat_user_name_tv)
    TextView chatUserNameTv;
    @BindView(R.id.total_con_count_tv)
    TextView totalConCountTv;
    @BindView(R.id.total_media_count_tv)
    TextView totalMediaCountTv;
    @BindView(R.id.total_word_count_tv)
    TextView totalWordCountTv;
    @BindView(R.id.message_sent_count_tv)
    TextView messageSentCountTv;
    @BindView(R.id.media_sent_count_tv)
    TextView mediaSentCountTv;
    @BindView(R.id.conversation_ll)
    LinearLayout conversationLl;
    @BindView(R.id.ll_basic_chat_report)
    LinearLayout llBasicChatReport;
    @BindView(R.id.ll_pie_view_monthly)
    LinearLayout llPieViewMonthly;
    @BindView(R.id.pie_view_monthly)
    PieView pieViewMonthly;
    @BindView(R.id.recycler_view_for_pie_chart_monthly)
    RecyclerView recyclerViewForPieChartMonthly;
    @BindView(R.id.ll_pie_view_weekly)
    LinearLayout llPieViewWeekly;
    @BindView(R.id.pie_view_weekly)
    SpiralPieChartView pieViewWeekly;
    @BindView(R.id.recycler_view_for_pie_chart_weekly)
    RecyclerView recyclerViewForPieChartWeekly;
    @BindView(R.id.recycler_view_for_hourly)
    RecyclerView recyclerViewForHourly;
    @BindView(R.id.ll_hourly_chart)
    LinearLayout llHourlyReport;
    @BindView(R.id.download_button)
    ImageView downloadButton;
    @BindView(R.id.shareImageView)
    ImageView shareButton;
    @BindView(R.id.adLayout)
    LinearLayout adLayout;
    @BindView(R.id.action_layout)
    LinearLayout actionLayout;
    @BindView(R.id.pie_chart_monthly_description)
    TextView pieChartMonthlyDescription;
    @BindView(R.id.pie_chart_weekly_description)
    TextView pieChartWeeklyDescription;
    @BindView(R.id.txt_hourly_description)
    TextView txtHourlyDescription;
    @BindView(R.id.txt_hourly_details_description)
    TextView txtHourlyDetailsDes;
    @BindView(R.id.ll_weekly_chart_view)
    LinearLayout llWeeklyChartView;
    @BindView(R.id.txt_tap_to_unlock_weekly)
    TextView txtTapToUnlockWeekly;
    @BindView(R.id.txt_tap_to_unlock_hourly)
    TextView txtTapToUnlockHourly;
    @BindView(R.id.fl_weekly_lock)
    FrameLayout flWeeklyLock;
    @BindView(R.id.fl_hourly_lock)
    FrameLayout flHourlyLock;
    @BindView(R.id.most_used_words_tv)
    TextView mostUsedWordsTv;
    @BindView(R.id.nested_scroll_view)
    ScrollView nestedScrollView;
    @BindView(R.id.moreImageView)
    ImageView moreImageView;
    @BindView(R.id.whatsapp_button)
    ImageView whatsappButton;
    @BindView(R.id.whatsapp_business_button)
    ImageView whatsappBusinessButton;
    @BindView(R.id.whatsapp_report_card)
    CardView whatsappReportCard;
    @BindView(R.id.word_sent_count_tv)
    TextView wordSentCountTv;
    @BindView(R.id.message_sent_tv)
    TextView messageSentTv;
    /**
     * Set to true when the watch-ad or share-app item is picked in the unlock popup.
     * updateLockState then shows both locked sections. It is an instance field only, so it is not
     * kept beyond this activity object.
     */
    boolean unlocked = false;


    // Uses the first word of the name when it is longer than four characters.
    private String shortenName(String s) {
        // Splits on single whitespace characters. "Mobile Team" gives "Mobile", which is longer
        // than four characters and is returned. "Dad Home" gives "Dad", so the whole string is
        // kept.
        String[] splits = s.split("\\s");
        // A string made only of whitespace splits to an empty array, and this check keeps
        // splits[0] from being read then. A leading space makes splits[0] empty, so the full name
        // is returned.
        if (splits.length > 0) {
            if (splits[0].length() > 4)
                return splits[0];
        }
        return s;
    }

    /**
     * Finds the indexes of the busiest and quietest month with strict comparisons, so on a tie the
     * earlier index wins. It also sums all counts into a float, so the percentages below use
     * floating division. If every count is zero, totalY is 0 and each slice value becomes NaN.
     */
    private void setupMonthlyChart(ScanState chatReport) {
        int comparingLarge = Integer.MIN_VALUE;
        int comparingSmall = Integer.MAX_VALUE;
        int largerIndex = 0;
        int smallerIndex = 0;
        float totalY = 0;
        for (int i = 0; i < chatReport.monthCounts.length; i++) {
            totalY += chatReport.monthCounts[i];
            if (chatReport.monthCounts[i] > comparingLarge) {
                comparingLarge = chatReport.monthCounts[i];
                largerIndex = i;
            }
            if (chatReport.monthCounts[i] < comparingSmall) {
                comparingSmall = chatReport.monthCounts[i];
                smallerIndex = i;
            }
        }
        ArrayList<PieSlice> pieSlices = new ArrayList<>();
        // monthCounts is read at the same index into monthLabels, monthNames and colorCodes, so it
        // must not be longer than any of them.
        for (int i = 0; i < chatReport.monthCounts.length; i++) {
            // Each slice gets count * 100 / total as its share. Counts of 10, 30 and 60 give 10,
            // 30 and 60, with labels such as monthLabels[i] + " [10]". The multiplication is done
            // in int before the float division.
            pieSlices.add(new PieSlice(chatReport.monthCounts[i] * 100 / totalY, DateFormatter.monthLabels[i] + " [" + chatReport.monthCounts[i] + "]", Color.parseColor(PieSlice.colorCodes[i])));
        }

        // The text is passed through Html.fromHtml, so the <br> and <small> tags become line
        // breaks and smaller text under the title.
        pieChartMonthlyDescription.setText(Html.fromHtml("Average Monthly Chat <br><small>" +
                "• Most active in " + DateFormatter
                .monthNames[largerIndex].toUpperCase()
                + "<br>" +
                "• Most inactive in " + DateFormatter.monthNames[smallerIndex].toUpperCase() + "</small>"));
        pieViewMonthly.setOnPieClickListener(null);
        pieViewMonthly.setDate(pieSlices);
        // Lays the legend out in two vertical staggered columns. The same legend setup is used for
        // the weekly and hourly lists.
        recyclerViewForPieChartMonthly.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewForPieChartMonthly.setAdapter(new ColorAdapter(PrineNorResultActivity.this, pieSlices));

        // This listener is attached during the monthly setup, not the hourly one. It opens the
        // unlock popup anchored at the hourly description with no AppState.isPremium() check,
        // unlike the lock-overlay listeners in onCreate.
        txtHourlyDescription.setOnClickListener(v -> showUnlockMenu(txtHourlyDescription));
    }


    /**
     * Works the same way as setupMonthlyChart, but over weekdayCounts with dayNames for labels. It
     * draws on the spiral pie view and does not touch its click listener.
     */
    private void setupWeeklyChart(ScanState chatReport) {
        int comparingLarge = Integer.MIN_VALUE;
        int comparingSmall = Integer.MAX_VALUE;
        int largerIndex = 0;
        int smallerIndex = 0;
        float totalY = 0;
        for (int i = 0; i < chatReport.weekdayCounts.length; i++) {
            totalY += chatReport.weekdayCounts[i];
            if (chatReport.weekdayCounts[i] > comparingLarge) {
                comparingLarge = chatReport.weekdayCounts[i];
                largerIndex = i;
            }
            if (chatReport.weekdayCounts[i] < comparingSmall) {
                comparingSmall = chatReport.weekdayCounts[i];
                smallerIndex = i;
            }
        }

        ArrayList<PieSlice> pieSlices = new ArrayList<>();
        // weekdayCounts is indexed into dayNames and colorCodes, so it must not be longer than either.
        for (int i = 0; i < chatReport.weekdayCounts.length; i++) {
            pieSlices.add(new PieSlice(chatReport.weekdayCounts[i] * 100 / totalY, DateFormatter.dayNames[i] + " [" + chatReport.weekdayCounts[i] + "]", Color.parseColor(PieSlice.colorCodes[i])));
        }
        pieChartWeeklyDescription.setText(Html.fromHtml("Average Weekly Chat <br><small>" +
                "• Most active in " + DateFormatter
                .dayNames[largerIndex].toUpperCase()
                + "<br>" +
                "• Most inactive in " + DateFormatter.dayNames[smallerIndex].toUpperCase() + "</small>"));

        // Hands the slice list to the spiral chart. The same list instance also backs the legend
        // adapter below.
        pieViewWeekly.setDate(pieSlices);

        recyclerViewForPieChartWeekly.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewForPieChartWeekly.setAdapter(new ColorAdapter(PrineNorResultActivity.this, pieSlices));
    }

    /**
     * Both sections are locked or unlocked together, and shareChatReport relies on this when it
     * checks only the weekly overlay. Premium or a popup unlock clears both locks.
     */
    private void updateLockState() {
        if (!AppState.isPremium() && !unlocked) {
            showHourlyLock();
            showWeeklyLock();
        } else {
            hideWeeklyLock();
            hideHourlyLock();
        }
    }

    /**
     * Fills hourCounts in place from pmHourCounts and amHourCounts, so this call changes
     * chatReport. pmHourCounts needs at least 12 entries and amHourCounts at least
     * hourCounts.length - 12. Only the legend list is filled, since no pie view is drawn for hours.
     */
    private void setupHourlyChart(ScanState chatReport) {
        ArrayList<PieSlice> pieSlices = new ArrayList<>();

        // The first 12 hourly slots come from pmHourCounts, the remaining ones from amHourCounts.
        for (int i = 0; i < chatReport.hourCounts.length; i++) {
            if (i <= 11)
                chatReport.hourCounts[i] = chatReport.pmHourCounts[i];
            else
                chatReport.hourCounts[i] = chatReport.amHourCounts[i - 12];
        }
        int comparingLarge = Integer.MIN_VALUE;
        int comparingSmall = Integer.MAX_VALUE;
        int largerIndex = 0;
        int smallerIndex = 0;
        float totalY = 0;
        for (int i = 0; i < chatReport.hourCounts.length; i++) {
            totalY += chatReport.hourCounts[i];
            if (chatReport.hourCounts[i] > comparingLarge) {
                comparingLarge = chatReport.hourCounts[i];
                largerIndex = i;
            }
            if (chatReport.hourCounts[i] < comparingSmall) {
                comparingSmall = chatReport.hourCounts[i];
                smallerIndex = i;
            }
        }

        for (int i = 0; i < chatReport.hourCounts.length; i++) {

            // Maps slot index to a clock label. Index 0 gives "1 PM", 11 gives "12 PM", 12 gives
            // "1 AM" and 23 gives "12 AM".
            int temp = (i < 12) ? i + 1 : i - 11;
            String postfix = (i < 12) ? temp + " PM" : temp + " AM";
            // The colour index repeats every 12 slots, so the PM and AM slots for the same hour
            // share a colour. PieSlice.colorCodes needs only 12 entries here.
            int val = (i < 12) ? i : i - 12;
            // Casting to int truncates the share. For example, 7 of 30 messages gives 23.33, which
            // becomes 23. If all counts are zero, the NaN casts to 0.
            float percentage = (int) (chatReport.hourCounts[i] * 100 / totalY);
            pieSlices.add(new PieSlice(percentage, postfix + " [" + chatReport.hourCounts[i] + "]", Color.parseColor(PieSlice.colorCodes[val])));
        }
        // Uses the same index-to-label mapping as the legend. A largest index of 13 reads "2 AM",
        // and a smallest index of 0 reads "1 PM".
        int mostActiveHour = (largerIndex < 12) ? largerIndex + 1 : largerIndex - 11;
        String mostActiveTime = (largerIndex < 12) ? mostActiveHour + " PM" : mostActiveHour + " AM";

        int leastActiveHour = (smallerIndex < 12) ? smallerIndex + 1 : smallerIndex - 11;
        String leastActiveTime = (smallerIndex < 12) ? leastActiveHour + " PM" : leastActiveHour + " AM";

        txtHourlyDescription.setText(Html.fromHtml("Average Hourly Chat <br><small>" +
                "• Most active in " + mostActiveTime.toUpperCase()
                + "<br>" +
                "• Most inactive in " + leastActiveTime.toUpperCase() + "</small>"));


        recyclerViewForHourly.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewForHourly.setAdapter(new ColorAdapter(PrineNorResultActivity.this, pieSlices));
    }

    private void showWeeklyLock() {
        flWeeklyLock.setVisibility(View.VISIBLE);
        // The locked section stays laid out but is faded to 10% opacity under the visible overlay.
        // The hide methods restore full opacity.
        llWeeklyChartView.setAlpha(0.1f);
    }

    private void showHourlyLock() {
        flHourlyLock.setVisibility(View.VISIBLE);
        recyclerViewForHourly.setAlpha(0.1f);
    }


    private void hideWeeklyLock() {
        flWeeklyLock.setVisibility(View.GONE);
        llWeeklyChartView.setAlpha(1f);
    }

    private void hideHourlyLock() {
        flHourlyLock.setVisibility(View.GONE);
        recyclerViewForHourly.setAlpha(1f);
    }

    /**
     * The weekly overlay's visibility decides what is shared. When it is gone, all four sections
     * are sent. Otherwise only the basic report and the monthly chart are sent, so locked charts
     * are left out.
     */
    private void shareChatReport(boolean share2WhatsappBusiness) {
        View[] views;
        if (flWeeklyLock.getVisibility() == View.GONE) {
            views = new View[]{llBasicChatReport, llPieViewMonthly, llPieViewWeekly, llHourlyReport};
        } else
            views = new View[]{llBasicChatReport, llPieViewMonthly};

        // The callback gets the list of URIs produced for the views. An empty list shows a retry
        // toast. The share event is logged only when at least one URI exists. The boolean picks
        // WhatsApp Business over WhatsApp inside AppUtils.
        new UriLoadTask(activity, new UriLoadTask.Callback() {
            @Override
            public void onUrisLoaded(ArrayList<Uri> uris) {
                if (uris.size() > 0) {
                    AppUtils.shareImagesToWhatsApp(PrineNorResultActivity.this, uris, share2WhatsappBusiness,
                            "" + getResources().getString(R.string.generate_your_chat_report_share_note));
                    Analytics.logEvent(context, AnalyticsEvent.ShareGeneratedChatReport.toString(), null);
                } else
                    AppUtils.showToast(activity, "Failed! Please retry");
            }
        }).execute(views);
    }

    /**
     * Every branch returns false. Picking watch-ad or share-app sets unlocked right after starting
     * the ad or the share, but does not redraw the overlays. updateLockState applies the flag the
     * next time it runs, for example in onResume. The premium option leaves unlocked alone and
     * depends on AppState.isPremium() afterwards.
     */
    private void showUnlockMenu(View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        popup.inflate(R.menu.unlock_menu);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_watch_ad:
                        showRewardedAd();
                        unlocked = true;
                        return false;
                    case R.id.action_share_app:
                        Analytics.logEvent(context, AnalyticsEvent.ShareApp.toString(), null);
                        SharingLauncher.INSTANCE.startSharing(activity);
                        unlocked = true;
                        return false;
                    case R.id.action_unlock_advance:
                        Intent intent = new Intent(activity, PremiumActivity.class);
                        startActivity(intent);
                        return false;
                    default:
                        return false;
                }
            }
        });
        popup.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_analysis_report);
        ButterKnife.bind(this);
        onColorModeChanged(R.color.colorPrimary);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Analytics.logEvent(context, AnalyticsEvent.ChatReportGenerated.toString(), null);

        // Without a report extra the method returns early. The layout then keeps its default
        // texts, no charts are built, and the lock overlays get no click listeners.
        ScanState chatReport = (ScanState) getIntent().getSerializableExtra(IntentExtraKey.chat_report.toString());
        if (chatReport == null)
            return;

        int size = chatReport.names.size();
        String names[] = new String[size];
        chatReport.names.toArray(names);
        // Exactly two participants are shown in full with the report's date range. Other counts
        // use shortened names and no date range.
        if (size == 2) {
            chatUserNameTv.setText(Html.fromHtml(names[0] + " and " + names[1] +
                    "<br><small>• " + chatReport.dateRange[0] + " - " + chatReport.dateRange[1] + "</small>"));
        } else {

            String name = "";
            // Joins shortened names as "a, b and c". For three names: i=0 adds "a, " since 0 < 1;
            // i=1 adds "b" with no comma since 1 < 1 is false; i=2 falls into the " and " branch.
            // A single name gives "a", and zero names give an empty string.
            for (int i = 0; i < size; i++) {
                name += (i == 0 || i < size - 1) ?
                        shortenName(names[i]) + ((i < size - 2) ? ", " : "") :
                        " and " + shortenName(names[i]);
            }
            chatUserNameTv.setText(name);
        }

        totalConCountTv.setText("" + chatReport.messageCount);
        totalMediaCountTv.setText("" + chatReport.mediaCount);
        totalWordCountTv.setText("" + chatReport.wordCount);


        {
            String msg = "";
            // Builds one HTML bullet per person, "• name - count", in the map's iteration order.
            // The two blocks below do the same for media and words.
            for (Map.Entry<String, Integer> entry : chatReport.messagesByName.entrySet()) {
                msg += "<small>• " + shortenName(entry.getKey()) + " </small> - <strong>" + entry.getValue() + "</strong><br>";
            }
            messageSentCountTv.setText(Html.fromHtml(msg));
        }

        {
            String msg = "";
            for (Map.Entry<String, Integer> entry : chatReport.mediaByName.entrySet()) {
                msg += "<small>• " + shortenName(entry.getKey()) + " </small> - <strong>" + entry.getValue() + "</strong><br>";
            }
            mediaSentCountTv.setText(Html.fromHtml(msg));
        }
        {
            String msg = "";
            for (Map.Entry<String, Integer> entry : chatReport.wordsByName.entrySet()) {
                msg += "<small>• " + shortenName(entry.getKey()) + " </small> - <strong>" + entry.getValue() + "</strong><br>";
            }
            wordSentCountTv.setText(Html.fromHtml(msg));
        }

        // Order matters here. The monthly setup attaches the hourly description's click listener,
        // and the hourly setup later sets that same view's text and overwrites hourCounts in the
        // report.
        setupMonthlyChart(chatReport);
        setupWeeklyChart(chatReport);
        setupHourlyChart(chatReport);
        // For premium users a tap only hides both overlays. Otherwise the unlock popup opens
        // anchored at the tap-to-unlock label. The hourly overlay below behaves the same way.
        flWeeklyLock.setOnClickListener(v -> {
            if (!AppState.isPremium())
                showUnlockMenu(txtTapToUnlockWeekly);
            else {
                hideHourlyLock();
                hideWeeklyLock();
            }
        });
        flHourlyLock.setOnClickListener(v -> {
            if (!AppState.isPremium())
                showUnlockMenu(txtTapToUnlockHourly);
            else {
                hideHourlyLock();
                hideWeeklyLock();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Re-applies the lock state 200 ms after creation, posted through the weekly pie view's
        // message queue. This is on top of the call made in onResume.
        pieViewWeekly.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateLockState();
            }
        }, 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLockState();
    }

    /**
     * download_button is routed here but has no case in the switch, so tapping it falls through
     * without action.
     */
    @OnClick({R.id.download_button, R.id.shareImageView, R.id.whatsapp_business_button, R.id.whatsapp_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareImageView:
                // Unlike shareChatReport, this always passes all four sections, whatever the lock
                // state. Each returned URI is shared through its own AppUtils.shareImage call.
                new UriLoadTask(activity, new UriLoadTask.Callback() {
                    @Override
                    public void onUrisLoaded(ArrayList<Uri> uris) {
                        for (int i = 0; i < uris.size(); i++)
                            AppUtils.shareImage(PrineNorResultActivity.this,
                                    getResources().getString(R.string.generate_your_chat_report_share_note),
                                    uris.get(i));
                    }
                }).execute(llBasicChatReport, llPieViewMonthly, llPieViewWeekly, llHourlyReport);
                // This event is logged when the button is tapped, before the URIs are loaded, so
                // it is recorded even if no image is produced.
                Analytics.logEvent(context, AnalyticsEvent.ShareGeneratedChatReport.toString(), null);
                break;

            case R.id.whatsapp_business_button: {
                shareChatReport(true);
                break;
            }
            case R.id.whatsapp_button: {
                shareChatReport(false);
                break;
            }
        }
    }
}
