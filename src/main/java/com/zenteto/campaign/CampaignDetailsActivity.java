/*
 * Shows one campaign's report screen. On create it hides setup controls, renders counts and state
 * as HTML, and starts BulkAutoMessageService with the campaign when the launching intent asks for
 * it. On each resume it asks a lazily built CampaignRepository to fetch the campaign by id.
 * CampaignFetchListener receives the result, stores it, and reruns the hide, report and
 * send-button steps through the static forwarders. An options menu offers duplicate and delete,
 * with delete gated by a confirmation dialog. Back on an unfinished campaign shows a bottom sheet
 * that must be tapped to leave, and all view lookups go through a per-activity id cache.
 */
package com.zenteto.campaign;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import com.zenteto.AccessibilityHelper;
import com.zenteto.CampaignControlActivity;
import com.zenteto.ConfirmCallback;
import com.zenteto.R;
import com.zenteto.analytics.AnalyticsLogger;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.SendMode;
import com.zenteto.db.campaign.CampaignState;
import com.zenteto.notify.UiUtils;
import app.campaign.WhatsAppUtils;
import com.zenteto.campaign2.CampaignRepository;
import com.zenteto.services.BulkAutoMessageService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util2.ProgressDialogUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public final class CampaignDetailsActivity extends CampaignControlActivity {
  /**
   * Maps a view id to the View found for it; it is created on the first lookup and lives as long
   * as the activity.
   */
  private HashMap _$_findViewCache;
  /**
   * Kept in a field so the sheet's own tap listener can dismiss it; a new sheet replaces it on
   * every back press that shows one.
   */
  private BottomSheetDialog bottomSheetDialog;
  private final String logTag = "CampaignDAc";
  /**
   * The repository is built on first use, and the listener it receives is bound to this activity
   * instance, so fetched campaigns are delivered back here.
   */
  private final Lazy presenterLazy$delegate;

  static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CampaignDetailsActivity.class), "campaignRepository", "getCampaignRepository()Lcom/zenteto/repository/CampaignRepository;"))};

  public CampaignDetailsActivity() {
    Lazy lazy;
    // LazyKt.lazy without a mode is synchronized, so concurrent first reads still create a single
    // repository.
    lazy = LazyKt.lazy(new Function0<CampaignRepository>() {
      @Override
      public final CampaignRepository invoke() {
        return new CampaignRepository(new CampaignFetchListener(CampaignDetailsActivity.this));
      }
    });
    this.presenterLazy$delegate = lazy;
  }

  /**
   * These static forwarders let CampaignFetchListener and the anonymous listeners reach private
   * methods; each takes the target activity explicitly.
   */
  public static final void duplicateCampaignAction(CampaignDetailsActivity activity) {
    activity.duplicateCampaign();
  }

  public static final void deleteCampaignAction(CampaignDetailsActivity activity) {
    activity.deleteCampaign();
  }

  public static final void showDeleteConfirmation(CampaignDetailsActivity activity) {
    activity.showDeleteDialog();
  }

  public static final String getLogTag(CampaignDetailsActivity activity) {
    return activity.logTag;
  }

  public static final void applyCampaignLayout(CampaignDetailsActivity activity) {
    activity.hideUnusedViews();
  }

  public static final void showReportAction(CampaignDetailsActivity activity) {
    activity.showCampaignReport();
  }

  /**
   * Despite the plural name, it only forwards to updateSendButton.
   */
  public static final void runFollowUpActions(CampaignDetailsActivity activity) {
    activity.updateSendButton();
  }

  /**
   * The database delete runs on the IO scheduler. The result is handled on the main thread, where
   * finishing the activity is done. On error the progress is hidden, a toast is shown and the
   * screen stays open.
   */
  private final void deleteCampaign() {
    // The progress text is built from the campaign name before the delete starts, so it names the
    // campaign being removed.
    ProgressDialogUtils.showProgressWithMessage(activity, "Deleting " + getCampaign().getCampaignName());
    Completable.fromAction(new Action() {
      @Override
      public final void run() {
        // Runs on an IO thread and deletes whichever campaign object getCampaign returns at that
        // moment.
        CampaignDetailsActivity.this.getGroupDatabase().campaignDao().delete(CampaignDetailsActivity.this.getCampaign());
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
      @Override
      public final void run() {
        ProgressDialogUtils.hideProgress();
        CampaignDetailsActivity.this.finish();
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable e) {
        ProgressDialogUtils.hideProgress();
        WhatsAppUtils.showToast(CampaignDetailsActivity.this.activity, "Failed to Delete this Campaign Try Again!");
      }
    });
  }

  private final void showDeleteDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    // Not cancelable, so back or an outside touch cannot close it; only Delete or Cancel can.
    builder.setCancelable(false);
    builder.setTitle((CharSequence) Html.fromHtml("Delete  " + getCampaign().getCampaignName() + " ?"));
    builder.setMessage((CharSequence) Html.fromHtml("Are you sure to delete this? \nYou cannot revert this action again "));
    builder.setPositiveButton((CharSequence) "Delete", (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
      @Override
      public final void onClick(DialogInterface dialog, int which) {
        AnalyticsLogger.logEvent(CampaignDetailsActivity.this.appContext, "DeleteCampaign");
        // The dialog is dismissed as soon as the asynchronous delete has started; the activity
        // finishes later, only if the delete succeeds.
        CampaignDetailsActivity.deleteCampaignAction(CampaignDetailsActivity.this);
        dialog.dismiss();
      }
    });
    // A shared, stateless listener; Cancel just closes the dialog.
    builder.setNegativeButton((CharSequence) "Cancel", DismissOnClickListener.INSTANCE);
    builder.show();
  }

  private final void refreshCampaign() {
    CampaignRepository repository = getCampaignLoader();
    Long campaignId = getCampaign().getCampaignId();
    // A campaign without an id is fetched with -1 instead.
    repository.fetchCampaign(campaignId != null ? campaignId.longValue() : -1L);
  }

  private final CampaignRepository getCampaignLoader() {
    Lazy lazy = this.presenterLazy$delegate;
    KProperty property = delegatedProperties[0];
    // The first call here creates the repository; later calls return the same instance.
    return (CampaignRepository) lazy.getValue();
  }

  /**
   * Each view is set to View.GONE (8), which also removes its space from the layout; this runs in
   * onCreate and again after every fetch.
   */
  private final void hideUnusedViews() {
    TextView textView = (TextView) findCachedViewById(R.id.delayAddedInfo);
    Intrinsics.checkExpressionValueIsNotNull(textView, "delayAddedInfo");
    textView.setVisibility(8);
    RadioGroup radioGroup = (RadioGroup) findCachedViewById(R.id.dualAppSelectionRG);
    Intrinsics.checkExpressionValueIsNotNull(radioGroup, "dualAppSelectionRG");
    radioGroup.setVisibility(8);
    RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(R.id.delayAddingLayout);
    Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "delayAddingLayout");
    relativeLayout.setVisibility(8);
    Switch switchR = (Switch) findCachedViewById(R.id.enableAntiBanSwitch);
    Intrinsics.checkExpressionValueIsNotNull(switchR, "enableAntiBanSwitch");
    switchR.setVisibility(8);
    TextView textView2 = (TextView) findCachedViewById(R.id.dualAppInfo);
    Intrinsics.checkExpressionValueIsNotNull(textView2, "dualAppInfo");
    textView2.setVisibility(8);
    Switch switchR2 = (Switch) findCachedViewById(R.id.sendToSelectedContacts);
    Intrinsics.checkExpressionValueIsNotNull(switchR2, "sendToSelectedContacts");
    switchR2.setVisibility(8);
    TextView textView3 = (TextView) findCachedViewById(R.id.autoSendingInfo);
    Intrinsics.checkExpressionValueIsNotNull(textView3, "autoSendingInfo");
    textView3.setVisibility(8);
  }

  private final void showCampaignReport() {
    TextView textView = (TextView) findCachedViewById(R.id.name_text_view);
    Intrinsics.checkExpressionValueIsNotNull(textView, "name_text_view");
    textView.setText(getCampaign().getCampaignName() + " Report");
    // The mode is compared as a string with the AUTO enum name, so a null send mode counts as not
    // auto.
    boolean isAutoMode = Intrinsics.areEqual((Object) getCampaign().getSendMode(), (Object) SendMode.AUTO.name());
    // Stays empty outside AUTO mode, so the failure line and the not-on-WhatsApp line are left out
    // of the report.
    String str = "";
    String str2 = isAutoMode ? "<strong>Not on WhatsApp: </strong><font color='#979797'> " + getCampaign().getNotValidNumberCount() + "</font><br>" : str;
    if (isAutoMode) {
      // Failures are whatever is neither sent nor invalid: total 100, sent 80 and not-valid 5 give
      // 100 - 80 - 5 = 15 failed.
      str = "<strong>Send Failed: </strong><font color='#DB2721'> " + ((getCampaign().getTotalContact() - getCampaign().getSentSuccessCount()) - getCampaign().getNotValidNumberCount()) + "</font><br>";
    }
    // Lines appear in this order: total, sent success, total send, then the two AUTO-only lines.
    String str3 = ("<strong>Total: </strong> " + getCampaign().getTotalContact() + "<br><strong>Sent Success: </strong> <font color='#21CD5B'>" + getCampaign().getSentSuccessCount() + "</font><br><strong>Total Send: </strong><font color='#2EAEEF'> " + getCampaign().getSendProgressCount() + "</font><br>" + str2) + str;
    TextView textView2 = (TextView) findCachedViewById(R.id.members_count_txt);
    Intrinsics.checkExpressionValueIsNotNull(textView2, "members_count_txt");
    textView2.setText(Html.fromHtml(str3));
    TextView textView3 = (TextView) findCachedViewById(R.id.sendingModeText);
    Intrinsics.checkExpressionValueIsNotNull(textView3, "sendingModeText");
    StringBuilder sb = new StringBuilder();
    sb.append("Sending Mode: <strong>");
    sb.append(getCampaign().getSendMode());
    sb.append("</strong><br><br>");
    sb.append("Campaign State: <strong><font color='");
    sb.append(UiUtils.getStatusColor(getCampaign().getState()));
    sb.append("'>");
    CampaignState state = getCampaign().getState();
    // StringBuilder writes a null state as the text "null".
    sb.append(state != null ? state.name() : null);
    sb.append("</font></strong>");
    textView3.setText(Html.fromHtml(sb.toString()));
    try {
      // A failure here is only logged, so the rest of the report still gets set up.
      reportCampaignStats();
    } catch (Exception e) {
      Log.d(this.logTag, "setCampaingDetailView: " + e.getMessage());
    }
    TextView textView4 = (TextView) findCachedViewById(R.id.sendByModeView);
    Intrinsics.checkExpressionValueIsNotNull(textView4, "sendByModeView");
    textView4.setVisibility(8);
    // "HH" is a 24-hour clock, so afternoon times are not confused with morning ones.
    // It uses the device's default locale and time zone.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm, dd/MM/yyyy");
    TextView textView5 = (TextView) findCachedViewById(R.id.timeSentTextView);
    Intrinsics.checkExpressionValueIsNotNull(textView5, "timeSentTextView");
    // 0 is View.VISIBLE.
    textView5.setVisibility(0);
    TextView textView6 = (TextView) findCachedViewById(R.id.timeSentTextView);
    Intrinsics.checkExpressionValueIsNotNull(textView6, "timeSentTextView");
    // SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds.
    textView6.setText(simpleDateFormat.format(Long.valueOf(getCampaign().getStartTime())));
    ImageView imageView = (ImageView) findCachedViewById(R.id.optionImageView);
    Intrinsics.checkExpressionValueIsNotNull(imageView, "optionImageView");
    imageView.setVisibility(0);
    ((ImageView) findCachedViewById(R.id.optionImageView)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        CampaignDetailsActivity.this.showOptionsMenu();
      }
    });
    CardView cardView = (CardView) findCachedViewById(R.id.checkDetails);
    Intrinsics.checkExpressionValueIsNotNull(cardView, "checkDetails");
    cardView.setVisibility(8);
  }

  private final void showExitConfirmation() {
    try {
      Ref.BooleanRef tabToGoBack = new Ref.BooleanRef();
      tabToGoBack.element = false;
      // A fresh sheet and view are inflated on every call.
      this.bottomSheetDialog = new BottomSheetDialog(activity);
      View view = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_tap_here_back, null);
      BottomSheetDialog sheetDialog = this.bottomSheetDialog;
      if (sheetDialog != null) {
        sheetDialog.setContentView(view);
      }
      // Tapping this text closes the sheet, logs the event and finishes the activity, which is how
      // the user leaves an unfinished campaign.
      view.findViewById(R.id.tabToExitTv).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          tabToGoBack.element = true;
          CampaignDetailsActivity campaignDetailsActivity = CampaignDetailsActivity.this;
          AppCompatDialog bottomSheetDialog = campaignDetailsActivity.getBottomSheetDialog();
          if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
          }
          AnalyticsLogger.logEvent(campaignDetailsActivity.appContext, "TapToGoBackFromCampaign");
          CampaignDetailsActivity.this.finish();
        }
      });
      BottomSheetDialog sheetDialog2 = this.bottomSheetDialog;
      if (sheetDialog2 != null) {
        // An outside touch only closes the sheet, and the activity stays open.
        sheetDialog2.setCanceledOnTouchOutside(true);
      }
      // The sheet is shown only while the activity is neither destroyed nor finishing, so no
      // dialog window is attached to an activity that is going away.
      if (!isDestroyed()) {
        if (!isFinishing()) {
          BottomSheetDialog sheetDialog3 = this.bottomSheetDialog;
          if (sheetDialog3 != null) {
            sheetDialog3.show();
          }
        }
      }
    } catch (Exception unused) {
      // the exit sheet is optional; failures to show it are ignored
    }
  }

  @Override
  public View findCachedViewById(int viewId) {
    // The map is created on demand, so the first lookup also allocates it.
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
    if (view != null) {
      return view;
    }
    View findViewById = findViewById(viewId);
    // Null results are stored too, but a null entry reads as a miss, so the next call searches
    // again.
    this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
    return findViewById;
  }

  public final BottomSheetDialog getBottomSheetDialog() {
    return this.bottomSheetDialog;
  }

  public final void showOptionsMenu() {
    PopupMenu popupMenu = new PopupMenu(this.activity, (ImageView) findCachedViewById(R.id.optionImageView));
    // Item id 1 is duplicate and id 2 is delete; the order values 0 and 1 fix their positions in
    // the menu.
    popupMenu.getMenu().add(0, 1, 0, "Duplicate Campaign(Beta)");
    popupMenu.getMenu().add(0, 2, 1, "Delete Campaign");
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public final boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkExpressionValueIsNotNull(item, "item");
        int itemId = item.getItemId();
        // Ids other than 1 and 2 do nothing; true is returned in every case to mark the click
        // handled.
        if (itemId != 1) {
          if (itemId == 2) {
            CampaignDetailsActivity.showDeleteConfirmation(CampaignDetailsActivity.this);
          }
        } else {
          CampaignDetailsActivity.duplicateCampaignAction(CampaignDetailsActivity.this);
        }
        return true;
      }
    });
    popupMenu.show();
  }

  @Override
  public void onBackPressed() {
    // Any state other than COMPLETED, null included, routes back through the exit sheet instead of
    // closing at once.
    if (getCampaign().getState() != CampaignState.COMPLETED) {
      showExitConfirmation();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Log.d(this.logTag, "onCreate: ");
    super.onCreate(savedInstanceState);
    Log.d(this.logTag, "onCreate After Super: ");
    // Both calls read views and getCampaign(), so they run after super.onCreate.
    hideUnusedViews();
    AnalyticsLogger.logEvent(this.appContext, "CampaignDetailActivityOpen");
    showCampaignReport();
    // The service starts only when this extra is true, and it defaults to false. The campaign is
    // passed under the CAMPAIGN key, the same key the list uses to open this screen.
    if (getIntent().getBooleanExtra(ScreenExtra.START_CAMPAIGN_SERVICE.name(), false)) {
      Log.d(this.logTag, "onCreate: Starting the Bulk Service");
      AnalyticsLogger.logEvent(this.appContext, "CampaignRunning");
      Intent intent = new Intent(this.activity, BulkAutoMessageService.class);
      intent.putExtra(ScreenExtra.CAMPAIGN.name(), getCampaign());
      startService(intent);
    }
    TextView textView = (TextView) findCachedViewById(R.id.checkDetailsText);
    Intrinsics.checkExpressionValueIsNotNull(textView, "checkDetailsText");
    // The details label is drawn at 80% opacity.
    textView.setAlpha(0.8f);
  }

  @Override
  protected void onResume() {
    super.onResume();
    Log.d(this.logTag, "onResume: ");
    // Fetching on every resume keeps the report in step with the stored counts after the user
    // comes back to the screen.
    refreshCampaign();
    BulkAutoMessageService.Companion companion = BulkAutoMessageService.Companion;
    // A static flag on the service's companion. If the user confirms the dialog, the campaign
    // switches to MANUAL mode and runs again.
    if (companion.isAccessibilityNotWorking()) {
      AnalyticsLogger.logEvent(this.appContext, "AccessNotWorkingDialogShown");
      AccessibilityHelper accessibilityHelper = new AccessibilityHelper();
      Activity activity2 = this.activity;
      Intrinsics.checkExpressionValueIsNotNull(activity2, "mActivity");
      accessibilityHelper.showAccessibilityNotWorkingDialog(activity2, new ConfirmCallback() {
        @Override
        public void onConfirm() {
          AnalyticsLogger.logEvent(CampaignDetailsActivity.this.appContext, "AccessRunInManual");
          CampaignDetailsActivity.this.getCampaign().setSendMode(SendMode.MANUAL.name());
          CampaignDetailsActivity.this.runCampaign();
        }
      });
      // The flag is cleared right after the dialog is shown, not on confirm, so a later resume
      // won't show it again unless the flag is set anew.
      companion.setAccessibilityNotWorking(false);
    }
  }
}
