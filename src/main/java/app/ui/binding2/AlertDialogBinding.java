/*
 * Inflates or wraps the fragment_alert_dialog layout and holds direct references to its six
 * required child views, so callers avoid repeated lookups. inflate builds the view tree and hands
 * it to bind. bind finds each child by ID in a fixed order and either returns a filled binding or
 * throws, naming the first ID it could not find. The root must be a FrameLayout, and getRoot
 * returns that same root for the caller to attach or show.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView actionCardView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView homeToolTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitle;

  private AlertDialogBinding(@NonNull FrameLayout rootView, @NonNull CardView actionCardView,
      @NonNull TextView actionText, @NonNull TextView cancelText, @NonNull TextView homeToolTitle,
      @NonNull ImageView imageView, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.actionCardView = actionCardView;
    this.actionText = actionText;
    this.cancelText = cancelText;
    this.homeToolTitle = homeToolTitle;
    this.imageView = imageView;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root get layout params from
    // the parent without being added to it. Attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup returns null and breaks out of this
    // block, id still holds the failing ID for the message below.
    missingId: {
      id = R.id.actionCardView;
      CardView actionCardView = ViewBindings.findChildViewById(rootView, id);
      if (actionCardView == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.homeToolTitle;
      TextView homeToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeToolTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six children are found, so a root of another type
      // fails here with ClassCastException.
      return new AlertDialogBinding((FrameLayout) rootView, actionCardView, actionText, cancelText,
          homeToolTitle, imageView, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
