/*
 * Binds seven required children of the detail_scroll layout, among them a ScrollView and a
 * MaterialButton, to final fields on a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks the children up by ID in a fixed order and throws on the first one that is absent
 * instead of returning a partly filled binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.files.Ids;
import app.files.Layouts;

public final class DetailScrollBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  private DetailScrollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull MaterialButton actionButton, @NonNull TextView bodyText,
      @NonNull ScrollView scrollContainer, @NonNull TextView titleText,
      @NonNull TextView detailText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.bodyText = bodyText;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout parameters and nothing is attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(Layouts.detail_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search the root's descendants, not the root itself. Each ID is stored in id before
    // its lookup, so a break carries the failing ID to the throw. For example, a missing Scroller
    // after three successful lookups yields a message naming Scroller.
    missingId: {
      id = Ids.AppName;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Ids.Close;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = Ids.total_XDA_thanks;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = Ids.Scroller;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = Ids.backBtn;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.msg;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = Ids.txt_notify;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise. A child whose type differs from its variable fails the same way, at its own
      // assignment above.
      return new DetailScrollBinding((ConstraintLayout) rootView, iconImage, actionButton, bodyText,
          scrollContainer, titleText, detailText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
