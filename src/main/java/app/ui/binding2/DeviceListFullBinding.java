/*
 * Binds three children of one layout, a CardView and two TextViews, to final fields of a holder
 * whose root is a ConstraintLayout. inflate creates the tree and passes its root to bind. bind
 * looks up the three IDs in order and throws a NullPointerException naming the first one that is
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class DeviceListFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView deviceListFull;

  @NonNull
  public final TextView deviceMsg;

  @NonNull
  public final TextView reportTv;

  private DeviceListFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView deviceListFull, @NonNull TextView deviceMsg, @NonNull TextView reportTv) {
    this.rootView = rootView;
    this.deviceListFull = deviceListFull;
    this.deviceMsg = deviceMsg;
    this.reportTv = reportTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root itself. attachToParent true needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.device_liste_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListFullBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deviceListFull;
      CardView deviceListFull = ViewBindings.findChildViewById(rootView, id);
      if (deviceListFull == null) {
        break missingId;
      }

      id = R.id.deviceMsg;
      TextView deviceMsg = ViewBindings.findChildViewById(rootView, id);
      if (deviceMsg == null) {
        break missingId;
      }

      id = R.id.reportTv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      // The root is cast only after deviceListFull, deviceMsg and reportTv are all found, so a
      // missing child is reported before a root of the wrong class fails the cast.
      return new DeviceListFullBinding((ConstraintLayout) rootView, deviceListFull, deviceMsg,
          reportTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
