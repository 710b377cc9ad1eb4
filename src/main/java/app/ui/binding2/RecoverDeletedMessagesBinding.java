/*
 * Gives typed access to the recover-deleted-messages screen: a root LinearLayout plus five
 * required children found by id. Both inflate methods inflate the layout and pass the new root to
 * bind. bind builds the object only when all five children are present; otherwise it throws and
 * names the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class RecoverDeletedMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView deleteAllView;

  @NonNull
  public final LinearLayout noChatMessageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every child has been checked against null.
   */
  private RecoverDeletedMessagesBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout adLayout, @NonNull ImageView deleteAllView,
      @NonNull LinearLayout noChatMessageLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.adLayout = adLayout;
    this.deleteAllView = deleteAllView;
    this.noChatMessageLayout = noChatMessageLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecoverDeletedMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoverDeletedMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the new root rather than the parent; the root is
    // attached by hand only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recover_deleted_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoverDeletedMessagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order; the first missing id breaks to the throw, and the later ids
    // are never checked.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.deleteAllView;
      ImageView deleteAllView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllView == null) {
        break missingId;
      }

      id = R.id.noChatMessageLayout;
      LinearLayout noChatMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noChatMessageLayout == null) {
        break missingId;
      }

      // The id is recycler_view with an underscore while the field is recyclerView; a renamed id
      // must be changed here as well.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children were found, so a root of another
      // type fails with ClassCastException instead of the missing-view message.
      return new RecoverDeletedMessagesBinding((LinearLayout) rootView, adLayout, deleteAllView,
          noChatMessageLayout, recyclerView, toolbar);
    }
    // Example: if toolbar is absent, id still equals R.id.toolbar here, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
