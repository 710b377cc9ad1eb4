package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Binding of R.layout.item_group: a contact or group row.
 */
public final class GroupItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final ImageView contactTypeIcon;

  private GroupItemBinding(@NonNull CardView rootView, @NonNull TextView selectButton, @NonNull ImageView contactTypeIcon) {
    this.rootView = rootView;
    this.selectButton = selectButton;
    this.contactTypeIcon = contactTypeIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectButton;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.contactTypeIcon;
      ImageView contactTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactTypeIcon == null) {
        break missingId;
      }

      return new GroupItemBinding((CardView) rootView, selectButton, contactTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
