/*
 * Gives typed access to the saved split-video screen: a root ConstraintLayout and eight required
 * children, among them two lists, a card and a guideline. The inflate methods create the layout
 * and pass its root to bind. bind builds the object only when every child is found; otherwise it
 * throws and names the first absent id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class SaveSplitVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView backBtnSaveSplitVideo;

  /**
   * Read from the id spelled goldDetailsSubtiitle, which differs from the field's spelling; search
   * the layout by that id.
   */
  @NonNull
  public final TextView goldDetailsSubtitle;

  /**
   * A Guideline only positions other views, yet it is required here, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final TextView noData;

  /**
   * oldRecyclerView and saveSplitVideoRecyclerView share a type, so their order in the constructor
   * call must not be swapped.
   */
  @NonNull
  public final RecyclerView oldRecyclerView;

  @NonNull
  public final CardView oldVideoBtn;

  @NonNull
  public final RecyclerView saveSplitVideoRecyclerView;

  /**
   * Private, so instances come only from bind after every child has been checked against null.
   */
  private SaveSplitVideoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView backBtnSaveSplitVideo,
      @NonNull TextView goldDetailsSubtitle, @NonNull Guideline guideline18,
      @NonNull TextView noData, @NonNull RecyclerView oldRecyclerView,
      @NonNull CardView oldVideoBtn, @NonNull RecyclerView saveSplitVideoRecyclerView) {
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    this.backBtnSaveSplitVideo = backBtnSaveSplitVideo;
    this.goldDetailsSubtitle = goldDetailsSubtitle;
    this.guideline18 = guideline18;
    this.noData = noData;
    this.oldRecyclerView = oldRecyclerView;
    this.oldVideoBtn = oldVideoBtn;
    this.saveSplitVideoRecyclerView = saveSplitVideoRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SaveSplitVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveSplitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the new root rather than the parent; attaching
    // happens by hand only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_save_split_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveSplitVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order; the first missing id breaks to the throw, and the later ids
    // are never checked.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.backBtnSaveSplitVideo;
      ImageView backBtnSaveSplitVideo = ViewBindings.findChildViewById(rootView, id);
      if (backBtnSaveSplitVideo == null) {
        break missingId;
      }

      id = R.id.goldDetailsSubtiitle;
      TextView goldDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (goldDetailsSubtitle == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.oldRecyclerView;
      RecyclerView oldRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (oldRecyclerView == null) {
        break missingId;
      }

      id = R.id.oldVideoBtn;
      CardView oldVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (oldVideoBtn == null) {
        break missingId;
      }

      id = R.id.saveSplitVideoRecyclerView;
      RecyclerView saveSplitVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (saveSplitVideoRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a root of
      // another type throws ClassCastException instead of the missing-view message.
      return new SaveSplitVideoBinding((ConstraintLayout) rootView, actionBar,
          backBtnSaveSplitVideo, goldDetailsSubtitle, guideline18, noData, oldRecyclerView,
          oldVideoBtn, saveSplitVideoRecyclerView);
    }
    // Example: if noData is absent, id still equals R.id.noData here, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
