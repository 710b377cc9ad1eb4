/*
 * Inflates or wraps the fragment_chat layout and keeps typed references to its tab bar, pager and
 * divider view, with a ConstraintLayout as root. bind looks up each child by ID in order and stops
 * at the first one that is absent, throwing with that resource's name. inflate only builds the
 * tree and delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class ChatFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout chatTab;

  @NonNull
  public final ViewPager2 chatPager;

  @NonNull
  public final View bottomDivider;

  private ChatFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout chatTab,
      @NonNull ViewPager2 chatPager, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.chatTab = chatTab;
    this.chatPager = chatPager;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatTab;
      TabLayout chatTab = ViewBindings.findChildViewById(rootView, id);
      if (chatTab == null) {
        break missingId;
      }

      // The chatPager field comes from ID chatViewPager and bottomDivider from ID view7, so field
      // names and layout IDs differ here.
      id = R.id.chatViewPager;
      ViewPager2 chatPager = ViewBindings.findChildViewById(rootView, id);
      if (chatPager == null) {
        break missingId;
      }

      id = R.id.view7;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found. A root of another type fails
      // here with ClassCastException instead of the missing-view error.
      return new ChatFragmentBinding((ConstraintLayout) rootView, chatTab, chatPager,
          bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
