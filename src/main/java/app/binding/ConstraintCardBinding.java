/*
 * Binds the LayoutIds.constraintCard layout, whose root is a ConstraintLayout, to eight child
 * views held in final fields. inflate creates the view tree and passes its root to bind. bind
 * resolves the children in a fixed order and either returns a complete instance or throws, naming
 * the first id it could not find. Only the three-argument inflate is declared, so callers always
 * pass a parent argument, which may be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.feedback.LayoutIds;
import app.feedback.ViewIds;

public final class ConstraintCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView checkmarkIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Several parameters carry the layout's id names but are stored under other field names.
   * frontContainer becomes contentLayout, iconLeft and iconRight become leftIcon and rightIcon,
   * priceText becomes footerText, and reviewsContainer becomes footerLayout.
   */
  private ConstraintCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeText,
      @NonNull ImageView checkmarkIcon, @NonNull TextView descriptionText,
      @NonNull ConstraintLayout frontContainer, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull TextView priceText,
      @NonNull LinearLayout reviewsContainer) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.checkmarkIcon = checkmarkIcon;
    this.descriptionText = descriptionText;
    this.contentLayout = frontContainer;
    this.leftIcon = iconLeft;
    this.rightIcon = iconRight;
    this.footerText = priceText;
    this.footerLayout = reviewsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the card's own root instead of
   * parent, so bind searches the right tree. When attachToParent is true, the root is added to
   * parent here, after inflation.
   */
  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.constraintCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // Each step records its id before looking it up, so after a break the id variable names the
    // child that failed. Lookups after the failing one never run, so a call reports at most one
    // missing view. For example, a layout lacking both iconLeft and reviewsContainer reports only
    // iconLeft.
    missingId: {
      id = ViewIds.cardBadgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ViewIds.checkmarkIcon;
      ImageView checkmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkIcon == null) {
        break missingId;
      }

      id = ViewIds.cardDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.frontContainer;
      ConstraintLayout frontContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontContainer == null) {
        break missingId;
      }

      id = ViewIds.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = ViewIds.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.reviewsContainer;
      LinearLayout reviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewsContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ConstraintCardBinding((ConstraintLayout) rootView, badgeText, checkmarkIcon,
          descriptionText, frontContainer, iconLeft, iconRight, priceText, reviewsContainer);
    }
    // getResourceName gives the id's full package:type/entry name, which is appended to the
    // exception message. It throws its own exception if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
