/*
 * Binds the LayoutIds.iconLabel layout, a LinearLayout holding one TextView and one ImageView, to
 * final fields. inflate creates the tree and passes its root to bind, which finds both children by
 * id or throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.feedback.LayoutIds;
import app.feedback.ViewIds;

public final class IconLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconView;

  /**
   * The text parameter, found under ViewIds.labelText, becomes labelText, and icon, found under
   * ViewIds.icon, becomes iconView.
   */
  private IconLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.labelText = text;
    this.iconView = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.iconLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // If ViewIds.labelText is absent, the icon lookup is skipped and the exception names
    // labelText.
    missingId: {
      id = ViewIds.labelText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new IconLabelBinding((LinearLayout) rootView, text, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
