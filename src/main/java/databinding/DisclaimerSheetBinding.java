package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Binding of R.layout.sheet_disclaimer: the disclaimer details sheet.
 */
public final class DisclaimerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionReasonText;

  @NonNull
  public final TextView serviceDescriptionText;

  @NonNull
  public final TextView dataPrivacyText;

  @NonNull
  public final TextView eventTypesText;

  @NonNull
  public final TextView screenPrivacyText;

  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final ImageView closeButton;

  private DisclaimerSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView permissionReasonText, @NonNull TextView serviceDescriptionText, @NonNull TextView dataPrivacyText, @NonNull TextView eventTypesText, @NonNull TextView screenPrivacyText, @NonNull MaterialButton agreeButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.permissionReasonText = permissionReasonText;
    this.serviceDescriptionText = serviceDescriptionText;
    this.dataPrivacyText = dataPrivacyText;
    this.eventTypesText = eventTypesText;
    this.screenPrivacyText = screenPrivacyText;
    this.agreeButton = agreeButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.permissionReasonText;
      TextView permissionReasonText = ViewBindings.findChildViewById(rootView, id);
      if (permissionReasonText == null) {
        break missingId;
      }

      id = R.id.serviceDescriptionText;
      TextView serviceDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescriptionText == null) {
        break missingId;
      }

      id = R.id.dataPrivacyText;
      TextView dataPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (dataPrivacyText == null) {
        break missingId;
      }

      id = R.id.eventTypesText;
      TextView eventTypesText = ViewBindings.findChildViewById(rootView, id);
      if (eventTypesText == null) {
        break missingId;
      }

      id = R.id.screenPrivacyText;
      TextView screenPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (screenPrivacyText == null) {
        break missingId;
      }

      id = R.id.agreeButton;
      MaterialButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new DisclaimerSheetBinding((LinearLayout) rootView, permissionReasonText, serviceDescriptionText, dataPrivacyText, eventTypesText, screenPrivacyText, agreeButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
