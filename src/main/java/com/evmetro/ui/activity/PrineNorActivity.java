/*
 * Turns a chat text file into a report object and opens PrineNorResultActivity with it. A file
 * path reaches LoadChatTask from one of two places. The first is handleSharedIntent, run from
 * onCreate and onNewIntent. The second is onActivityResult, after the bottom sheet from
 * showImageChooser has started FileChooser, possibly after a storage permission request. On a
 * background thread the task replaces chatLines and chatReport, readChatFile fills chatLines, and
 * parseChatLines passes each timestamped line to countHourlyActivity, countDailyActivity and
 * countMessageSender, which all write into the shared chatReport. onPostCreate must inflate the
 * graph stub before the sample figures are filled in.
 */
package com.evmetro.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmetro.R;
import app.analytics.AnalyticsEvent;
import com.evmetro.constant.BundleKey;
import com.evmetro.filechooser.FileChooser;
import app.share.ScanState;
import app.util2.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.torletor.basetools.analytics.AnalyticsLogger;
import app.util2.FileUtils;
import app.util2.PermissionUtils;
import com.torletor.basetools.util.PrefsHelper;
import app.util2.ProgressDialogUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen for a chat report. A chat text file arrives either as a share or through FileChooser.
 * LoadChatTask reads and parses it into chatReport off the main thread, then
 * PrineNorResultActivity is opened with the result. Until then a fixed sample report is shown.
 */
public class PrineNorActivity extends BaseAllin1Activity {


