/*
 * Binds ten children of one screen layout, with a ConstraintLayout root, to final public fields,
 * among them an AppBarLayout, a Toolbar, a ProgressBar and several ImageViews. inflate creates the
 * tree, optionally adds it to parent, and passes the root to bind. bind checks each ID in order
 * and either builds the holder or throws a NullPointerException naming the first missing ID.
 * Unlike some other bindings, there is no one-argument inflate here, so every caller supplies a
 * parent and an attach flag.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetro.whatsweb.TouchInterceptView;
import com.google.android.material.appbar.AppBarLayout;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class WhatsWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView backBtn;

  /**
   * Declared as TouchInterceptView despite the field name, so the layout must put that class, or a
   * subclass, under frameLayout.
   */
  @NonNull
  public final TouchInterceptView frameLayout;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgVideoDownload;

  @NonNull
  public final ImageView keyboardView;

  @NonNull
  public final ImageView notificationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar webPb;

  @NonNull
  public final AppBarLayout whatsWebAppBar;

  private WhatsWebBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView backBtn, @NonNull TouchInterceptView frameLayout,
      @NonNull ImageView imgDownload, @NonNull ImageView imgVideoDownload,
      @NonNull ImageView keyboardView, @NonNull ImageView notificationView,
      @NonNull Toolbar toolbar, @NonNull ProgressBar webPb, @NonNull AppBarLayout whatsWebAppBar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backBtn = backBtn;
    this.frameLayout = frameLayout;
    this.imgDownload = imgDownload;
    this.imgVideoDownload = imgVideoDownload;
    this.keyboardView = keyboardView;
    this.notificationView = notificationView;
    this.toolbar = toolbar;
    this.webPb = webPb;
    this.whatsWebAppBar = whatsWebAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach false so the inflater returns the layout's own root and, when parent is
   * given, gives it matching layout parameters. attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static WhatsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_whatsweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsWebBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      // A view of any other class under this ID passes the null check but fails the implicit cast
      // with a ClassCastException.
      TouchInterceptView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imgVideoDownload;
      ImageView imgVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoDownload == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      ImageView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ImageView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webPb;
      ProgressBar webPb = ViewBindings.findChildViewById(rootView, id);
      if (webPb == null) {
        break missingId;
      }

      id = R.id.whatsWebAppBar;
      AppBarLayout whatsWebAppBar = ViewBindings.findChildViewById(rootView, id);
      if (whatsWebAppBar == null) {
        break missingId;
      }

      // All ten lookups have succeeded at this point; the cast then requires the root itself to be
      // a ConstraintLayout, or bind ends in a ClassCastException instead of returning.
      return new WhatsWebBinding((ConstraintLayout) rootView, adLayout, backBtn, frameLayout,
          imgDownload, imgVideoDownload, keyboardView, notificationView, toolbar, webPb,
          whatsWebAppBar);
    }
    // Uses the ID held from the failed lookup, so the message names exactly the first view the
    // layout lacks, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
