/*
 * Binds the LayoutIds.loginForm layout, whose root is a ConstraintLayout, to a toolbar, a form
 * container, email and password inputs with their TextInputLayouts, a ProgressBar and a result
 * TextView. inflate builds the tree and passes its root to bind. bind resolves the eight children
 * by id in a fixed order and returns a complete instance only when all are present; otherwise it
 * throws naming the first missing id. Every field is final, so a binding always refers to the one
 * tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.feedback.LayoutIds;
import app.feedback.ViewIds;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with id ViewIds.loginToolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * Filled from the child with id ViewIds.resultText.
   */
  @NonNull
  public final TextView result;

  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout formContainer, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull TextInputEditText emailEditText,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextView result) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.formContainer = formContainer;
    this.passwordEditText = passwordEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.emailEditText = emailEditText;
    this.progressBar = progressBar;
    this.passwordInputLayout = passwordInputLayout;
    this.result = result;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is unattached and gets no layout params
   * from a container. The caller places it, for example as an activity's content view.
   */
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, which keeps root as the form's own view for bind to search. The
   * manual addView happens only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.loginForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the failed child. For
    // example, if the toolbar and form container are found but ViewIds.passwordEditText is not,
    // the message names passwordEditText and the last five lookups never run.
    missingId: {
      id = ViewIds.loginToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ViewIds.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = ViewIds.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = ViewIds.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = ViewIds.resultText;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new LoginFormBinding((ConstraintLayout) rootView, toolbar, formContainer,
          passwordEditText, emailTextInputLayout, emailEditText, progressBar, passwordInputLayout,
          result);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
