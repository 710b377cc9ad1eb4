package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Binding of R.layout.activity_re_seller: the reseller dashboard.
 */
public final class ReSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView resImg;

  @NonNull
  public final RecyclerView keysRecycler;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView approveStatusText;

  @NonNull
  public final TextView freeKeysCountText;

  @NonNull
  public final TextView redeemedCountText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout headerInfo;

  @NonNull
  public final LinearLayout keysLayout;

  @NonNull
  public final TextView filterActiveButton;

  @NonNull
  public final TextView filterInactiveButton;

  @NonNull
  public final TextView guidelineButton;

  @NonNull
  public final TextView showAllButton;

  @NonNull
  public final ProgressBar progressBar;

  private ReSellerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView resImg, @NonNull RecyclerView keysRecycler, @NonNull TextView nameText, @NonNull TextView emailText, @NonNull TextView approveStatusText, @NonNull TextView freeKeysCountText, @NonNull TextView redeemedCountText, @NonNull ImageView backButton, @NonNull ImageView backIcon, @NonNull LinearLayout emptyView, @NonNull LinearLayout headerInfo, @NonNull LinearLayout keysLayout, @NonNull TextView filterActiveButton, @NonNull TextView filterInactiveButton, @NonNull TextView guidelineButton, @NonNull TextView showAllButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.resImg = resImg;
    this.keysRecycler = keysRecycler;
    this.nameText = nameText;
    this.emailText = emailText;
    this.approveStatusText = approveStatusText;
    this.freeKeysCountText = freeKeysCountText;
    this.redeemedCountText = redeemedCountText;
    this.backButton = backButton;
    this.backIcon = backIcon;
    this.emptyView = emptyView;
    this.headerInfo = headerInfo;
    this.keysLayout = keysLayout;
    this.filterActiveButton = filterActiveButton;
    this.filterInactiveButton = filterInactiveButton;
    this.guidelineButton = guidelineButton;
    this.showAllButton = showAllButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_re_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReSellerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.resImg;
      ImageView resImg = ViewBindings.findChildViewById(rootView, id);
      if (resImg == null) {
        break missingId;
      }

      id = R.id.keysRecycler;
      RecyclerView keysRecycler = ViewBindings.findChildViewById(rootView, id);
      if (keysRecycler == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.approveStatusText;
      TextView approveStatusText = ViewBindings.findChildViewById(rootView, id);
      if (approveStatusText == null) {
        break missingId;
      }

      id = R.id.freeKeysCountText;
      TextView freeKeysCountText = ViewBindings.findChildViewById(rootView, id);
      if (freeKeysCountText == null) {
        break missingId;
      }

      id = R.id.redeemedCountText;
      TextView redeemedCountText = ViewBindings.findChildViewById(rootView, id);
      if (redeemedCountText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headerInfo;
      LinearLayout headerInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.keysLayout;
      LinearLayout keysLayout = ViewBindings.findChildViewById(rootView, id);
      if (keysLayout == null) {
        break missingId;
      }

      id = R.id.filterActiveButton;
      TextView filterActiveButton = ViewBindings.findChildViewById(rootView, id);
      if (filterActiveButton == null) {
        break missingId;
      }

      id = R.id.filterInactiveButton;
      TextView filterInactiveButton = ViewBindings.findChildViewById(rootView, id);
      if (filterInactiveButton == null) {
        break missingId;
      }

      id = R.id.guidelineButton;
      TextView guidelineButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButton == null) {
        break missingId;
      }

      id = R.id.showAllButton;
      TextView showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ReSellerBinding((ConstraintLayout) rootView, appBar, resImg, keysRecycler, nameText, emailText, approveStatusText, freeKeysCountText, redeemedCountText, backButton, backIcon, emptyView, headerInfo, keysLayout, filterActiveButton, filterInactiveButton, guidelineButton, showAllButton, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
