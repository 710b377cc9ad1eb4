/*
 * Wraps one inflated dialog layout, holding typed references to 56 of its descendant views plus
 * its ConstraintLayout root, so callers reach them as fields instead of repeating id lookups.
 * Building a binding runs one way: inflate turns the layout resource into a View tree, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves every id in a fixed order
 * and calls the private constructor only once all of them are found. If any lookup fails, bind
 * throws a NullPointerException naming the first missing id, so no binding object exists with a
 * null field. Fields never change after construction, and instances share no state with each
 * other.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and assigned once in the private constructor. A view added to the
 * layout stays unreachable through this class until it gets a field, a constructor parameter, an
 * assignment and a lookup in bind, each in matching position.
 */
public final class WelcomeDialogBinding implements ViewBinding {
   /**
    * Root of the inflated tree; kept private and exposed only through getRoot, which narrows the
    * ViewBinding return type to ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Each field is filled from the resource id spelled exactly like it, here
    * R.id.GoldDetailsTitle, so renaming the id in the layout without renaming it in bind breaks
    * the lookup.
    */
   @NonNull
   public final TextView GoldDetailsTitle;

   @NonNull
   public final CardView LoginBtn;

   @NonNull
   public final TextView OfferTitle;

   @NonNull
   public final TextView TotalEarningText;

   @NonNull
   public final TextView bottomTv;

   @NonNull
   public final TextView btnTv;

   /**
    * Typed as CircleImageView, so the view carrying this id must be that class or a subclass;
    * otherwise the assignment in bind throws ClassCastException instead of reporting the id as
    * missing.
    */
   @NonNull
   public final CircleImageView closeDialogButton;

   @NonNull
   public final TextView congratTv;

   @NonNull
   public final TextView conngLimitlessPossibilityTv;

   @NonNull
   public final TextView description;

   @NonNull
   public final CardView dialogCardNewUser;

   @NonNull
   public final CardView dialogCardOldUser;

   @NonNull
   public final CardView dialogCardPermission;

   @NonNull
   public final CardView dialogUpgradeNewVersion;

   @NonNull
   public final WormDotsIndicator dialogWormDotsIndicator;

   @NonNull
   public final TextView expiredMsg;

   @NonNull
   public final FloatingActionButton fabBtn;

   @NonNull
   public final TextView finshAppBtn;

   @NonNull
   public final CardView getStartBtn;

   /**
    * The eleven Guideline fields, guideline7 through guideline17, are required like every other
    * view: removing one from the layout makes bind throw even if no code reads that field.
    */
   @NonNull
   public final Guideline guideline10;

   @NonNull
   public final Guideline guideline11;

   @NonNull
   public final Guideline guideline12;

   @NonNull
   public final Guideline guideline13;

   @NonNull
   public final Guideline guideline14;

   @NonNull
   public final Guideline guideline15;

   @NonNull
   public final Guideline guideline16;

   @NonNull
   public final Guideline guideline17;

   @NonNull
   public final Guideline guideline7;

   @NonNull
   public final Guideline guideline8;

   @NonNull
   public final Guideline guideline9;

   @NonNull
   public final TextView linkTv;

   /**
    * Three fields hold LottieAnimationView instances (lottieAnimationView, lottieNewVersion,
    * orderConfirmedLottie); this class only references them and neither starts nor configures any
    * animation.
    */
   @NonNull
   public final LottieAnimationView lottieAnimationView;

   @NonNull
   public final LottieAnimationView lottieNewVersion;

   @NonNull
   public final ConstraintLayout newUserLayout;

   @NonNull
   public final TextView newVersionBottomTv;

   @NonNull
   public final TextView newVersionDescription;

   @NonNull
   public final TextView newVersionLPTv;

   @NonNull
   public final ConstraintLayout newVersionLayout;

   @NonNull
   public final TextView newVersionSubtitle;

   @NonNull
   public final TextView newVersionTitle;

   @NonNull
   public final TextView newVersionTv;

   @NonNull
   public final ConstraintLayout oldUserLayout;

   @NonNull
   public final TextView oldUserTitle;

   @NonNull
   public final LottieAnimationView orderConfirmedLottie;

   @NonNull
   public final TextView paymentLastHistory;

   @NonNull
   public final TextView permissionDescription;

   @NonNull
   public final ConstraintLayout permissionLayout;

   @NonNull
   public final TextView permissionSubtitle;

   @NonNull
   public final TextView permissionTitle;

