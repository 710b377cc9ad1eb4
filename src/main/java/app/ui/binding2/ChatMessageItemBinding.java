/*
 * Holds direct references to the six child views of one chat message row layout, so callers can
 * reach them without their own lookups. Callers get an instance either through inflate, which
 * builds the layout and hands it to bind, or by calling bind on a view tree that already exists.
 * bind checks each required id in a fixed order and throws on the first one it cannot find. Every
 * field is final and set only in the private constructor, so a binding either holds every view or
 * is never created.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final CardView userImageCardView;

  @NonNull
  public final ImageView userImageView;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after every child
   * lookup has succeeded.
   */
  private ChatMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageTextView, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameTextView, @NonNull TextView timeTextView,
      @NonNull CardView userImageCardView, @NonNull ImageView userImageView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.nameLayout = nameLayout;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
    this.userImageCardView = userImageCardView;
    this.userImageView = userImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout
    // parameters. The view is added by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_wa_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so after a break it still holds the id that failed. For
    // example, if messageTextView is found but name_layout is absent, the block exits at the
    // second check and the message names name_layout.
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.user_image_card_view;
      CardView userImageCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (userImageCardView == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      ImageView userImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // RelativeLayout fails with ClassCastException here rather than with the missing-view error.
      return new ChatMessageItemBinding((RelativeLayout) rootView, messageTextView, nameLayout,
          nameTextView, timeTextView, userImageCardView, userImageView);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
