package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Binding of R.layout.activity_login_with_email_password: the e-mail sign-in and sign-up screen.
 */
public final class LoginWithEmailPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputEditText confirmPasswordEdit;

  @NonNull
  public final LinearLayout registrationOnlyView;

  private LoginWithEmailPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText emailEdit, @NonNull TextInputEditText nameEdit, @NonNull TextInputEditText passwordEdit, @NonNull TextInputEditText confirmPasswordEdit, @NonNull LinearLayout registrationOnlyView) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.nameEdit = nameEdit;
    this.passwordEdit = passwordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.registrationOnlyView = registrationOnlyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWithEmailPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWithEmailPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_with_email_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWithEmailPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emailEditText;
      TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      TextInputEditText confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.registrationOnlyView;
      LinearLayout registrationOnlyView = ViewBindings.findChildViewById(rootView, id);
      if (registrationOnlyView == null) {
        break missingId;
      }

      return new LoginWithEmailPasswordBinding((ConstraintLayout) rootView, emailEdit, nameEdit, passwordEdit, confirmPasswordEdit, registrationOnlyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
