/*
 * Gives typed access to one folder item layout: a root ConstraintLayout holding a card, two images
 * and a name label. Only the three-argument inflate is declared, so callers always choose a parent
 * and whether to attach. When used as a RecyclerView item, attachToParent must be false, because
 * the list adds rows itself. bind checks all four children and throws with the first absent id's
 * name.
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

public final class SaveSplitVideoFolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView folder;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView videoImage;

  /**
   * Private, so instances come only from bind after all four children have been checked against
   * null.
   */
  private SaveSplitVideoFolderItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CardView card, @NonNull ImageView folder, @NonNull TextView folderName,
      @NonNull ImageView videoImage) {
    this.rootLayout = rootLayout;
    this.card = card;
    this.folder = folder;
    this.folderName = folderName;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SaveSplitVideoFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout named save_split_video_foldere_item, spelled as it stands in resources.
    // Passing false makes LayoutInflater return this root rather than the parent.
    View root = inflater.inflate(R.layout.save_split_video_foldere_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveSplitVideoFolderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // folder and videoImage are both ImageViews, so their order in the constructor call must be
      // kept.
      id = R.id.folder;
      ImageView folder = ViewBindings.findChildViewById(rootView, id);
      if (folder == null) {
        break missingId;
      }

      id = R.id.folderName;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      return new SaveSplitVideoFolderItemBinding((ConstraintLayout) rootView, card, folder,
          folderName, videoImage);
    }
    // Example: if folderName is absent, id still equals R.id.folderName, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
