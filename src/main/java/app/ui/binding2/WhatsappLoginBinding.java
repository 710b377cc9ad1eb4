/*
 * Binds eight children of one screen layout, with a ConstraintLayout root, to final public fields,
 * among them an EditText, a CardView and several TextViews. Either inflate overload creates the
 * tree and hands its root to bind. bind looks up the eight IDs in a fixed order and builds the
 * holder only when every one is found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class WhatsappLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView countrySelectBtn;

  @NonNull
  public final CardView loginNextBtn;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final LinearLayout verificationLayout;

  /**
   * Typed as plain View, so any widget class under this ID satisfies the lookup; only its presence
   * matters.
   */
  @NonNull
  public final View view17;

  private WhatsappLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codeTv,
      @NonNull TextView countrySelectBtn, @NonNull CardView loginNextBtn,
      @NonNull EditText phoneNumber, @NonNull TextView textView84, @NonNull TextView textView85,
      @NonNull LinearLayout verificationLayout, @NonNull View view17) {
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.countrySelectBtn = countrySelectBtn;
    this.loginNextBtn = loginNextBtn;
    this.phoneNumber = phoneNumber;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.verificationLayout = verificationLayout;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsappLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind casts. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_whatsapp_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsappLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.countrySelectBtn;
      TextView countrySelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectBtn == null) {
        break missingId;
      }

      // The field is loginNextBtn, but the ID looked up is loingNextBtn, so the layout must
      // declare that exact spelling; a text search for either name finds only one side.
      id = R.id.loingNextBtn;
      CardView loginNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginNextBtn == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.verificationLayout;
      LinearLayout verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) {
        break missingId;
      }

      id = R.id.view17;
      // Any class under this ID is accepted, since the variable is a plain View.
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight children were found, so a missing
      // ID is always reported ahead of a wrong root class.
      return new WhatsappLoginBinding((ConstraintLayout) rootView, codeTv, countrySelectBtn,
          loginNextBtn, phoneNumber, textView84, textView85, verificationLayout, view17);
    }
    // id still holds the ID of the lookup that just failed, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
