package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Binding of R.layout.activity_auto_add_quick_reply: the auto-add quick reply screen.
 */
public final class AutoAddQuickReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton quickReplyButton;

  private AutoAddQuickReplyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton quickReplyButton) {
    this.rootView = rootView;
    this.quickReplyButton = quickReplyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoAddQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoAddQuickReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_add_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoAddQuickReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quickReplyButton;
      MaterialButton quickReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyButton == null) {
        break missingId;
      }

      return new AutoAddQuickReplyBinding((LinearLayout) rootView, quickReplyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
