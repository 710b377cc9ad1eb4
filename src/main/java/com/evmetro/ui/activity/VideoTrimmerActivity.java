/*
 * Plays a chosen video muted and splits it into consecutive clips of a chosen length, then opens
 * SplitVideoActivity with the clip URIs. onCreate copies the EXTRA_PATH uri into a temp file for
 * the slicer to read, while the VideoView plays the uri and supplies the duration that every split
 * step depends on. The split button checks the length limits, builds the output directory and
 * calls startSplitting. runSplitTask slices one clip on a background executor, and
 * splitCallback.onSuccess advances splitOffsetMs, records the clip and calls runSplitTask again
 * until the offset passes the duration. The button is made unclickable during a run and enabled
 * again in onResume.
 */
package com.evmetro.ui.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.evmetro.R;
import app.analytics.AnalyticsEvent;
import com.evmetro.constant.IntentExtraKey;
import app.util2.AppUtils;
import app.campaign.RatingManager;
import com.torletor.basetools.analytics.Analytics;
import app.util2.FileUtils;
import com.whatstools.convertlongvideo2status.slicer.VideoSlicer;
import com.whatstools.convertlongvideo2status.util.VideoSplitListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class VideoTrimmerActivity extends BaseToolsActivity {

    private Button splitButton;
    private TextView tenSecView;
    private TextView twentySecView;
    private TextView thirtySecView;
    private ImageView backButton;
    /**
     * Clip length in milliseconds, and also the threshold a video must exceed before it is split.
     * It starts at 28000; the three options set it to 9000, 19000 or 29000.
     */
    private int maxSplitDurationMs = 28000;
    Uri sourceUri;
    private VideoView videoView;
    /**
     * Start of the next clip in milliseconds. It is reset to 0 for each run and advanced by
     * maxSplitDurationMs after each saved clip.
     */
    private int splitOffsetMs = 0;
    /**
     * Per-run folder path ending in "/", set by createOutputDirectory before splitting starts.
     */
    String outputDirectory;
    /**
     * Temp file name without its extension; it becomes part of every clip file name.
     */
    String sourceBaseName = "";

    String outputPath ;
    private File sourceFile;
    /**
     * Cleared only in splitCallback.onStart, then filled in clip order and passed to
     * SplitVideoActivity.
     */
    ArrayList<Uri> splitVideoUris = new ArrayList<>();

    /**
     * The Progress dialog.
     */
    private ProgressDialog progressDialog;
    private TextView videoLengthText;

    /**
     * onSuccess uses the MediaStore branch only when both of these are non-null on Android Q or
     * later; otherwise it builds the uri from the slicer's file.
     */
    ContentValues newVideoValues;
    Uri  newVideoUri;

    /**
     * Whole seconds of the playing video, e.g. 45700 ms gives 45.
     */
    private int durationSeconds = 0;
    /**
     * Stays 0, so pauseAtStart and initTimeRange always seek to the beginning.
     */
    private int startSeconds = 0;
    private int endSeconds = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim);
        // Colours the screen with the primary dark colour through the base class.
        onColorModeChanged(R.color.colorPrimaryDark);

        //Initialize Views
        splitButton = findViewById(R.id.splitButton);
        videoView = findViewById(R.id.videoView);
        videoLengthText = findViewById(R.id.txtVideoLength);
        tenSecView = findViewById(R.id.tenSec);
        twentySecView = findViewById(R.id.twentySec);
        thirtySecView = findViewById(R.id.thirtySec);
        backButton = findViewById(R.id.videoSplitBackBtn);

        RatingManager ratingManager = new RatingManager();
        // Records under "videoSplitKey" that the split screen was opened.
        ratingManager.saveKeyValue(activity, "videoSplitKey", "true");

        //Extracting the video
        if (getIntent().getExtras() != null) {
            // The uri is both played by the VideoView and copied to sourceFile for slicing.
            sourceUri = getIntent().getExtras().getParcelable("EXTRA_PATH");
            Log.d("VideoTrimmerActivity", "onCreate: Source file " + sourceUri);
            try {
                // get the actual file from content uri
                sourceFile = FileUtils.copyUriToTempFile(activity, sourceUri);

            } catch (IOException e) {
                e.printStackTrace();
                // finish only schedules the close, so the rest of onCreate still runs after a
                // failed copy.
                finish();
                AppUtils.showToast(activity, "Please select the file Again.");
            } catch (Exception e) {
                finish();
                AppUtils.showToast(activity, "Please select the file Again.");

            }
            // Runs after the layout pass. The base name is the temp file name without its
            // extension ("wt_file_holiday.mp4" gives "wt_file_holiday").
            videoLengthText.post(new Runnable() {
                public void run() {
                    // Setting the uri starts preparation, which ends in the OnPreparedListener
                    // below.
                    videoView.setVideoURI(sourceUri);
                    sourceBaseName = sourceFile.getName();
                    if (sourceBaseName.lastIndexOf('.') > 0) {
                        sourceBaseName = sourceBaseName.substring(0, sourceBaseName.lastIndexOf('.'));
                    }

                }
            });
        }
        //Handles Back Press Function

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Playback starts muted, and the duration becomes readable only once the player is
            // prepared, which is why onVideoPrepared is called here.
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0, 0);  //sets audio to 0
                videoView.start();
                onVideoPrepared(mp);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Rewinds and pauses at the end instead of looping.
            public void onCompletion(MediaPlayer mp) {
                //Get back to show after completion
                pauseAtStart();
            }
        });

        findViewById(R.id.splitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video must be under 600000 ms (10 minutes) and longer than one clip. With a
                // 45 s video and the 20 s option (19000), for example, 45000 > 19000, so splitting
                // starts.
                if (videoView.getDuration() < 600000) {
                    if (videoView.getDuration() > maxSplitDurationMs) {
                        // Blocks a second run while this one is chained through callbacks;
                        // onResume enables the button again.
                        splitButton.setClickable(false);
                        RatingManager ratingManager = new RatingManager();
                        ratingManager.countUsage("VideoSplitCount", "0");
                        try {
                            // The offset is reset so the run starts at 0 and startSplitting fires
                            // onStart.
                            splitOffsetMs = 0;
                            createOutputDirectory();
                            startSplitting();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (12000 > maxSplitDurationMs) {
                        AppUtils.showToast(activity, "Selected Video is too short to split");
                    } else {
                        AppUtils.showToast(activity, "Video is shorter then selected time! Please choose other option");
                    }
                } else {
                    AppUtils.showToast(activity, "Please choose maximum video length 10 min!!");
                }
            }
        });

        tenSecView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // track
                Analytics.logEvent(VideoTrimmerActivity.this, AnalyticsEvent.TenSecLength.name(), null);
                // Each option stores its length and highlights its own view.
                maxSplitDurationMs = 9000;
                selectDurationOption(tenSecView);
            }
        });

        twentySecView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // track
                Analytics.logEvent(VideoTrimmerActivity.this, AnalyticsEvent.TwentySecLength.name(), null);
                maxSplitDurationMs = 19000;
                selectDurationOption(twentySecView);
            }
        });

        thirtySecView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // track
                Analytics.logEvent(VideoTrimmerActivity.this, AnalyticsEvent.ThirtySecLength.name(), null);
                maxSplitDurationMs = 29000;
                selectDurationOption(thirtySecView);
            }
        });

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void createOutputDirectory() {
        // The folder name takes the first 12 characters of the locale-formatted date and time plus
        // 6 characters of a random UUID. A formatted string shorter than 12 characters would
        // throw, and the button handler catches that.
        String date = DateFormat.getDateTimeInstance().format(new Date()).toString();
        String randomUId = UUID.randomUUID().toString();

        // On Android Q and later the folder goes under the public Movies directory; before that it
        // goes under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            outputDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/TalreNix/SplitVideos/"
                    + date.substring(0, 12) + "_" + randomUId.substring(0, 6) + "/";
        } else {
            outputDirectory = Environment.getExternalStorageDirectory() + "/Allin1/SplitVideos/"
                    + date.substring(0, 12) + "_" + randomUId.substring(0, 6) + "/";
        }

        File dir = new File(outputDirectory);

        if (!dir.exists()) {
            // File drops the trailing "/", so this creates the SplitVideos folder only.
            // runSplitTask creates the per-run folder when it writes the first clip.
            dir.getParentFile().mkdirs();
        }
    }

    private void runSplitTask() {
        com.whatstools.convertlongvideo2status.util.BackgroundExecutor.execute(new com.whatstools.convertlongvideo2status.util.BackgroundExecutor.Task("", 0L, ""){
            @Override
            public void execute() {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Both branches produce the same name, e.g. offset 19000 and base
                        // "wt_file_holiday" give "Split_wt_file_holiday19000.mp4".
                        outputPath = outputDirectory + "Split_" + sourceBaseName + (splitOffsetMs) + ".mp4";
                    } else {
                        outputPath = outputDirectory + "Split_" + sourceBaseName + (splitOffsetMs) + ".mp4";
                    }
                    outputPath = outputPath.trim();
                    // Every clip stops at least 1500 ms before the end of the video.
                    int lastControl = 1500;
                    int endTime;
                    // Worked example with duration 45000 and clip 19000. Offset 0 gives end 19000.
                    // Offset 19000 gives 38000, which is below the 43500 cap. Offset 38000 would
                    // give 57000, which exceeds the duration, so the end is clamped to 43500.
                    if (splitOffsetMs + maxSplitDurationMs <= videoView.getDuration()) {
                        endTime = splitOffsetMs + maxSplitDurationMs;

                    } else {
                        endTime = videoView.getDuration() - lastControl;
                    }

                    if (endTime >= videoView.getDuration() - lastControl){
                        endTime = videoView.getDuration() - lastControl;
                    }
                    Log.d("VideoTrimmerActivity", "starTime:" + splitOffsetMs + " , endTime:" + endTime + " ,duration:" + videoView.getDuration() + " ,MaxDuration:" + maxSplitDurationMs);

                    // After the first clip, each start is 1000 ms past the offset, so the slices
                    // are 0–19000, 20000–38000 and 39000–43500. With a 40000 ms video the third
                    // start (39000) is not below its end (38500), so no slice is made and the
                    // clips made so far are shown.
                    if ((splitOffsetMs > 0 ? splitOffsetMs + 1000 : 0) < endTime && endTime <= videoView.getDuration()) {
                        File workDirectory = new File(outputPath);
                        if (!workDirectory.exists()) {
                            workDirectory.getParentFile().mkdirs();
                        }
                        // The open stream is handed to the slicer together with the path; slicing
                        // reports back through splitCallback.
                        FileOutputStream fos = new FileOutputStream(outputPath);
                        Log.d("VideoTrimmerActivity", "execute: work " + workDirectory.getAbsolutePath());
                        VideoSlicer videoFileSlicer = new VideoSlicer();
                        videoFileSlicer.slice(sourceFile, outputPath, splitOffsetMs > 0 ? splitOffsetMs + 1000 : 0, endTime, splitCallback, fos, activity);
                    } else {
                        Log.d("VideoTrimmerActivity", "execute: Notwork1");
                        openSplitResults();
                    }
                } catch (Throwable e) {
                    // The throwable goes to the default uncaught-exception handler without being
                    // rethrown, and the dialog is dismissed so the screen does not stay blocked.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Log.d("VideoTrimmerActivity", "execute: Notwork2");
                }
            }
        });
    }

    //Callback to perform action after work is completed
    VideoSplitListener splitCallback = new VideoSplitListener() {
        @Override
        public void onStart() {
            // Built once per run from startSplitting; the later clips reuse it until
            // openSplitResults or onError dismisses it.
            progressDialog = new ProgressDialog(VideoTrimmerActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle(getString(R.string.preparing_please_wait));
            progressDialog.setMessage(getString(R.string.it_may_take_few_seconds));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
            progressDialog.show();
            splitVideoUris.clear();
        }

        @Override
        public void onSuccess(File file) {
            // The offset moves by the full clip length, not by the clip's actual end, so the 1000
            // ms gap and the 1500 ms tail are never sliced.
            splitOffsetMs = splitOffsetMs + maxSplitDurationMs;
                if (newVideoValues != null && newVideoUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Log.d("VideoTrimmerActivity", "getResult: newVideoUri " + newVideoUri + " :: newVideo " + newVideoValues);
                    newVideoValues.clear();
                    // Setting IS_PENDING to 0 publishes the MediaStore entry so that other apps
                    // can see it.
                    newVideoValues.put(MediaStore.Video.Media.IS_PENDING, 0);
                    getContentResolver().update(newVideoUri, newVideoValues, null, null);

                    // While the offset is still inside the video, the clip is recorded and the
                    // next slice starts; the return skips the success event, which is logged only
                    // once, after the last clip.
                    if (splitOffsetMs < videoView.getDuration()) {
                        splitVideoUris.add(AppUtils.toShareableUri(activity,newVideoUri));
                        runSplitTask();
                        return;
                    }else {
                        splitVideoUris.add(AppUtils.toShareableUri(activity,newVideoUri));
                    }

                }else {
                    if (splitOffsetMs < videoView.getDuration()) {
                        splitVideoUris.add(AppUtils.getUriForFile(activity, file));
                        runSplitTask();
                        return;
                    }else {
                        splitVideoUris.add(AppUtils.getUriForFile(activity, file));
                    }


                }
                Analytics.logEvent(VideoTrimmerActivity.this, AnalyticsEvent.VideoSuccessfullySplit.name(), null);
                openSplitResults();

        }


        @Override
        public void onError(String message) {
            //track
            Bundle bundle = new Bundle();
            bundle.putString("Error", message);
            Analytics.logEvent(VideoTrimmerActivity.this, AnalyticsEvent.VideoSplittingFailed.name(), bundle);
            AppUtils.showToast(activity, getString(R.string.went_wrong));
            // Ends the run; the button stays unclickable until onResume.
            progressDialog.dismiss();
        }
    };

    private void pauseAtStart() {
        videoView.seekTo(startSeconds * 1000);
        videoView.pause();
    }

    private void onVideoPrepared(MediaPlayer mp) {
        // Integer division truncates to whole seconds.
        durationSeconds = videoView.getDuration() / 1000;
        initTimeRange();

        videoLengthText.setText(AppUtils.formatDuration(videoView.getDuration()));
    }

    private void selectDurationOption(TextView view) {

        thirtySecView.setBackgroundResource(R.drawable.rounded_border_tv);
        twentySecView.setBackgroundResource(R.drawable.rounded_border_tv);
        tenSecView.setBackgroundResource(R.drawable.rounded_border_tv);
        view.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_premium_plan_background));


    }

    private void initTimeRange() {


        // For any video under 10 minutes, durationSeconds stays below every option value, so
        // endSeconds becomes durationSeconds, e.g. 45.
        if (durationSeconds >= maxSplitDurationMs)
            endSeconds = maxSplitDurationMs;
        else
            endSeconds = durationSeconds;
        startSeconds = 0;
        videoView.seekTo(startSeconds * 1000);


        //splits the picked start and end into minutes and seconds
        String startMin = "" + startSeconds;
        // Padding values below 10 with "0" does not change the parsed number; endSeconds 75 splits
        // into 1 minute and 15 seconds.
        if (startSeconds < 10) startMin = "0" + startSeconds;
        int startMinutes = Integer.parseInt(startMin) / 60;
        int startSecondsLeft = Integer.parseInt(startMin) % 60;


        String endMin = "" + endSeconds;
        if (endSeconds < 10) endMin = "0" + endSeconds;
        int endMinutes = Integer.parseInt(endMin) / 60;
        int endSecondsLeft = Integer.parseInt(endMin) % 60;


    }

    private void openSplitResults() {
        // postDelayed runs on the UI thread, so this is also usable from the background task; the
        // 200 ms delay comes before the dialog is dismissed and the results open.
        videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                Intent intent = new Intent(activity, SplitVideoActivity.class);
                // The whole clip list travels under the SPLIT_VIDEOS name.
                intent.putParcelableArrayListExtra(IntentExtraKey.SPLIT_VIDEOS.name(), splitVideoUris);
                startActivity(intent);
            }
        }, 200);
    }

    private void startSplitting() {
        // 10 * 60 * 1000 is 600000 ms, the same 10-minute limit the button checks.
        if (videoView.getDuration() <= 10 * 60 * 1000) {
            if (videoView.getDuration() <= maxSplitDurationMs) {
                // A video no longer than one clip is shown as its own single result: the raw uri
                // before Android Q, a shareable uri from Q on.
                splitVideoUris.add(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? sourceUri : AppUtils.toShareableUri(activity,sourceUri));
                Log.d("VideoTrimmerActivity", "startSplitingVideo: 1");
                openSplitResults();
            } else {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // setDataSource throws if the uri cannot be opened, which stops the run before the
                // dialog appears.
                retriever.setDataSource(this, sourceUri);
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // onStart runs only for the first step, when the offset is 0, so the dialog and
                // list are set up once per run.
                if (splitCallback != null && splitOffsetMs == 0) {
                    splitCallback.onStart();
                }

                Log.d("VideoTrimmerActivity", "startSplitingVideo: 2");
                runSplitTask();
            }
        } else {
            AppUtils.showToast(activity, getString(R.string.it_is_a_long_video_choose_video_less_than_10_min_duration));
        }
    }

    @Override
    protected void onResume() {
        // Runs when the user returns, for example from the results screen, so a new split can be
        // started.
        splitButton.setClickable(true);
        super.onResume();
    }
}
