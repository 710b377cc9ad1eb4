package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Binding of R.layout.activity_permission: the permissions checklist.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView skip;

  @NonNull
  public final CardView cvContcats;

  @NonNull
  public final CardView cvManageExternal;

  @NonNull
  public final CardView cvNotificationAccess;

  @NonNull
  public final CardView cvBatteryOptimization;

  @NonNull
  public final CardView cvMiui;

  @NonNull
  public final ImageView ivContactPer;

  @NonNull
  public final ImageView ivContactDone;

  @NonNull
  public final ImageView ivManageExternalPer;

  @NonNull
  public final ImageView ivManageExternalDone;

  @NonNull
  public final ImageView ivNotificationPer;

  @NonNull
  public final ImageView ivNotificationDone;

  @NonNull
  public final ImageView ivBatteryPer;

  @NonNull
  public final ImageView ivBatteryDone;

  @NonNull
  public final ImageView ivMiuiPer;

  @NonNull
  public final ImageView ivMiuiDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton btnContinue;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull TextView skip, @NonNull CardView cvContcats, @NonNull CardView cvManageExternal, @NonNull CardView cvNotificationAccess, @NonNull CardView cvBatteryOptimization, @NonNull CardView cvMiui, @NonNull ImageView ivContactPer, @NonNull ImageView ivContactDone, @NonNull ImageView ivManageExternalPer, @NonNull ImageView ivManageExternalDone, @NonNull ImageView ivNotificationPer, @NonNull ImageView ivNotificationDone, @NonNull ImageView ivBatteryPer, @NonNull ImageView ivBatteryDone, @NonNull ImageView ivMiuiPer, @NonNull ImageView ivMiuiDone, @NonNull ImageView ivBack, @NonNull MaterialButton btnContinue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.skip = skip;
    this.cvContcats = cvContcats;
    this.cvManageExternal = cvManageExternal;
    this.cvNotificationAccess = cvNotificationAccess;
    this.cvBatteryOptimization = cvBatteryOptimization;
    this.cvMiui = cvMiui;
    this.ivContactPer = ivContactPer;
    this.ivContactDone = ivContactDone;
    this.ivManageExternalPer = ivManageExternalPer;
    this.ivManageExternalDone = ivManageExternalDone;
    this.ivNotificationPer = ivNotificationPer;
    this.ivNotificationDone = ivNotificationDone;
    this.ivBatteryPer = ivBatteryPer;
    this.ivBatteryDone = ivBatteryDone;
    this.ivMiuiPer = ivMiuiPer;
    this.ivMiuiDone = ivMiuiDone;
    this.ivBack = ivBack;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.cvContcats;
      CardView cvContcats = ViewBindings.findChildViewById(rootView, id);
      if (cvContcats == null) {
        break missingId;
      }

      id = R.id.cvManageExternal;
      CardView cvManageExternal = ViewBindings.findChildViewById(rootView, id);
      if (cvManageExternal == null) {
        break missingId;
      }

      id = R.id.cvNotificationAccess;
      CardView cvNotificationAccess = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationAccess == null) {
        break missingId;
      }

      id = R.id.cvBatteryOptimization;
      CardView cvBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (cvBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.cvMiui;
      CardView cvMiui = ViewBindings.findChildViewById(rootView, id);
      if (cvMiui == null) {
        break missingId;
      }

      id = R.id.ivContactPer;
      ImageView ivContactPer = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPer == null) {
        break missingId;
      }

      id = R.id.ivContactDone;
      ImageView ivContactDone = ViewBindings.findChildViewById(rootView, id);
      if (ivContactDone == null) {
        break missingId;
      }

      id = R.id.ivManageExternalPer;
      ImageView ivManageExternalPer = ViewBindings.findChildViewById(rootView, id);
      if (ivManageExternalPer == null) {
        break missingId;
      }

      id = R.id.ivManageExternalDone;
      ImageView ivManageExternalDone = ViewBindings.findChildViewById(rootView, id);
      if (ivManageExternalDone == null) {
        break missingId;
      }

      id = R.id.ivNotificationPer;
      ImageView ivNotificationPer = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationPer == null) {
        break missingId;
      }

      id = R.id.ivNotificationDone;
      ImageView ivNotificationDone = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationDone == null) {
        break missingId;
      }

      id = R.id.ivBatteryPer;
      ImageView ivBatteryPer = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryPer == null) {
        break missingId;
      }

      id = R.id.ivBatteryDone;
      ImageView ivBatteryDone = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryDone == null) {
        break missingId;
      }

      id = R.id.ivMiuiPer;
      ImageView ivMiuiPer = ViewBindings.findChildViewById(rootView, id);
      if (ivMiuiPer == null) {
        break missingId;
      }

      id = R.id.ivMiuiDone;
      ImageView ivMiuiDone = ViewBindings.findChildViewById(rootView, id);
      if (ivMiuiDone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((ConstraintLayout) rootView, tvTitle, tvSubtitle, skip, cvContcats, cvManageExternal, cvNotificationAccess, cvBatteryOptimization, cvMiui, ivContactPer, ivContactDone, ivManageExternalPer, ivManageExternalDone, ivNotificationPer, ivNotificationDone, ivBatteryPer, ivBatteryDone, ivMiuiPer, ivMiuiDone, ivBack, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
