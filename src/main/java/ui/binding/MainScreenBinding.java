/*
 * Gives typed access to fifteen required children of the main_screen layout, including two
 * RecyclerViews, two CardViews and a Toolbar, on a ConstraintLayout root. The single-argument
 * inflate forwards to the three-argument one, which inflates and passes the tree to bind. bind
 * also serves trees inflated elsewhere. It resolves the IDs in a fixed order, stops at the first
 * lookup that comes back null and reports that ID in the exception. Its ID list is the home
 * binding's list plus Ads, bottomSpace, idMultiUpdate and newVersionFound.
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

public final class MainScreenBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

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
  public final CardView summaryCard;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final ImageView badgeImage;

  private MainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull MaterialButton actionButton,
      @NonNull RecyclerView itemList, @NonNull LinearLayout footerLayout,
      @NonNull TextView subtitleText, @NonNull CardView summaryCard,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView secondList,
      @NonNull TextView captionText, @NonNull TextView statusText, @NonNull Toolbar appBar,
      @NonNull CardView detailCard, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.summaryCard = summaryCard;
    this.loadingBar = loadingBar;
    this.secondList = secondList;
    this.captionText = captionText;
    this.statusText = statusText;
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
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the method returns the
    // layout's own root. A true value requires a non-null parent.
    View root = inflater.inflate(Layouts.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every ID is written to id just before its lookup, so a break reaches the throw with the
    // failing ID. For example, if bottomSpace is the first one missing, seven lookups succeeded
    // and the message names bottomSpace.
    missingId: {
      id = Ids.Ads;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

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

      id = Ids.bottomSpace;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = Ids.horizon;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // secondList is a second RecyclerView, separate from itemList bound to MultiUpdater.
      // Swapping these two IDs would still compile and bind without error, since both lookups
      // expect a RecyclerView.
      id = Ids.idMultiUpdate;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = Ids.newVersionFound;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The progress ID fills statusText here, while in the home binding the same ID fills
      // captionText. In this layout captionText comes from newVersionFound.
      id = Ids.progress;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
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

      // Only reached after all fifteen lookups succeed. The arguments must follow the
      // constructor's parameter order, and the ConstraintLayout cast throws ClassCastException for
      // any other root type.
      return new MainScreenBinding((ConstraintLayout) rootView, headerLayout, iconImage, titleText,
          actionButton, itemList, footerLayout, subtitleText, summaryCard, loadingBar, secondList,
          captionText, statusText, appBar, detailCard, badgeImage);
    }
    // getResourceName renders the missing ID as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