    /**
     * Single accumulator for every counter the parser fills. Each load starts a new one, so a
     * report counts its own file only.
     */
    ScanState chatReport;
    /**
     * The lines of the file being loaded; each load starts with an empty list.
     */
    ArrayList<String> chatLines = new ArrayList<>();
    @BindView(R.id.view_pager_dots)
    LinearLayout viewPagerDots;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.nested_scroll_view)
    ScrollView nestedScrollView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.select_file_button)
    MaterialButton selectFileButton;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.chat_user_name_tv)
    TextView chatUserName;
    @BindView(R.id.total_con_count_tv)
    TextView totalConCountTv;
    @BindView(R.id.message_sent_count_tv)
    TextView messageSentCountTv;
    @BindView(R.id.conversation_ll)
    LinearLayout conversationLl;
    @BindView(R.id.total_media_count_tv)
    TextView totalMediaCountTv;
    @BindView(R.id.media_sent_count_tv)
    TextView mediaSentCountTv;
    @BindView(R.id.total_word_count_tv)
    TextView totalWordCountTv;
    @BindView(R.id.word_sent_count_tv)
    TextView wordSentCountTv;
    @BindView(R.id.most_used_words_tv)
    TextView mostUsedWordsTv;
    @BindView(R.id.whatsapp_report_card)
    CardView whatsappReportCard;
    @BindView(R.id.fl_hourly_lock)
    FrameLayout flHourlyLock;
    @BindView(R.id.chat_graph_view_stub)
    ViewStub chatViewStub;

    /**
     * Acts only on a multi-item share whose MIME type starts with "text"; any other action or type
     * returns without a toast. Among the shared streams, the last one whose path contains
     * "export_chat" is used. That stream is copied to a local file by FileUtils.copyUriToFile, and
     * the file's absolute path is handed to LoadChatTask. If no stream matches or the copy throws,
     * control falls through to the error toast.
     */
    private void handleSharedIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null && type.startsWith("text")) {

            ArrayList<Uri> uriArrayList = new ArrayList<>();
            uriArrayList.addAll(intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
            Uri uriData = null;
            for (int i = 0; i < uriArrayList.size(); i++) {
                Log.d("PrineNorActivity", "reading Uri: " + uriArrayList.get(i).getPath());
                if (uriArrayList.get(i).getPath().contains("export_chat")) {
                    uriData = uriArrayList.get(i);
                }
            }
            if (uriData != null) {
                try {
                    final File filePath = FileUtils.copyUriToFile(this, uriData);
                    String chatFilePath = filePath.getAbsolutePath();
                    Log.d("PrineNorActivity", "filePath: " + chatFilePath);
                    new LoadChatTask().execute(chatFilePath);
                    // Returning here keeps a successful load from also reaching the error toast
                    // below.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppUtils.showToast(this, getString(R.string.something_went_wrong_please_try_again));
        }
    }

    /**
     * Called by onPostCreate right after the graph stub is inflated. It writes fixed demonstration
     * totals and per-person figures, then hides the monthly and weekly pie views, the hourly
     * description, the hourly list and the hourly lock overlay, for which there is no sample data.
     */
    private void showSampleReport() {
        chatUserName = findViewById(R.id.chat_user_name_tv);
        chatUserName.setText(Html.fromHtml("Sample Chat Report Data between Ram and Rahim<br><small>\u2022 12/3/2016 - 8/4/2019</small>"));

        totalConCountTv = findViewById(R.id.total_con_count_tv);
        totalMediaCountTv = findViewById(R.id.total_media_count_tv);
        totalWordCountTv = findViewById(R.id.total_word_count_tv);

        totalConCountTv.setText("4345");
        totalMediaCountTv.setText("786");
        totalWordCountTv.setText("21760");

        messageSentCountTv = findViewById(R.id.message_sent_count_tv);
        // Each per-person block is HTML rendered by Html.fromHtml: a small grey name line followed
        // by the bold count, one such pair for each of the two participants.
        messageSentCountTv.setText(Html.fromHtml("<small><font color=#444444>Ram "
                + "</font></small><br><strong> 2085"
                + "</strong><br><small><font color=#444444>Rahim "
                + "</font></small><br><strong>"
                + "2260" + "</strong>"));

        mediaSentCountTv = findViewById(R.id.media_sent_count_tv);
        mediaSentCountTv.setText(Html.fromHtml("<small><font color=#444444>Ram "
                + "</font></small><br><strong> 320"
                + "</strong><br><small><font color=#444444>Rahim "
                + "</font></small><br><strong>"
                + "466" + "</strong>"));

        wordSentCountTv = findViewById(R.id.word_sent_count_tv);
        wordSentCountTv.setText(Html.fromHtml("<small><font color=#444444>Ram "
                + "</font></small><br><strong>9880"
                + "</strong><br><small><font color=#444444>Rahim "
                + "</font></small><br><strong>"
                + "11880" + "</strong>"));

        findViewById(R.id.ll_pie_view_monthly).setVisibility(View.GONE);
        findViewById(R.id.ll_pie_view_weekly).setVisibility(View.GONE);
        findViewById(R.id.txt_hourly_description).setVisibility(View.GONE);
        findViewById(R.id.recycler_view_for_hourly).setVisibility(View.GONE);
        findViewById(R.id.fl_hourly_lock).setVisibility(View.GONE);
    }

    /**
     * Expects the text that follows the timestamp separator, shaped like "Name: message". The
     * sender is everything before the first colon. Text without a colon adds nothing to any
     * counter. Example: "Ana: hi there" adds 1 to messageCount and to Ana's message count, and 2
     * to wordCount and to Ana's word count.
     */
    private void countMessageSender(String value) {
        String[] strings = value.split(":");
        if (strings.length > 1) {
            String name = strings[0];
            if (name != null) {
                try {
                    // names receives every occurrence, duplicates included. messageCount and
                    // messagesByName count messages overall and per sender.
                    chatReport.names.add(name);
                    chatReport.messageCount = chatReport.messageCount + 1;
                    if (chatReport.messagesByName.containsKey(name)) {
                        chatReport.messagesByName.put(name, (chatReport.messagesByName.get(name)) + 1);

                    } else {
                        chatReport.messagesByName.put(name, 1);
                    }
                    // Media placeholders add to mediaCount and mediaByName. Any other text adds
                    // its word count to wordCount and wordsByName. Only the part between the
                    // first and second colon is examined, so in "Ram: at 5:30" only " at 5" is
                    // counted.
                    if (strings.length > 1 && strings[1].contains("(file attached)") || strings[1].contains("<Media omitted>")) {
                        chatReport.mediaCount = chatReport.mediaCount + 1;
                        if (chatReport.mediaByName.containsKey(name)) {
                            chatReport.mediaByName.put(name, (chatReport.mediaByName.get(name)) + 1);

                        } else {
                            chatReport.mediaByName.put(name, 1);
                        }
                    } else if (strings.length > 1) {
                        // Surrounding spaces are trimmed first, so " at 5" splits to ["at",
                        // "5"], adding 2.
                        String[] messages = strings[1].trim().split("\\s+");
                        chatReport.wordCount = chatReport.wordCount + messages.length;
                        if (chatReport.wordsByName.containsKey(name)) {
                            chatReport.wordsByName.put(name, (chatReport.wordsByName.get(name) + messages.length));
                        } else {
                            chatReport.wordsByName.put(name, messages.length);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Receives the timestamp part of a line, for example "3/7/21, 9:41 P" from a 12-hour line or
     * "3/7/21, 21:41" from a 24-hour line. The hour is read between the first comma and the first
     * colon. Timestamps without a comma or a colon are skipped. A non-numeric hour is printed and
     * skipped, and any other exception is dropped silently.
     */
    private void countHourlyActivity(int position, String time) {

        try {

            if (time == null || !time.contains(",") || !time.contains(":")) {

                return;

            }
            String hourText = time.substring(time.indexOf(',') + 1,
                    time.indexOf(':')).trim();
            // Both arrays are indexed by hour - 1: "9:41 P" lands at index 8 of pmHourCounts, and
            // "12:05 A" at index 11 of amHourCounts.
            Integer hourIndex = Integer.parseInt(hourText) - 1;

            // On a 24-hour line this is the last digit of the minutes, so any character other than
            // A or P sends the hour to the 24-hour branch below.
            Character timeIdentifier = time.charAt(time.length() - 1);

            if (timeIdentifier.equals('P') || timeIdentifier.equals('p')) {
                chatReport.pmHourCounts[hourIndex] = chatReport.pmHourCounts[hourIndex] + 1;//First12Counts
            } else if (timeIdentifier.equals('A') || timeIdentifier.equals('a')) {
                chatReport.amHourCounts[hourIndex] = chatReport.amHourCounts[hourIndex] + 1;//SecEnd12Counts
            } else {
                // 24-hour clock: hours 12 to 23 go to pmHourCounts and hours 0 to 11 go to
                // amHourCounts, at the same index as a 12-hour line (21 gives 8, 12 and 0 give 11).
                if (hourIndex >= 11) {
                    chatReport.pmHourCounts[(hourIndex + 12) % 12] = chatReport.pmHourCounts[(hourIndex + 12) % 12] + 1;
                } else if (hourIndex < 11) {
                    chatReport.amHourCounts[(hourIndex + 12) % 12] = chatReport.amHourCounts[(hourIndex + 12) % 12] + 1;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e2) {
        }
    }

    /**
     * Reads the text before the first comma as month/day/year. Month 3, day 7 and year 21 give
     * month index 2 and year 2021. From that date it updates dateRange, monthCounts and
     * weekdayCounts in chatReport. Timestamps without a comma are skipped.
     */
    private void countDailyActivity(int position, String time) {

        try {

            if (time == null || !time.contains(",")) {

                return;

            }

            int initialIndex = time.indexOf(',');

            String dateText = time.substring(0, initialIndex);

            // dateRange[0] is set once and dateRange[1] on every call, so they end as the first and last
            // dates in file order.
            if (chatReport.dateRange[0] == null) {

                if (dateText != null) {

                    chatReport.dateRange[0] = dateText;

                }

            }

            if (dateText != null) {

                chatReport.dateRange[1] = dateText;

            }

            // Splitting on "/" turns "3/7/21" into ["3", "7", "21"]. A date with fewer than three
            // parts still updates monthCounts but not weekdayCounts.
            String[] date = dateText.split("/");

            int month = 0;

            if (date.length > 0) {

                try {

                    // monthCounts is indexed by month - 1. A month outside 1 to 12 is logged and
                    // skipped for this counter. If parsing fails, month stays 0 and is still used
                    // below for the weekday.
                    month = Integer.parseInt(date[0]) - 1;

                    try {

                        chatReport.monthCounts[month] = chatReport.monthCounts[month] + 1;

                    } catch (IndexOutOfBoundsException e) {

                        e.printStackTrace();

                    }

                } catch (NumberFormatException e) {

                    e.printStackTrace();

                } catch (Exception ignored) {


                }

            }

            int year;

            int dayOfMonth;

            // month, day and year are all needed for the day of the week
            if (date.length < 3) {

                return;

            }

            try {
                year = Integer.parseInt(date[2]);

                dayOfMonth = Integer.parseInt(date[1]);

                Calendar calendar = Calendar.getInstance();

                // A year below 100 is read as 20xx, so 21 becomes 2021. month is already
                // zero-based, which matches Calendar's month field.
                calendar.set(year < 100 ? year + 2000 : year, month, dayOfMonth);

                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so weekdayCounts is
                // indexed from 0 for Sunday to 6 for Saturday.
                int dayOfTheWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

                chatReport.weekdayCounts[dayOfTheWeek] = chatReport.weekdayCounts[dayOfTheWeek] + 1;

            } catch (NumberFormatException e) {

                e.printStackTrace();

            } catch (Exception ignored) {

                ignored.printStackTrace();

            }

        } catch (NumberFormatException e) {

            e.printStackTrace();

        }

    }

    /**
     * Accepts two line shapes. A line containing "M - " or "m - ", such as "3/7/21, 9:41 PM - Ana:
     * hi", is split on that marker. The timestamp part ends in the A or P letter and goes to both
     * time counters, and the "Ana: hi" part goes to the sender counter. Any other line counts only
     * when it is longer than 19 characters and has a '/' at index 4, 5 or 6. A line that fits
     * neither shape, such as one without a leading timestamp, adds nothing.
     */
    public void parseChatLines(ArrayList<String> chatLines) {

        for (int i = 0; i < chatLines.size(); i++) {

            if ((chatLines.get(i) != null && chatLines.get(i).contains("M - ")) || chatLines.get(i).contains("m - ")) {

                String[] split = null;

                // When both markers occur, the upper-case one is used, so each line is split on
                // one marker only.
                if (chatLines.get(i).contains("M - ")) {

                    split = chatLines.get(i).split("M - ");

                } else {

                    split = chatLines.get(i).split("m - ");

                }


                if (split != null && split.length > 0) {

                    countHourlyActivity(i, split[0]);

                    countDailyActivity(i, split[0]);

                }

                // Only split[1] reaches the sender counter. If the message text contains the
                // marker again, the words after that repeat are not counted.
                if (split.length > 1) {
                    countMessageSender(split[1]);
                }

            } else {

                if (chatLines.get(i).length() > 19 && chatLines.get(i).substring(3).contains("/")) {

                    if (chatLines.get(i).charAt(4) == '/'
                            || chatLines.get(i).charAt(5) == '/'
                            || chatLines.get(i).charAt(6) == '/') {

                        // The first '-' is taken as the boundary between timestamp and sender. The
                        // timestamp passed on stops one character before it, which drops the space
                        // in front of the dash: "3/17/21, 21:41 - Ana: hi" yields "3/17/21,
                        // 21:41".
                        int indexOfSep = chatLines.get(i).indexOf('-');

                        if (chatLines.get(i).length() > 19 && indexOfSep > 0) {

                            countMessageSender(chatLines.get(i).substring(indexOfSep + 1));

                        }

                        if (chatLines.get(i).length() > 17 && indexOfSep > 0) {

                            countHourlyActivity(i, chatLines.get(i).substring(0, indexOfSep - 1));

                            countDailyActivity(i, chatLines.get(i).substring(0, indexOfSep - 1));

                        }

                    }

                }

            }

        }

    }

    /**
     * Appends each line of the file at path to chatLines, in file order, decoding it with the
     * platform default charset. Every line is also logged with its running count. The list is
     * never cleared here, so LoadChatTask replaces it first. An IOException is printed, and the
     * lines read before it stay in the list.
     */
    public void readChatFile(String path) {

        try {

            FileInputStream fstream = new FileInputStream(new File(path));

            DataInputStream in = new DataInputStream(fstream);

            String line;

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));

            int i = 0;

            while ((line = bufferedReader.readLine()) != null) {

                i++;

                chatLines.add(line);

                Log.d("chat", i + " : " + line);

            }

            in.close();

        } catch (IOException e) {

            e.printStackTrace();

        }

    }

    /**
     * Shows a bottom sheet with four actions: the demo link, launching one of two apps by package
     * name, choosing a .txt file from storage, and closing. Each action except the demo link
     * dismisses the sheet first.
     */
    public void showImageChooser() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_image_chooser, null);

        bottomSheetDialog.setContentView(sheetView);

        sheetView.findViewById(R.id.watchDemoTextView).setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                AppUtils.openMediaLink(activity, PrefsHelper.getString(activity, PrefsHelper.ConfigKey.wt_report_demo.toString(), ""));

            }

        });

        sheetView.findViewById(R.id.ll_whatsapp).setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                bottomSheetDialog.dismiss();

                try {

                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher entry; the toast below covers that case.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");

                    if (intent != null) {

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivity(intent);

                    } else {

                        AppUtils.showToast(appContext, getString(R.string.whatsapp_is_not_present));

                    }

                } catch (ActivityNotFoundException e) {

                    e.printStackTrace();

                }

            }

        });

        sheetView.findViewById(R.id.ll_whatsapp_business).setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                bottomSheetDialog.dismiss();

                try {

                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");

                    if (intent != null) {

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivity(intent);

                    } else {

                        AppUtils.showToast(appContext, getString(R.string.whatsapp_business_app_not_present));

                    }

                } catch (ActivityNotFoundException e) {

                    e.printStackTrace();

                }
            }

        });

        sheetView.findViewById(R.id.ll_phone_storage).setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                bottomSheetDialog.dismiss();

                // When this returns true, the chooser opens at once. Otherwise
                // onRequestPermissionsResult opens the same chooser after the grant for request
                // code 123.
                if (PermissionUtils.requestPermissionsIfNeeded(PrineNorActivity.this, 123, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                    // load button click trigger. Start file chooser for the user to select a file

                    Intent chooserIntent = new Intent(PrineNorActivity.this, FileChooser.class);

                    ArrayList<String> arrayList = new ArrayList<String>();

                    arrayList.add(".txt");

                    chooserIntent.putStringArrayListExtra("filterFileExtension",arrayList);

                    // Request code 4 is the code onActivityResult checks to pick up the chosen
                    // path. The chooser also receives ".txt" in its filterFileExtension extra.
                    startActivityForResult(chooserIntent, 4);

                }

            }

        });

        sheetView.findViewById(R.id.frame_close).setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                bottomSheetDialog.dismiss();

            }

        });

        bottomSheetDialog.show();

    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The chooser returns the path in the "fileSelected" extra.
        if (requestCode == 4 && resultCode == RESULT_OK) {

            // The chosen path goes to a new LoadChatTask, the same route a shared file takes.
            String path = data.getStringExtra("fileSelected");
            Log.d("path", path);
            new LoadChatTask().execute(path);

        }

    }

    /**
     * Holds no data of its own. It reads and writes the activity's chatLines and chatReport
     * fields, with onPreExecute and onPostExecute running on the main thread around the background
     * work.
     */
    class LoadChatTask extends AsyncTask<String, Void, Void> {

        @Override

        protected Void doInBackground(String... strings) {

            // readChatFile and the counters only append to these fields, so without this reset a
            // second load would add its lines and counts to the first one's.
            chatLines = new ArrayList<>();
            chatReport = new ScanState();
            readChatFile(strings[0]);

            parseChatLines(chatLines);

            return null;

        }

        @Override

        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);

            ProgressDialogUtils.dismissProgress();

            selectFileButton.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.GONE);

            // chatReport travels as an Intent extra under BundleKey.chat_report, so ScanState must
            // be a type that putExtra accepts.
            startActivity(new Intent(PrineNorActivity.this, PrineNorResultActivity.class)
                    .putExtra(BundleKey.chat_report.toString(), chatReport));

            maybeShowFullScreenAd();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            selectFileButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // The dialog and the in-layout progress bar shown here are both undone in
            // onPostExecute, which also brings back the select button.
            ProgressDialogUtils.showProgress(activity, "Processing...please wait");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_analysis);
        // Binding must follow setContentView. It has to come before the listeners below and before
        // handleSharedIntent, which may start a task that uses selectFileButton and progressBar.
        ButterKnife.bind(this);
        applyStatusBarTheme(R.color.colorPrimary);
        // Each LoadChatTask (a shared file below, or a picked one) starts a new one.
        chatReport = new ScanState();
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both file buttons log the same start event and open the same bottom sheet.
        findViewById(R.id.select_file_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsLogger.logEvent(appContext, AnalyticsEvent.StartGenerateChatReport.toString(), null);
                showImageChooser();
            }
        });
        findViewById(R.id.select_file_button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsLogger.logEvent(appContext, AnalyticsEvent.StartGenerateChatReport.toString(), null);
                showImageChooser();
            }
        });
        findViewById(R.id.watchDemoView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsLogger.logEvent(appContext, AnalyticsEvent.WatchDemoVideoChatReport.toString(), null);
                AppUtils.openMediaLink(activity, PrefsHelper.getString(activity, PrefsHelper.ConfigKey.wt_report_demo.toString(), ""));
            }
        });
        findViewById(com.zenteto.R.id.shareImageView).setVisibility(View.GONE);
        findViewById(R.id.help_image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getTop is measured from tv_help's own parent, and that value is used directly as
                // the scroll offset.
                nestedScrollView.scrollTo(0, findViewById(R.id.tv_help).getTop());
            }
        });
        // A share that started the activity is handled here; a share delivered to the running
        // activity arrives through onNewIntent.
        handleSharedIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the intent passed in is handled; getIntent still returns the intent that started
        // the activity.
        handleSharedIntent(intent);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A ViewStub can be inflated only once, and this runs once after onCreate has finished.
        // Its content must exist before showSampleReport looks up views.
        chatViewStub.inflate();
        showSampleReport();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Does the same thing as the storage option in the bottom sheet. After a grant for request
        // code 123 it opens the same .txt chooser with request code 4.
        if (requestCode == 123 && PermissionUtils.checkGrantResult(requestCode, 123, grantResults)) {
            /* load button click trigger. Start file chooser for the user to select a file */
            Intent chooserIntent = new Intent(PrineNorActivity.this, FileChooser.class);
            ArrayList<String> arrayList = new ArrayList<String>();
            arrayList.add(".txt");
            chooserIntent.putStringArrayListExtra("filterFileExtension",arrayList);
            startActivityForResult(chooserIntent, 4);
        }
    }
}
