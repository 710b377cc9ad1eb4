/*
 * Gives typed access to the refer-and-earn layout: a root ConstraintLayout plus thirteen required
 * children found by id. Only the three-argument inflate is declared, so callers always state a
 * parent and whether to attach. inflate hands the new root to bind, and bind builds the object
 * only if every child is present. Otherwise bind throws with the name of the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class ReferAndEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Read from the id BecomeAResellerTv, which starts with a capital B; the layout must keep that
   * exact spelling.
   */
  @NonNull
  public final TextView becomeAResellerTv;

  @NonNull
  public final TextView homeReferTitle;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView joinTv;

  @NonNull
  public final ImageView paymentBackBtn;

  /**
   * referAndEarnBg, referAndEarnLayout, resellerDashboardLayout and resellerLayout are all
   * ConstraintLayouts, and the three CardViews also share a type. Swapping any of them in the
   * constructor call would compile silently.
   */
  @NonNull
  public final ConstraintLayout referAndEarnBg;

  @NonNull
  public final ConstraintLayout referAndEarnLayout;

  @NonNull
  public final CardView referCardImg;

  @NonNull
  public final CardView referEarnBtn;

  @NonNull
  public final ImageView referImg;

  @NonNull
  public final ConstraintLayout resellerDashboardLayout;

  @NonNull
  public final CardView resellerJoinBtn;

  @NonNull
  public final ConstraintLayout resellerLayout;

  /**
   * Private, so instances come only from bind, which has checked every child against null
   * beforehand.
   */
  private ReferAndEarnBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView becomeAResellerTv, @NonNull TextView homeReferTitle,
      @NonNull ImageView imageView20, @NonNull TextView joinTv, @NonNull ImageView paymentBackBtn,
      @NonNull ConstraintLayout referAndEarnBg, @NonNull ConstraintLayout referAndEarnLayout,
      @NonNull CardView referCardImg, @NonNull CardView referEarnBtn, @NonNull ImageView referImg,
      @NonNull ConstraintLayout resellerDashboardLayout, @NonNull CardView resellerJoinBtn,
      @NonNull ConstraintLayout resellerLayout) {
    this.rootLayout = rootLayout;
    this.becomeAResellerTv = becomeAResellerTv;
    this.homeReferTitle = homeReferTitle;
    this.imageView20 = imageView20;
    this.joinTv = joinTv;
    this.paymentBackBtn = paymentBackBtn;
    this.referAndEarnBg = referAndEarnBg;
    this.referAndEarnLayout = referAndEarnLayout;
    this.referCardImg = referCardImg;
    this.referEarnBtn = referEarnBtn;
    this.referImg = referImg;
    this.resellerDashboardLayout = resellerDashboardLayout;
    this.resellerJoinBtn = resellerJoinBtn;
    this.resellerLayout = resellerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes false so LayoutInflater returns the new root rather than the parent; parent still
   * shapes the root's layout parameters. When attachToParent is true the parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static ReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refer_and_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen ids in a fixed order and stops at the first one that has no matching
   * view beneath rootView.
   */
  @NonNull
  public static ReferAndEarnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the failing id, and success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.BecomeAResellerTv;
      TextView becomeAResellerTv = ViewBindings.findChildViewById(rootView, id);
      if (becomeAResellerTv == null) {
        break missingId;
      }

      id = R.id.homeReferTitle;
      TextView homeReferTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeReferTitle == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.joinTv;
      TextView joinTv = ViewBindings.findChildViewById(rootView, id);
      if (joinTv == null) {
        break missingId;
      }

      id = R.id.paymentBackBtn;
      ImageView paymentBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentBackBtn == null) {
        break missingId;
      }

      id = R.id.referAndEarnBg;
      ConstraintLayout referAndEarnBg = ViewBindings.findChildViewById(rootView, id);
      if (referAndEarnBg == null) {
        break missingId;
      }

      id = R.id.referAndEarnLayout;
      ConstraintLayout referAndEarnLayout = ViewBindings.findChildViewById(rootView, id);
      if (referAndEarnLayout == null) {
        break missingId;
      }

      id = R.id.referCardImg;
      CardView referCardImg = ViewBindings.findChildViewById(rootView, id);
      if (referCardImg == null) {
        break missingId;
      }

      id = R.id.referEarnBtn;
      CardView referEarnBtn = ViewBindings.findChildViewById(rootView, id);
      if (referEarnBtn == null) {
        break missingId;
      }

      id = R.id.referImg;
      ImageView referImg = ViewBindings.findChildViewById(rootView, id);
      if (referImg == null) {
        break missingId;
      }

      id = R.id.resellerDashboardLayout;
      ConstraintLayout resellerDashboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (resellerDashboardLayout == null) {
        break missingId;
      }

      id = R.id.resellerJoinBtn;
      CardView resellerJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (resellerJoinBtn == null) {
        break missingId;
      }

      id = R.id.resellerLayout;
      ConstraintLayout resellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (resellerLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here; a root of another type throws
      // ClassCastException after all child lookups have succeeded.
      return new ReferAndEarnBinding((ConstraintLayout) rootView, becomeAResellerTv, homeReferTitle,
          imageView20, joinTv, paymentBackBtn, referAndEarnBg, referAndEarnLayout, referCardImg,
          referEarnBtn, referImg, resellerDashboardLayout, resellerJoinBtn, resellerLayout);
    }
    // Example: if homeReferTitle is absent, id still equals R.id.homeReferTitle, and the message
    // ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
