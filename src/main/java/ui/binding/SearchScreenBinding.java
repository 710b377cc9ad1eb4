/*
 * Binds fifteen required children of the search_screen layout, among them an EditText, a
 * RecyclerView, a FloatingActionButton and a Toolbar, to final fields on a ConstraintLayout root.
 * The single-argument inflate forwards to the three-argument one, and both end in bind, which can
 * also take a tree inflated elsewhere. bind checks the IDs one at a time in a fixed order and
 * throws for the first that cannot be found, so a returned binding holds all fifteen views.
 * Several IDs, such as AppName, backBtn, horizon and toolbar, are shared with the home and
 * main_screen bindings but are searched only within this root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.files.Ids;
import app.files.Layouts;

public final class SearchScreenBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final ImageView badgeImage;

  private SearchScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull EditText searchField,
      @NonNull LinearLayout headerLayout, @NonNull TextView subtitleText,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout sideLayout, @NonNull RecyclerView itemList,
      @NonNull FloatingActionButton addButton, @NonNull RelativeLayout overlayLayout,
      @NonNull TextView statusText, @NonNull Toolbar appBar, @NonNull CardView detailCard,
      @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.searchField = searchField;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.sideLayout = sideLayout;
    this.itemList = itemList;
    this.addButton = addButton;
    this.overlayLayout = overlayLayout;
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
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the return value is the layout root itself. A true
    // attachToParent adds it to parent afterwards and so needs a non-null parent.
    View root = inflater.inflate(Layouts.search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, and a null result breaks straight to the throw,
    // skipping the rest. For instance, a missing listView after eight successful lookups produces
    // a message naming listView.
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

      id = Ids.Test;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The Title ID is bound as headerLayout here but as footerLayout in the home and main_screen
      // bindings. Both are LinearLayouts, so no type check distinguishes them.
      id = Ids.Title;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = Ids.backBtn;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The three LinearLayout lookups (Title, const7, lin2) differ only by ID. Exchanging their
      // variables would bind without any error and swap the views.
      id = Ids.const7;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Ids.horizon;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Ids.lin2;
      LinearLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = Ids.listView;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = Ids.loadSearch;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = Ids.lol;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The progress ID is a TextView here as well, held in statusText, while horizon supplies the
      // ProgressBar.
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

      // Reached only when all fifteen lookups succeeded. The arguments follow the constructor's
      // parameter order, and casting a non-ConstraintLayout root throws ClassCastException.
      return new SearchScreenBinding((ConstraintLayout) rootView, iconImage, titleText, searchField,
          headerLayout, subtitleText, contentLayout, progressBar, sideLayout, itemList, addButton,
          overlayLayout, statusText, appBar, detailCard, badgeImage);
    }
    // getResourceName renders the failing ID as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
