/*
 * Binds the root and five children of a layout: one EditText and four TextViews. inflate, in
 * either form, builds the layout and passes it to bind. bind returns a binding only when all five
 * ids are present; otherwise it throws a NullPointerException naming the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtpVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dontReceiveCode;

  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView wrongNumberText;

  private OtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dontReceiveCode, @NonNull EditText otpEditText,
      @NonNull TextView instructionText, @NonNull TextView resendText,
      @NonNull TextView wrongNumberText) {
    this.rootView = rootView;
    this.dontReceiveCode = dontReceiveCode;
    this.otpEditText = otpEditText;
    this.instructionText = instructionText;
    this.resendText = resendText;
    this.wrongNumberText = wrongNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout
   * parameters from a container and is never attached, so the parent.addView path never runs from
   * here.
   */
  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the view is added by hand next, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids textView87, textView88 and textView89 fill instructionText, resendText and
    // wrongNumberText in that order. Which field a caller gets for each id depends only on these
    // lookups.
    missingId: {
      id = R.id.dontReceiveCode;
      TextView dontReceiveCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dontReceiveCode == null) {
        break missingId;
      }

      // The id otpEd fills otpEditText and is cast to EditText, so a plain TextView under that id
      // throws ClassCastException rather than being reported missing.
      id = R.id.otpEd;
      EditText otpEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView instructionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView resendText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView wrongNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after the five lookups, so a root of another type
      // passes every missing-view check before it fails.
      return new OtpVerificationBinding((ConstraintLayout) rootView, dontReceiveCode, otpEditText,
          instructionText, resendText, wrongNumberText);
    }
    // Only reached through a break. The message carries the resource name of the first id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
