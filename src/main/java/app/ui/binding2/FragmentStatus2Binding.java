/*
 * Holds typed references to the views of the fragment_status2 layout, so UI code reaches them
 * through fields instead of repeated id lookups. inflate builds the view tree from that layout,
 * optionally adds it to a parent, and hands the root to bind; bind can also be called directly on
 * a view tree built elsewhere. bind looks up each required id under the root in a fixed order and
 * builds the binding only when all 44 are found; otherwise it throws, naming the first absent id.
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * same views for its lifetime.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class FragmentStatus2Binding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot; bind casts
   * the view it is given to ConstraintLayout to fill this, so the layout's top-level element must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionOnLongPressLayout;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final ImageView bottomIconImageView;

  @NonNull
  public final TextView bottomIconTextView;

  @NonNull
  public final TextView btSavedStatus;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final CoordinatorLayout container;

  /**
   * content has the same type as rootView but is a different view, found under the root by the id
   * content; use getRoot, not this field, when the top-level view is needed.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final CardView getStatusAllowButton;

  @NonNull
  public final LinearLayout getStatusAllowLayout;

  @NonNull
  public final TextView getStatusSubTitle;

  @NonNull
  public final ImageView helpImageView;

  @NonNull
  public final ImageView instructionDetailImageView;

  /**
   * Unlike the other labels this is typed AppCompatTextView, so the element at
   * instructionDetailTextView in the layout must be an AppCompatTextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView instructionDetailTextView;

  @NonNull
  public final TextView instructionTitleTextView;

  @NonNull
  public final ImageView layoutChangeImageView;

  @NonNull
  public final LinearLayout llSavedStatus;

  @NonNull
  public final ImageView moreMenuImageView;

  @NonNull
  public final LinearLayout multipleChoiceActionLayout;

  @NonNull
  public final LinearLayout noDataFoundLayout;

  @NonNull
  public final LinearLayout noResultFoundLayout;

  @NonNull
  public final ImageView noResultImageView;

  @NonNull
  public final TextView noResultTextView;

  @NonNull
  public final SwitchCompat notifyOnNewStatusSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final ImageView saveImageView;

  @NonNull
  public final ImageView selectAllImageView;

  @NonNull
  public final ImageView selectMultipleImageView;

  @NonNull
  public final CardView shareAllVideoCardView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final LinearLayout statusModifierLayout;

  @NonNull
  public final RecyclerView statusRecyclerView;

  @NonNull
  public final ConstraintLayout statusTitleLayout;

  @NonNull
  public final TextView statusTitleTextView;

  @NonNull
  public final Toolbar statusToolbar;

  @NonNull
  public final LinearLayout statusTypeSelectionLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSelectionCount;

  @NonNull
  public final TextView txtSavedStatusCount;

  /**
   * Private, so the only way to get an instance in this code is through bind, which passes views
   * it has already checked for null. The parameter order must match the argument order in bind's
   * return statement: many parameters share a type, such as the ImageViews, so a swap would still
   * compile but put views in the wrong fields.
   */
  private FragmentStatus2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionOnLongPressLayout, @NonNull LinearLayout adLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backImageView,
      @NonNull CardView bottomCardView, @NonNull ImageView bottomIconImageView,
      @NonNull TextView bottomIconTextView, @NonNull TextView btSavedStatus,
      @NonNull ImageView closeImageView, @NonNull CoordinatorLayout container,
      @NonNull ConstraintLayout content, @NonNull TextView filterTextView,
      @NonNull CardView getStatusAllowButton, @NonNull LinearLayout getStatusAllowLayout,
      @NonNull TextView getStatusSubTitle, @NonNull ImageView helpImageView,
      @NonNull ImageView instructionDetailImageView,
      @NonNull AppCompatTextView instructionDetailTextView,
      @NonNull TextView instructionTitleTextView, @NonNull ImageView layoutChangeImageView,
      @NonNull LinearLayout llSavedStatus, @NonNull ImageView moreMenuImageView,
      @NonNull LinearLayout multipleChoiceActionLayout, @NonNull LinearLayout noDataFoundLayout,
      @NonNull LinearLayout noResultFoundLayout, @NonNull ImageView noResultImageView,
      @NonNull TextView noResultTextView, @NonNull SwitchCompat notifyOnNewStatusSwitch,
      @NonNull ProgressBar progressBar, @NonNull ImageView refreshImageView,
      @NonNull ImageView saveImageView, @NonNull ImageView selectAllImageView,
      @NonNull ImageView selectMultipleImageView, @NonNull CardView shareAllVideoCardView,
      @NonNull ImageView shareImageView, @NonNull LinearLayout statusModifierLayout,
      @NonNull RecyclerView statusRecyclerView, @NonNull ConstraintLayout statusTitleLayout,
      @NonNull TextView statusTitleTextView, @NonNull Toolbar statusToolbar,
      @NonNull LinearLayout statusTypeSelectionLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSelectionCount, @NonNull TextView txtSavedStatusCount) {
    // Plain assignments with no checks; all null checks happen in bind before this constructor is
    // reached.
    this.rootView = rootView;
    this.actionOnLongPressLayout = actionOnLongPressLayout;
    this.adLayout = adLayout;
    this.appBarLayout = appBarLayout;
    this.backImageView = backImageView;
    this.bottomCardView = bottomCardView;
    this.bottomIconImageView = bottomIconImageView;
    this.bottomIconTextView = bottomIconTextView;
    this.btSavedStatus = btSavedStatus;
    this.closeImageView = closeImageView;
    this.container = container;
    this.content = content;
    this.filterTextView = filterTextView;
    this.getStatusAllowButton = getStatusAllowButton;
    this.getStatusAllowLayout = getStatusAllowLayout;
    this.getStatusSubTitle = getStatusSubTitle;
    this.helpImageView = helpImageView;
    this.instructionDetailImageView = instructionDetailImageView;
    this.instructionDetailTextView = instructionDetailTextView;
    this.instructionTitleTextView = instructionTitleTextView;
    this.layoutChangeImageView = layoutChangeImageView;
    this.llSavedStatus = llSavedStatus;
    this.moreMenuImageView = moreMenuImageView;
    this.multipleChoiceActionLayout = multipleChoiceActionLayout;
    this.noDataFoundLayout = noDataFoundLayout;
    this.noResultFoundLayout = noResultFoundLayout;
    this.noResultImageView = noResultImageView;
    this.noResultTextView = noResultTextView;
    this.notifyOnNewStatusSwitch = notifyOnNewStatusSwitch;
    this.progressBar = progressBar;
    this.refreshImageView = refreshImageView;
    this.saveImageView = saveImageView;
    this.selectAllImageView = selectAllImageView;
    this.selectMultipleImageView = selectMultipleImageView;
    this.shareAllVideoCardView = shareAllVideoCardView;
    this.shareImageView = shareImageView;
    this.statusModifierLayout = statusModifierLayout;
    this.statusRecyclerView = statusRecyclerView;
    this.statusTitleLayout = statusTitleLayout;
    this.statusTitleTextView = statusTitleTextView;
    this.statusToolbar = statusToolbar;
    this.statusTypeSelectionLayout = statusTypeSelectionLayout;
    this.tabLayout = tabLayout;
    this.tvSelectionCount = tvSelectionCount;
    this.txtSavedStatusCount = txtSavedStatusCount;
  }

  /**
   * Returns the exact view that was passed to bind, not container or content, and the same
   * instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; when parent is non-null it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_status2, parent, false);
    // Attaching is done by hand after inflation, so parent may be null only when attachToParent is
    // false, because this branch calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception from bind is thrown
    // while the root has already been added to parent.
    return bind(root);
  }

  /**
   * Inflates nothing itself; it works on any view tree whose root is a ConstraintLayout and which
   * contains every id checked below.
   */
  @NonNull
  public static FragmentStatus2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // exception below; the return inside is reached only when every lookup succeeds, so control
    // leaves the block normally only by break.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first absent id is
      // reported. For example, if adLayout and tabLayout are both absent, id still holds
      // R.id.adLayout at the break and the message names adLayout alone.
      id = R.id.actionOnLongPressLayout;
      // findChildViewById is generic, so the expected type comes from the local variable; if the
      // view at this id is not a RelativeLayout, the assignment throws ClassCastException instead
      // of taking the missing-id path.
      RelativeLayout actionOnLongPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionOnLongPressLayout == null) {
        break missingId;
      }

      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_image_view;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bottomCardView;
      CardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.bottomIconImageView;
      ImageView bottomIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconImageView == null) {
        break missingId;
      }

      id = R.id.bottomIconTextView;
      TextView bottomIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconTextView == null) {
        break missingId;
      }

      id = R.id.bt_saved_status;
      TextView btSavedStatus = ViewBindings.findChildViewById(rootView, id);
      if (btSavedStatus == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Renaming or removing filterTV in the layout changes the generated R.id constants, so this
      // line must change with it or the build fails.
      id = R.id.filterTV;
      TextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.getStatusAllowBtn;
      CardView getStatusAllowButton = ViewBindings.findChildViewById(rootView, id);
      if (getStatusAllowButton == null) {
        break missingId;
      }

      id = R.id.getStatusAllowLinearLayout;
      LinearLayout getStatusAllowLayout = ViewBindings.findChildViewById(rootView, id);
      if (getStatusAllowLayout == null) {
        break missingId;
      }

      id = R.id.getStatusSubTitle;
      TextView getStatusSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (getStatusSubTitle == null) {
        break missingId;
      }

      id = R.id.help_image_view;
      ImageView helpImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpImageView == null) {
        break missingId;
      }

      id = R.id.instructionDetailImageView;
      ImageView instructionDetailImageView = ViewBindings.findChildViewById(rootView, id);
      if (instructionDetailImageView == null) {
        break missingId;
      }

      id = R.id.instructionDetailTextView;
      AppCompatTextView instructionDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionDetailTextView == null) {
        break missingId;
      }

      id = R.id.instructionTitleTextView;
      TextView instructionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTitleTextView == null) {
        break missingId;
      }

      id = R.id.layout_change_image_view;
      ImageView layoutChangeImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeImageView == null) {
        break missingId;
      }

      id = R.id.ll_saved_status;
      LinearLayout llSavedStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSavedStatus == null) {
        break missingId;
      }

      id = R.id.moreMenu;
      ImageView moreMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuImageView == null) {
        break missingId;
      }

      id = R.id.multipleChoiceActionLayout;
      LinearLayout multipleChoiceActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceActionLayout == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LinearLayout noDataFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLayout == null) {
        break missingId;
      }

      id = R.id.noResultFound;
      LinearLayout noResultFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultFoundLayout == null) {
        break missingId;
      }

      id = R.id.noResultImageView;
      ImageView noResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (noResultImageView == null) {
        break missingId;
      }

      id = R.id.noResultTextView;
      TextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultTextView == null) {
        break missingId;
      }

      id = R.id.notify_on_new_status_switch;
      SwitchCompat notifyOnNewStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifyOnNewStatusSwitch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_image_view;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      id = R.id.saveImageView;
      ImageView saveImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.selectAllImageView;
      ImageView selectAllImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectAllImageView == null) {
        break missingId;
      }

      id = R.id.selectMultipleImageView;
      ImageView selectMultipleImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectMultipleImageView == null) {
        break missingId;
      }

      id = R.id.shareAllVideo;
      CardView shareAllVideoCardView = ViewBindings.findChildViewById(rootView, id);
      if (shareAllVideoCardView == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.statusModifierLayout;
      LinearLayout statusModifierLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusModifierLayout == null) {
        break missingId;
      }

      // The trailing _F is part of the resource id name and must stay in step with the layout for
      // this lookup to find the list.
      id = R.id.status_recycler_view_F;
      RecyclerView statusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusRecyclerView == null) {
        break missingId;
      }

      id = R.id.statusTitleLayout;
      ConstraintLayout statusTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleLayout == null) {
        break missingId;
      }

      id = R.id.statusTitleTv;
      TextView statusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTextView == null) {
        break missingId;
      }

      id = R.id.status_toolbar;
      Toolbar statusToolbar = ViewBindings.findChildViewById(rootView, id);
      if (statusToolbar == null) {
        break missingId;
      }

      id = R.id.statusTypeSelectionLayout;
      LinearLayout statusTypeSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusTypeSelectionLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Like several ids above, this one is snake_case while its field is camelCase; the mapping
      // from id to field exists only in these lookups.
      id = R.id.tv_selection_count;
      TextView tvSelectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionCount == null) {
        break missingId;
      }

      id = R.id.txt_saved_status_count;
      TextView txtSavedStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSavedStatusCount == null) {
        break missingId;
      }

      // Reached only when every local above is non-null. The cast of rootView is unchecked until
      // here, so a root of another type throws ClassCastException only after all lookups have run.
      return new FragmentStatus2Binding((ConstraintLayout) rootView, actionOnLongPressLayout,
          adLayout, appBarLayout, backImageView, bottomCardView, bottomIconImageView,
          bottomIconTextView, btSavedStatus, closeImageView, container, content, filterTextView,
          getStatusAllowButton, getStatusAllowLayout, getStatusSubTitle, helpImageView,
          instructionDetailImageView, instructionDetailTextView, instructionTitleTextView,
          layoutChangeImageView, llSavedStatus, moreMenuImageView, multipleChoiceActionLayout,
          noDataFoundLayout, noResultFoundLayout, noResultImageView, noResultTextView,
          notifyOnNewStatusSwitch, progressBar, refreshImageView, saveImageView, selectAllImageView,
          selectMultipleImageView, shareAllVideoCardView, shareImageView, statusModifierLayout,
          statusRecyclerView, statusTitleLayout, statusTitleTextView, statusToolbar,
          statusTypeSelectionLayout, tabLayout, tvSelectionCount, txtSavedStatusCount);
    }
    // id is always assigned before any break, so it names the lookup that failed; getResourceName
    // turns that number into the package-qualified resource name, so the message shows the id's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
