/*
 * Binds fragment_home, a ConstraintLayout root containing a nested ConstraintLayout, a
 * CoordinatorLayout, a RecyclerView, a TableLayout, a ProgressBar and a LinearLayout kept as
 * snackBarLayout. inflate creates the tree and passes it to bind. bind fetches each child by ID
 * and stops at the first absent one, throwing with its resource name. Two fields look alike but
 * differ: constraintLayout is a child found by ID constraintLayout2, while contentLayout is the
 * root itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView homeRecyclerView;

  /**
   * Typed as TableLayout, so the homeTab view in the layout must be a TableLayout or a subclass,
   * otherwise bind throws ClassCastException on assignment.
   */
  @NonNull
  public final TableLayout homeTab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout snackBarLayout;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView homeRecyclerView, @NonNull TableLayout homeTab,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout snackBarLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.homeRecyclerView = homeRecyclerView;
    this.homeTab = homeTab;
    this.progressBar = progressBar;
    this.snackBarLayout = snackBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false supplies layout params without adding
    // the view. A true attachToParent then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress. For instance, if homeRecyclerView is absent, the
    // block is left with id equal to R.id.homeRecyclerView, and the later lookups never run.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutView;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A non-ConstraintLayout root therefore
      // throws ClassCastException even if a later child is also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeTab;
      TableLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snackBarLayout;
      LinearLayout snackBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarLayout == null) {
        break missingId;
      }

      return new HomeFragmentBinding((ConstraintLayout) rootView, constraintLayout,
          coordinatorLayout, contentLayout, homeRecyclerView, homeTab, progressBar, snackBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
