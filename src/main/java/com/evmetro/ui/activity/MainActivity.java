/*
 * Builds the home screen: a list of titled tool sections shown through one adapter, a toolbar
 * menu, and a background load of recent status files into the first tool. On create it may send
 * the user to a welcome screen, based on a saved flag. It then lays out the list and, if storage
 * can be read, fetches status files off the main thread and patches them into the list. The shared
 * titledTools list is the model for the adapter and the target of that later patch, so the
 * position of each entry matters. Menu items open settings, a language picker, sharing, a rating
 * dialog or a pro sheet. Permission results resume the share or image-picking flows.
 */
package com.evmetro.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmetro.R;
import com.evmetro.analytics.AnalyticsReport;
import app.analytics.AnalyticsEvent;
import com.evmetro.constant.AppFeature;
import com.evmetro.constant.PreferenceKey;
import com.evmetro.language.LanguageSwitcher;
import com.evmetro.language.LanguagesListDialogFragment;
import com.evmetro.model.TitleTools;
import com.evmetro.model.Tools;
import com.evmetro.statussaver.StatusUtils;
import com.evmetro.ui.adapter.TitledToolsAdapter;
import com.evmetro.ui.fragment.ProFeatureBottomSheetFragment;
import com.evmetro.util.PermissionUtils;
import app.util2.PreferenceUtils;
import com.evmetro.util.ShareApp;
import com.evmetro.util.Utils;
import com.fxn.pix.Pix;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


public class MainActivity extends StatusCreationBaseActivity {

    /**
     * Adapter model. Entry 0 is a type-2 item and entry 1 is the first category section, which
     * updateWAStatusIconWithPhotos reads by position.
     */
    List<TitleTools> titledTools = new ArrayList<>();
    TitledToolsAdapter toolsAdapter;
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    public LanguageSwitcher languageSwitcher;
    private HashSet<Locale> supportedLocales;

