/*
 * Binds the LayoutIds.ratingItem layout, whose root is a FrameLayout, to ten child views. The
 * children include a CardView, a RatingBar, three LinearLayout rows, text views and images.
 * inflate creates the tree without attaching and passes the root to bind. bind resolves the
 * children in a fixed order and either returns a full instance or throws naming the first missing
 * id. Fields are final and mostly named differently from the ids they come from, so the
 * constructor assignments are the place to trace which id feeds which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.feedback.LayoutIds;
import app.feedback.ViewIds;

public final class RatingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from ViewIds.crimeCard.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Filled from ViewIds.crimeProgress, which is looked up as a RatingBar.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Filled from ViewIds.crimeText and typed as an ImageView, so the lookup expects an image view
   * under that id.
   */
  @NonNull
  public final ImageView crimeText;

  /**
   * Filled from ViewIds.ratingInfoLayout. secondRow and thirdRow come from ViewIds.labelLayout and
   * ViewIds.lockedLayout.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  /**
   * Filled from ViewIds.lockedText.
   */
  @NonNull
  public final TextView primaryText;

  /**
   * Filled from ViewIds.subtitleText, whose local variable is named statusText.
   */
  @NonNull
  public final TextView secondaryText;

  /**
   * Filled from ViewIds.thumbnail.
   */
  @NonNull
  public final ImageView coverImage;

  private RatingItemBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull CardView crimeCard, @NonNull RatingBar crimeProgress, @NonNull ImageView crimeText,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout labelLayout,
      @NonNull LinearLayout lockedLayout, @NonNull TextView lockedText,
      @NonNull TextView statusText, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cardView = crimeCard;
    this.ratingBar = crimeProgress;
    this.crimeText = crimeText;
    this.firstRow = infoLayout;
    this.secondRow = labelLayout;
    this.thirdRow = lockedLayout;
    this.primaryText = lockedText;
    this.secondaryText = statusText;
    this.coverImage = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches, so root is this item's own FrameLayout rather than parent. When
   * attachToParent is true, the item is added to parent afterwards.
   */
  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.ratingItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // Each lookup writes id first, so after a break id still names the child that was not found.
    // For example, a layout missing both ViewIds.lockedText and ViewIds.thumbnail reports
    // lockedText only.
    missingId: {
      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.crimeCard;
      CardView crimeCard = ViewBindings.findChildViewById(rootView, id);
      if (crimeCard == null) {
        break missingId;
      }

      id = ViewIds.crimeProgress;
      RatingBar crimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (crimeProgress == null) {
        break missingId;
      }

      id = ViewIds.crimeText;
      ImageView crimeText = ViewBindings.findChildViewById(rootView, id);
      if (crimeText == null) {
        break missingId;
      }

      id = ViewIds.ratingInfoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.labelLayout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = ViewIds.lockedLayout;
      LinearLayout lockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockedLayout == null) {
        break missingId;
      }

      id = ViewIds.lockedText;
      TextView lockedText = ViewBindings.findChildViewById(rootView, id);
      if (lockedText == null) {
        break missingId;
      }

      // The id is ViewIds.subtitleText, and the result is stored in secondaryText.
      id = ViewIds.subtitleText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Every lookup has passed by this point. The cast requires a FrameLayout root, or it throws
      // ClassCastException.
      return new RatingItemBinding((FrameLayout) rootView, titleText, crimeCard, crimeProgress,
          crimeText, infoLayout, labelLayout, lockedLayout, lockedText, statusText, thumbnail);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