   @NonNull
   public final TextView subtitile;

   @NonNull
   public final TextView textCompleted;

   @NonNull
   public final TextView textView18;

   @NonNull
   public final MaterialButton upgradeBtn;

   /**
    * Declared as the androidx ViewPager, so any adapter set on it must use ViewPager's
    * PagerAdapter API.
    */
   @NonNull
   public final ViewPager welcomeDialogViewPager;

   @NonNull
   public final TextView welcomePermissionTitle;

   @NonNull
   public final TextView welcomeTitle;

   /**
    * Private so instances come only from bind, which has already checked that each argument was
    * found and is non-null; parameters follow the same order as the field declarations.
    */
   private WelcomeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView GoldDetailsTitle,
       @NonNull CardView LoginBtn, @NonNull TextView OfferTitle, @NonNull TextView TotalEarningText,
       @NonNull TextView bottomTv, @NonNull TextView btnTv, @NonNull CircleImageView closeDialogButton,
       @NonNull TextView congratTv, @NonNull TextView conngLimitlessPossibilityTv,
       @NonNull TextView description, @NonNull CardView dialogCardNewUser,
       @NonNull CardView dialogCardOldUser, @NonNull CardView dialogCardPermission,
       @NonNull CardView dialogUpgradeNewVersion, @NonNull WormDotsIndicator dialogWormDotsIndicator,
       @NonNull TextView expiredMsg, @NonNull FloatingActionButton fabBtn,
       @NonNull TextView finshAppBtn, @NonNull CardView getStartBtn, @NonNull Guideline guideline10,
       @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline13,
       @NonNull Guideline guideline14, @NonNull Guideline guideline15, @NonNull Guideline guideline16,
       @NonNull Guideline guideline17, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
       @NonNull Guideline guideline9, @NonNull TextView linkTv,
       @NonNull LottieAnimationView lottieAnimationView,
       @NonNull LottieAnimationView lottieNewVersion, @NonNull ConstraintLayout newUserLayout,
       @NonNull TextView newVersionBottomTv, @NonNull TextView newVersionDescription,
       @NonNull TextView newVersionLPTv, @NonNull ConstraintLayout newVersionLayout,
       @NonNull TextView newVersionSubtitle, @NonNull TextView newVersionTitle,
       @NonNull TextView newVersionTv, @NonNull ConstraintLayout oldUserLayout,
       @NonNull TextView oldUserTitle, @NonNull LottieAnimationView orderConfirmedLottie,
       @NonNull TextView paymentLastHistory, @NonNull TextView permissionDescription,
       @NonNull ConstraintLayout permissionLayout, @NonNull TextView permissionSubtitle,
       @NonNull TextView permissionTitle, @NonNull TextView subtitile,
       @NonNull TextView textCompleted, @NonNull TextView textView18,
       @NonNull MaterialButton upgradeBtn, @NonNull ViewPager welcomeDialogViewPager,
       @NonNull TextView welcomePermissionTitle, @NonNull TextView welcomeTitle) {
    // Only assignments happen here; no view is inspected or changed, so creating a binding has no
    // visible effect on the layout.
    this.rootView = rootView;
    this.GoldDetailsTitle = GoldDetailsTitle;
    this.LoginBtn = LoginBtn;
    this.OfferTitle = OfferTitle;
    this.TotalEarningText = TotalEarningText;
    this.bottomTv = bottomTv;
    this.btnTv = btnTv;
    this.closeDialogButton = closeDialogButton;
    this.congratTv = congratTv;
    this.conngLimitlessPossibilityTv = conngLimitlessPossibilityTv;
    this.description = description;
    this.dialogCardNewUser = dialogCardNewUser;
    this.dialogCardOldUser = dialogCardOldUser;
    this.dialogCardPermission = dialogCardPermission;
    this.dialogUpgradeNewVersion = dialogUpgradeNewVersion;
    this.dialogWormDotsIndicator = dialogWormDotsIndicator;
    this.expiredMsg = expiredMsg;
    this.fabBtn = fabBtn;
    this.finshAppBtn = finshAppBtn;
    this.getStartBtn = getStartBtn;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.linkTv = linkTv;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieNewVersion = lottieNewVersion;
    this.newUserLayout = newUserLayout;
    this.newVersionBottomTv = newVersionBottomTv;
    this.newVersionDescription = newVersionDescription;
    this.newVersionLPTv = newVersionLPTv;
    this.newVersionLayout = newVersionLayout;
    this.newVersionSubtitle = newVersionSubtitle;
    this.newVersionTitle = newVersionTitle;
    this.newVersionTv = newVersionTv;
    this.oldUserLayout = oldUserLayout;
    this.oldUserTitle = oldUserTitle;
    this.orderConfirmedLottie = orderConfirmedLottie;
    this.paymentLastHistory = paymentLastHistory;
    this.permissionDescription = permissionDescription;
    this.permissionLayout = permissionLayout;
    this.permissionSubtitle = permissionSubtitle;
    this.permissionTitle = permissionTitle;
    this.subtitile = subtitile;
    this.textCompleted = textCompleted;
    this.textView18 = textView18;
    this.upgradeBtn = upgradeBtn;
    this.welcomeDialogViewPager = welcomeDialogViewPager;
    this.welcomePermissionTitle = welcomePermissionTitle;
    this.welcomeTitle = welcomeTitle;
  }

  /**
   * Returns the same root instance given to the constructor, which is the View that inflate
   * created or that the caller handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot to a window or ViewGroup itself.
   */
  @NonNull
  public static WelcomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView directly.
   */
  @NonNull
  public static WelcomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build matching layout parameters, but
    // attachToRoot is always false, so the call returns the layout's own root; with true it would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_welocome_dialog, parent, false);
    if (attachToParent) {
      // Attachment happens after inflation, adding root as the last child of parent with the
      // layout parameters already generated from it.
      parent.addView(root);
    }
    // bind may still throw here after root was added to parent, in which case the inflated tree
    // stays attached although no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any View, but succeeds only if rootView is a ConstraintLayout whose descendants
   * include all 56 ids with matching view classes: a missing id gives a NullPointerException, and
   * a root of another class gives a ClassCastException at the final cast.
   */
  @NonNull
  public static WelcomeDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // with one break, leaving id holding the id that failed.
    missingId: {
      id = R.id.GoldDetailsTitle;
      // findChildViewById is generic, so the returned View is cast to the declared local type on
      // assignment; a view with this id but a different class throws ClassCastException here
      // instead of being treated as missing.
      TextView GoldDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id; breaking here skips all later
      // lookups.
      if (GoldDetailsTitle == null) {
        break missingId;
      }

      // Lookups run in declaration order, so only the first absent id is reported: if both
      // LoginBtn and upgradeBtn are missing, the break at LoginBtn fires first, the message names
      // LoginBtn, and upgradeBtn is never checked.
      id = R.id.LoginBtn;
      CardView LoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (LoginBtn == null) {
        break missingId;
      }

      id = R.id.OfferTitle;
      TextView OfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (OfferTitle == null) {
        break missingId;
      }

      id = R.id.TotalEarningText;
      TextView TotalEarningText = ViewBindings.findChildViewById(rootView, id);
      if (TotalEarningText == null) {
        break missingId;
      }

      id = R.id.bottomTv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.btnTv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.closeDialogButton;
      CircleImageView closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.congratTv;
      TextView congratTv = ViewBindings.findChildViewById(rootView, id);
      if (congratTv == null) {
        break missingId;
      }

      id = R.id.conngLimitlessPossibilityTv;
      TextView conngLimitlessPossibilityTv = ViewBindings.findChildViewById(rootView, id);
      if (conngLimitlessPossibilityTv == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dialogCardNewUser;
      CardView dialogCardNewUser = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardNewUser == null) {
        break missingId;
      }

      id = R.id.dialogCardOldUser;
      CardView dialogCardOldUser = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardOldUser == null) {
        break missingId;
      }

      id = R.id.dialogCardPermission;
      CardView dialogCardPermission = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardPermission == null) {
        break missingId;
      }

      id = R.id.dialogUpgradeNewVersion;
      CardView dialogUpgradeNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpgradeNewVersion == null) {
        break missingId;
      }

      id = R.id.dialogWormDotsIndicator;
      WormDotsIndicator dialogWormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dialogWormDotsIndicator == null) {
        break missingId;
      }

      id = R.id.expiredMsg;
      TextView expiredMsg = ViewBindings.findChildViewById(rootView, id);
      if (expiredMsg == null) {
        break missingId;
      }

      id = R.id.fabBtn;
      FloatingActionButton fabBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.finshAppBtn;
      TextView finshAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (finshAppBtn == null) {
        break missingId;
      }

      id = R.id.getStartBtn;
      CardView getStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (getStartBtn == null) {
        break missingId;
      }

      // Guideline lookups follow the string order of their names, guideline10 to guideline17
      // before guideline7 to guideline9, so a missing guideline10 is reported ahead of a missing
      // guideline7.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.linkTv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottieNewVersion;
      LottieAnimationView lottieNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (lottieNewVersion == null) {
        break missingId;
      }

      id = R.id.newUserLayout;
      ConstraintLayout newUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (newUserLayout == null) {
        break missingId;
      }

      id = R.id.newVersionBottomTv;
      TextView newVersionBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionBottomTv == null) {
        break missingId;
      }

      id = R.id.newVersionDescription;
      TextView newVersionDescription = ViewBindings.findChildViewById(rootView, id);
      if (newVersionDescription == null) {
        break missingId;
      }

      id = R.id.newVersionLPTv;
      TextView newVersionLPTv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionLPTv == null) {
        break missingId;
      }

      id = R.id.newVersionLayout;
      ConstraintLayout newVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (newVersionLayout == null) {
        break missingId;
      }

      id = R.id.newVersionSubtitle;
      TextView newVersionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (newVersionSubtitle == null) {
        break missingId;
      }

      id = R.id.newVersionTitle;
      TextView newVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTitle == null) {
        break missingId;
      }

      id = R.id.newVersionTv;
      TextView newVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTv == null) {
        break missingId;
      }

      id = R.id.oldUserLayout;
      ConstraintLayout oldUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldUserLayout == null) {
        break missingId;
      }

      id = R.id.oldUserTitle;
      TextView oldUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (oldUserTitle == null) {
        break missingId;
      }

      id = R.id.orderConfirmedLottie;
      LottieAnimationView orderConfirmedLottie = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmedLottie == null) {
        break missingId;
      }

      id = R.id.paymentLastHistory;
      TextView paymentLastHistory = ViewBindings.findChildViewById(rootView, id);
      if (paymentLastHistory == null) {
        break missingId;
      }

      id = R.id.permissionDescription;
      TextView permissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescription == null) {
        break missingId;
      }

      id = R.id.permissionLayout;
      ConstraintLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.permissionSubtitle;
      TextView permissionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionSubtitle == null) {
        break missingId;
      }

      id = R.id.permissionTitle;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.subtitile;
      TextView subtitile = ViewBindings.findChildViewById(rootView, id);
      if (subtitile == null) {
        break missingId;
      }

      id = R.id.textCompleted;
      TextView textCompleted = ViewBindings.findChildViewById(rootView, id);
      if (textCompleted == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.upgradeBtn;
      MaterialButton upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      id = R.id.welcomeDialogViewPager;
      ViewPager welcomeDialogViewPager = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDialogViewPager == null) {
        break missingId;
      }

      id = R.id.welcomePermissionTitle;
      TextView welcomePermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomePermissionTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every local is non-null, which is what the
      // constructor's @NonNull parameters rely on.
      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; since many parameters
      // share the TextView type, swapping two of them would still compile and bind those fields to
      // each other's views.
      return new WelcomeDialogBinding((ConstraintLayout) rootView, GoldDetailsTitle, LoginBtn,
          OfferTitle, TotalEarningText, bottomTv, btnTv, closeDialogButton, congratTv,
          conngLimitlessPossibilityTv, description, dialogCardNewUser, dialogCardOldUser,
          dialogCardPermission, dialogUpgradeNewVersion, dialogWormDotsIndicator, expiredMsg,
          fabBtn, finshAppBtn, getStartBtn, guideline10, guideline11, guideline12, guideline13,
          guideline14, guideline15, guideline16, guideline17, guideline7, guideline8, guideline9,
          linkTv, lottieAnimationView, lottieNewVersion, newUserLayout, newVersionBottomTv,
          newVersionDescription, newVersionLPTv, newVersionLayout, newVersionSubtitle,
          newVersionTitle, newVersionTv, oldUserLayout, oldUserTitle, orderConfirmedLottie,
          paymentLastHistory, permissionDescription, permissionLayout, permissionSubtitle,
          permissionTitle, subtitile, textCompleted, textView18, upgradeBtn, welcomeDialogViewPager,
          welcomePermissionTitle, welcomeTitle);
    }
    // Reached only through a break, so id is the first lookup that returned null; getResourceName
    // turns it into the full package:type/entry name, one ending in id/LoginBtn for the example
    // above, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
