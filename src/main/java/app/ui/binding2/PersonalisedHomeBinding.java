/*
 * Gives typed access to the views of the personalised home screen, so callers use fields instead
 * of repeated id lookups. A caller can inflate the layout through either inflate method, which
 * passes the new root to bind. A caller can also pass an already inflated root to bind directly.
 * bind resolves every required id in a fixed order and builds the object only when all of them are
 * found; otherwise it throws and names the first absent id. Every field is final, so a binding
 * never changes after bind returns it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PersonalisedHomeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It holds the same object as mainLayout, because bind
   * passes the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Field names often differ from the layout ids they come from; bind pairs each field with its
   * id, for example greetingTv with PhomeGrittingTitleTv. Check that pairing before renaming a
   * field or an id.
   */
  @NonNull
  public final TextView greetingTv;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final AppBarLayout headerLayout;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * bulkLayout is a LinearLayout read from bulkAction, while bulklayout further down is a
   * ConstraintLayout read from bulklayout. The two differ only in the case of one letter, so make
   * sure an edit targets the intended one.
   */
  @NonNull
  public final LinearLayout bulkLayout;

  @NonNull
  public final ImageView bulkIcon;

  @NonNull
  public final TextView bulkTv;

  @NonNull
  public final ConstraintLayout bulklayout;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final TextView chatTv;

  /**
   * Not found by id: bind stores the root view itself here, so this and getRoot return the same
   * view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageView homeIcon;

  /**
   * Read from the homeNeedHelpTv id, not from an id named after the field.
   */
  @NonNull
  public final TextView premiumTv;

  @NonNull
  public final TabLayout homeTab;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final View line;

  /**
   * Read from the needHelp id; bottomNavLayout below is read from newHomeNav.
   */
  @NonNull
  public final LinearLayout premiumLayout;

  @NonNull
  public final LinearLayout bottomNavLayout;

  @NonNull
  public final ImageView premiumBadge;

  /**
   * Read from the id spelled proileLayout, which does not match the field's spelling; search the
   * layout by that id.
   */
  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CircleImageView accountTypeImage;

  /**
   * Read from the userNameTV id, not from an id named after the field.
   */
  @NonNull
  public final TextView emailTv;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ImageView premiumIcon;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor just stores them.
   */
  private PersonalisedHomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView greetingTv, @NonNull ImageView searchIcon,
      @NonNull AppBarLayout headerLayout, @NonNull BottomNavigationView navView,
      @NonNull LinearLayout bulkLayout, @NonNull ImageView bulkIcon, @NonNull TextView bulkTv,
      @NonNull ConstraintLayout bulklayout, @NonNull LinearLayout chatLayout,
      @NonNull ImageView chatIcon, @NonNull TextView chatTv, @NonNull ConstraintLayout mainLayout,
      @NonNull FrameLayout frame, @NonNull FrameLayout frameLayout2,
      @NonNull LinearLayout homeLayout, @NonNull ImageView homeIcon,
      @NonNull TextView premiumTv, @NonNull TabLayout homeTab, @NonNull Toolbar homeToolbar,
      @NonNull TextView homeTv, @NonNull View line, @NonNull LinearLayout premiumLayout,
      @NonNull LinearLayout bottomNavLayout, @NonNull ImageView premiumBadge,
      @NonNull ConstraintLayout profileLayout, @NonNull ImageView settingIcon,
      @NonNull LinearLayout statusLayout, @NonNull ImageView statusIcon, @NonNull TextView statusTv,
      @NonNull TextView titleTv, @NonNull CircleImageView accountTypeImage, @NonNull TextView emailTv,
      @NonNull CircleImageView profileImage, @NonNull ImageView premiumIcon) {
    this.rootLayout = rootLayout;
    this.greetingTv = greetingTv;
    this.searchIcon = searchIcon;
    this.headerLayout = headerLayout;
    this.navView = navView;
    this.bulkLayout = bulkLayout;
    this.bulkIcon = bulkIcon;
    this.bulkTv = bulkTv;
    this.bulklayout = bulklayout;
    this.chatLayout = chatLayout;
    this.chatIcon = chatIcon;
    this.chatTv = chatTv;
    this.mainLayout = mainLayout;
    this.frame = frame;
    this.frameLayout2 = frameLayout2;
    this.homeLayout = homeLayout;
    this.homeIcon = homeIcon;
    this.premiumTv = premiumTv;
    this.homeTab = homeTab;
    this.homeToolbar = homeToolbar;
    this.homeTv = homeTv;
    this.line = line;
    this.premiumLayout = premiumLayout;
    this.bottomNavLayout = bottomNavLayout;
    this.premiumBadge = premiumBadge;
    this.profileLayout = profileLayout;
    this.settingIcon = settingIcon;
    this.statusLayout = statusLayout;
    this.statusIcon = statusIcon;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.accountTypeImage = accountTypeImage;
    this.emailTv = emailTv;
    this.profileImage = profileImage;
    this.premiumIcon = premiumIcon;
  }

  /**
   * Returns the top view of the inflated layout, the one a host shows as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's layout
   * attributes are not resolved against any container.
   */
  @NonNull
  public static PersonalisedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalisedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater would otherwise return the parent
    // instead of the new root, and bind needs the layout's own root. Passing parent still lets the
    // root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.activity_personalised_home, parent, false);
    // Attaching is done by hand and only on request; a non-null parent is required here, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child id in turn and returns a binding only when all are present; the
   * search stops at the first absent id, so later ids are not checked.
   */
  @NonNull
  public static PersonalisedHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still holding the
    // failing id, and success returns from inside. The code after the block therefore runs only on
    // failure.
    missingId: {
      // The id starts with a capital P. The layout must keep this exact spelling.
      id = R.id.PhomeGrittingTitleTv;
      // findChildViewById returns null when no view with this id exists under rootView. The
      // generic result is cast to the declared type, so a view of another class with this id fails
      // with ClassCastException.
      TextView greetingTv = ViewBindings.findChildViewById(rootView, id);
      if (greetingTv == null) {
        break missingId;
      }

      id = R.id.SearchToolBtn;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.addBarLayout;
      AppBarLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.bulkAction;
      LinearLayout bulkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulkLayout == null) {
        break missingId;
      }

      id = R.id.bulkIcon;
      ImageView bulkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bulkIcon == null) {
        break missingId;
      }

      id = R.id.bulkTv;
      TextView bulkTv = ViewBindings.findChildViewById(rootView, id);
      if (bulkTv == null) {
        break missingId;
      }

      id = R.id.bulklayout;
      ConstraintLayout bulklayout = ViewBindings.findChildViewById(rootView, id);
      if (bulklayout == null) {
        break missingId;
      }

      id = R.id.chatAction;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chatIcon;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chatTv;
      TextView chatTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTv == null) {
        break missingId;
      }

      // Cast rather than looked up: if the layout root is not a ConstraintLayout, this throws
      // ClassCastException before the remaining ids are checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.homeAction;
      LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeNeedHelpTv;
      TextView premiumTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumTv == null) {
        break missingId;
      }

      id = R.id.homeTab;
      TabLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.homeTv;
      TextView homeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.needHelp;
      LinearLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.newHomeNav;
      LinearLayout bottomNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavLayout == null) {
        break missingId;
      }

      id = R.id.premiumTick;
      ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.proileLayout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.settingImg;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.statusAction;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeImg;
      CircleImageView accountTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeImage == null) {
        break missingId;
      }

      id = R.id.userNameTV;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.whatsAppIV;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order exactly, because many neighbours share a type and a swap would still
      // compile; the root is passed both as rootLayout and as mainLayout.
      return new PersonalisedHomeBinding((ConstraintLayout) rootView, greetingTv,
          searchIcon, headerLayout, navView, bulkLayout, bulkIcon, bulkTv, bulklayout,
          chatLayout, chatIcon, chatTv, mainLayout, frame, frameLayout2, homeLayout, homeIcon,
          premiumTv, homeTab, homeToolbar, homeTv, line, premiumLayout, bottomNavLayout, premiumBadge,
          profileLayout, settingIcon, statusLayout, statusIcon, statusTv, titleTv, accountTypeImage, emailTv,
          profileImage, premiumIcon);
    }
    // Example: if bulkIcon is absent, id still equals R.id.bulkIcon here, and the message ends
    // with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the id's name, so the failure points at the
    // layout entry rather than a bare null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