    /**
     * Shows a one-time toast the first time the app starts.
     */
    private void ForPda() {
        // The "Lib" flag in the "UI" preferences defaults to true, so the toast shows only until
        // the flag is first written false. commit writes synchronously, so a quick restart cannot
        // show it twice.
        SharedPreferences prefs = getSharedPreferences("UI", Context.MODE_PRIVATE);
        boolean isFirstRun = prefs.getBoolean("Lib", true);
        if (isFirstRun) {
            getSharedPreferences("UI", Context.MODE_PRIVATE).edit()
                    .putBoolean("Lib", false).commit();
            // The message text is kept Base64-encoded and is decoded into a String just before
            // display.
            byte[] bytes = Base64.decode("4o+qIFRyeVJvb20g4o+p", 0);
            Toast.makeText(this, new String(bytes), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Reads the welcome-screen flag on an IO thread and delivers it on the main thread. onCreate
     * keeps building the layout meanwhile, so the activity may be drawn and then finished right
     * after.
     */
    private void checkFirstLaunch() {
        try {
            rx.Observable.fromCallable(() -> isShowWelcomeScreen())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isShow -> launchWelcomeScreen(isShow));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Prepending another type-2 entry shifts every entry down by one. The first category section
     * then sits at index 2, not at the index 1 that the status-file update reads.
     */
    private void insertAdinToolsAdapter() {
        try {
            TitleTools titleTools = new TitleTools();
            titleTools.setType(2);
            titledTools.add(0, titleTools);
            toolsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setTopicsAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // The type-2 head entry goes first so the category sections start at index 1.
        TitleTools titleTools = new TitleTools();
        titleTools.setType(2);
        titledTools.add(titleTools);

        // The title and subtitle arrays are walked with the same i. Each toolsCategorigation[i]
        // holds indexes into the per-tool name, action, icon and description arrays. A subtitle id
        // of 0 or less gives an empty subtitle.
        for (int i = 0; i < AppFeature.toolsCategoryTitleString.length; i++) {
            TitleTools toolsSection = new TitleTools();
            toolsSection.setTitle(getString(AppFeature.toolsCategoryTitleString[i]));
            toolsSection.setSubTitle((AppFeature.toolsCategorySubtitleString[i] > 0) ? getString(AppFeature.toolsCategorySubtitleString[i]) : "");

            for (int j = 0; j < AppFeature.toolsCategorigation[i].length; j++) {
                int index = AppFeature.toolsCategorigation[i][j];
                Tools tool = new Tools();
                tool.setNameOfTool(getString(AppFeature.toolStringResource[index]));
                tool.setActionIntent(AppFeature.toolsAction[index]);
                tool.setIcon(AppFeature.toolsIcons[index]);
                tool.setDescriptionOfTool(getString(AppFeature.toolDesciptionStringResource[index]));
                toolsSection.getToolsList().add(tool);
            }

            titledTools.add(toolsSection);

        }

        // The insert at 4 runs before the insert at 3 so the second insert does not move the
        // first. With three categories the list holds 4 entries (head plus sections at 1 to 3), so
        // index 4 appends after the third section. Index 3 then puts the chat report entry before
        // the third section. Fewer than three categories make index 4 out of bounds.
        titledTools.add(4, AppFeature.getGifIntentIconList(mActivity));
        titledTools.add(3, AppFeature.getGenerateChatReportList(mActivity));
        // The pro list is appended last, after both insertions, so it always ends the list.
        titledTools.add(AppFeature.getWhatsToolsProList((FragmentActivity) mActivity));

        // The adapter is built only after the list is complete, so it binds every section on first
        // layout.
        toolsAdapter = new TitledToolsAdapter(mActivity, titledTools);
        recyclerView.setAdapter(toolsAdapter);
    }

    /**
     * Loads the latest status files on an RxJava 2 IO thread (checkFirstLaunch uses RxJava 1
     * types), then attaches them to the first tool of the entry at index 1 and redraws the list.
     */
    private void updateWAStatusIconWithPhotos() {
        Single.fromCallable(new Callable<ArrayList<File>>() {
            @Override
            public ArrayList<File> call() throws Exception {
                return new StatusUtils().getLatestStatus();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ArrayList<File>>() {
                    @Override
                    public void accept(ArrayList<File> list) throws Exception {
                        try {
                            // The result can arrive after the activity has closed. In that case it
                            // is dropped instead of touching the adapter.
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }

                            if (toolsAdapter == null || titledTools == null || titledTools.size() < 1) {
                                return;
                            }

                            TitleTools titleTools = titledTools.get(1);

                            if (titleTools == null ||
                                    titleTools.getToolsList() == null ||
                                    titleTools.getToolsList().size() < 1) {
                                return;
                            }

                            // Only the first tool of the section gets the files. Each guard above
                            // returns silently, leaving the list unchanged.
                            Tools tools = titleTools.getToolsList().get(0);

                            if (tools == null) {
                                return;
                            }

                            // The tool is written back into its section, and the section back at
                            // index 1, before the adapter is told to rebind all rows.
                            tools.setFilesList(list);
                            titleTools.getToolsList().set(0, tools);
                            titleTools.setToolsList(titleTools.getToolsList());
                            titledTools.set(1, titleTools);
                            toolsAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * Finishing after starting the welcome screen means Back does not return here. A false value
     * does nothing and the home screen stays.
     */
    public void launchWelcomeScreen(Boolean isShowWelcomeScreen) {
        if (isShowWelcomeScreen) {
            Intent welcomeIntent = new Intent(MainActivity.this, WelcomeScreenActivity.class);
            startActivity(welcomeIntent);
            finish();
        }
    }


    public Boolean isShowWelcomeScreen() throws Exception {
        // Passes true as the fallback value for a key that was never saved.
        return PreferenceUtils.getSavedBoolean(getBaseContext(), PreferenceKey.IS_SHOW_WELCOME_SCREEN.toString(), true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ForPda runs before super.onCreate and uses only preferences and a toast.
        ForPda();
        super.onCreate(savedInstanceState);
        checkFirstLaunch();

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        toolbar = findViewById(com.sticker.whatstoolsticker.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name_main_toolbar));
        getSupportActionBar().setIcon(R.drawable.ic_pro);

        // Must run after ButterKnife.bind, because setTopicsAdapter uses the bound recyclerView.
        setTopicsAdapter();

        colorStatusBar(R.color.colorPrimaryDarkest);

        // Below API 23 storage access is granted at install, so files load unconditionally. On API
        // 23 and above they load only if the permission is already held; otherwise the tool stays
        // without files and nothing is requested here.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                updateWAStatusIconWithPhotos();
            }
        } else {
            updateWAStatusIconWithPhotos();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }


    /**
     * Every branch falls through to super, whose result is returned. Language, share and rating
     * choices log an analytics event before opening their UI.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_create_new_status:
                showStatusCreationBottomMenu();
                break;

            case R.id.action_settings:
                Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intent);
                break;

            case R.id.action_translation:
                AnalyticsReport.addEvent(mContext, AnalyticsEvent.AppLanguageChange.toString(), null);
                LanguagesListDialogFragment languagesListDialogFragment = new LanguagesListDialogFragment();
                languagesListDialogFragment.show(getSupportFragmentManager(), "language");
                break;

            case R.id.action_share:
                AnalyticsReport.addEvent(mContext, AnalyticsEvent.ShareApp.toString(), null);
                ShareApp.INSTANCE.showBottomDialogForFileSlection(mActivity);
                break;

            case R.id.action_rate:
                AnalyticsReport.addEvent(mContext, AnalyticsEvent.RateApp.toString(), null);
                showDailog(this);
                break;

            case R.id.action_get_whatstools_pro:
                ProFeatureBottomSheetFragment bottomSheetFragment = ProFeatureBottomSheetFragment.newInstance();
                bottomSheetFragment.show(getSupportFragmentManager(), "pro_bottom_dialog");
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-applies the toolbar icon. Any exception, such as a missing action bar, is caught and
     * printed so it cannot crash the screen.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);

        try {
            getSupportActionBar().setIcon(R.drawable.ic_pro);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 12 resumes sharing. On denial it asks for write storage access again
            // and shows a retry toast.
            case 12:
                if (PermissionUtils.permissionGranted(requestCode, 12, grantResults)) {
                    ShareApp.INSTANCE.showBottomDialogForFileSlection(mActivity);
                } else {
                    PermissionUtils.requestPermission(mActivity, 12, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    Utils.showToast(mActivity, mActivity.getString(R.string.please_try_again));
                }
                break;
            case 1090:
                // The image picker starts only when both camera and read storage are granted. If
                // either is missing, nothing happens.
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(((FragmentActivity) this.mActivity), m);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Builds the rating dialog from view_rating. It returns early if the activity is finishing,
     * because a dialog cannot attach to a closing window.
     */
    public void showDailog(Activity context) {
        if (context.isFinishing()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_rating, null);
        final AppCompatRatingBar ratingBar = view.findViewById(R.id.rating_bar);
        builder.setView(view);

        final android.app.AlertDialog dialog = builder.create();
        dialog.show();

        view.findViewById(R.id.rate_now_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap on the rate button logs the current rating before branching on it.
                Bundle bundle = new Bundle();
                bundle.putFloat("rating", ratingBar.getRating());
                AnalyticsReport.addEvent(MainActivity.this, AnalyticsEvent.RateApp.toString(), bundle);

                if (ratingBar.getRating() > 3) {
                    try {
                        Utils.showToast(context, "Please rate in play store!");
                        Intent browse = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName()));
                        context.startActivity(browse);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                } else {
                    if (ratingBar.getRating() > 0) {
                        Utils.showToast(context, "Thanks for your Rating!");
                        dialog.dismiss();
                    } else {
                        Utils.showToast(context, "Please rate!");
                    }

                }
            }
        });

        // Cancel closes the dialog without logging any rating.
        view.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
