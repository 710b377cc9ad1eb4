/*
 * Binds ten children of one screen layout, whose root is a LinearLayout, to final fields so the
 * screen code can use them directly. Either inflate overload builds the tree and hands its root to
 * bind. bind looks up each ID in order and runs the private constructor only when all ten exist;
 * otherwise it throws a NullPointerException naming the first missing ID. Fields are set once in
 * the constructor and never reassigned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserChatBinding implements ViewBinding {
  /**
   * Holds the LinearLayout that bind received and cast, so getRoot can return it without a further
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView deleteAllView;

  @NonNull
  public final CircleImageView profilePicView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final LinearLayout userDetails;

  private UserChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView backButton, @NonNull ImageView deleteAllView,
      @NonNull CircleImageView profilePicView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout titleLayout, @NonNull Toolbar toolbar, @NonNull TextView tvStatus,
      @NonNull TextView tvUsername, @NonNull LinearLayout userDetails) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backButton = backButton;
    this.deleteAllView = deleteAllView;
    this.profilePicView = profilePicView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
    this.tvUsername = tvUsername;
    this.userDetails = userDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the case with no parent: the root is neither attached nor given parent-derived
   * layout parameters, which leaves the caller to decide where it goes.
   */
  @NonNull
  public static UserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the layout root that bind must search and cast,
    // rather than parent. The later addView needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_user_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChatBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deleteAllView;
      ImageView deleteAllView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllView == null) {
        break missingId;
      }

      id = R.id.profilePicView;
      // Typed as the CircleImageView library class, so the layout must declare that class under
      // this ID; a plain ImageView there would fail the assignment with a ClassCastException
      // rather than break out.
      CircleImageView profilePicView = ViewBindings.findChildViewById(rootView, id);
      if (profilePicView == null) {
        break missingId;
      }

      // The ID is recycler_view while the field is recyclerView; only the ID has to match the
      // layout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.userDetails;
      LinearLayout userDetails = ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all ten lookups, so bind requires both the full set
      // of IDs and a LinearLayout root. A missing ID is reported first.
      return new UserChatBinding((LinearLayout) rootView, adLayout, backButton, deleteAllView,
          profilePicView, recyclerView, titleLayout, toolbar, tvStatus, tvUsername, userDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
