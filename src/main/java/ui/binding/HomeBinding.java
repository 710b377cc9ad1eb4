/*
 * Gives typed access to eleven required children of the home layout, including a Toolbar, a
 * RecyclerView and a ProgressBar, rooted in a ConstraintLayout. The single-argument inflate
 * delegates to the three-argument one, which inflates the layout and passes the tree to bind. bind
 * can also be called on a tree inflated elsewhere. It resolves the children in one fixed order and
 * throws for the first missing ID, so a returned binding has every field set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.files.Ids;
import app.files.Layouts;

public final class HomeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final ImageView badgeImage;

  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull MaterialButton actionButton,
      @NonNull RecyclerView itemList, @NonNull LinearLayout footerLayout,
      @NonNull TextView subtitleText, @NonNull ProgressBar loadingBar,
      @NonNull TextView captionText, @NonNull Toolbar appBar, @NonNull CardView detailCard,
      @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.loadingBar = loadingBar;
    this.captionText = captionText;
    this.appBar = appBar;
    this.detailCard = detailCard;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the inflated view as the return value. When attachToParent is
    // true the view is added below, which requires a non-null parent.
    View root = inflater.inflate(Layouts.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this labeled block either by the return at its end or by a break. id is
    // reassigned before each lookup, so the break path always knows which child was missing. For
    // example, with AppName and AppVersion found but DeveloperName absent, the message names
    // DeveloperName.
    missingId: {
      id = Ids.AppName;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Ids.AppVersion;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.DeveloperName;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = Ids.MultiUpdater;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The Title ID fills footerLayout here and in the main_screen binding, but headerLayout in
      // the search_screen binding.
      id = Ids.Title;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = Ids.backBtn;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.horizon;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // progress is looked up as a TextView and stored in captionText; the ProgressBar comes from
      // horizon just above.
      id = Ids.progress;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = Ids.toolbar;
      Toolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = Ids.versionCard2;
      CardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = Ids.versionCardLastImg;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The cast to ConstraintLayout
      // throws ClassCastException if the layout's root is another type.
      return new HomeBinding((ConstraintLayout) rootView, iconImage, titleText, actionButton,
          itemList, footerLayout, subtitleText, loadingBar, captionText, appBar, detailCard,
          badgeImage);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. A missing
    // child therefore surfaces here as a NullPointerException, not as a null field used later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
