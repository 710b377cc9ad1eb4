/*
 * Binds the tab-pager layout, whose root is a ConstraintLayout, to typed references for nine child
 * views, following the same lookup chain as the settings binding. inflate builds the tree from
 * LayoutIds.tabPager and calls bind, which looks up each view in order and throws
 * NullPointerException naming the first id not found. Four fields are exposed under names that
 * differ from the ids used to find them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view found under ViewIds.gridLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the view found under ViewIds.loadMoreButton.
   */
  @NonNull
  public final Button retryButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Filled from the view found under ViewIds.tabsBody.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tabsCaption;

  /**
   * Filled from the view found under ViewIds.tipText, passed through the constructor as
   * tabsFooter.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView tabsTitle;

  /**
   * Parameter names follow the lookup ids while the fields use other names. The assignments below
   * map gridLayout, loadMoreButton, tabsBody and tabsFooter to contentLayout, retryButton,
   * subtitleText and footerText.
   */
  private TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout gridLayout,
      @NonNull Button loadMoreButton, @NonNull ViewPager2 pager, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tabsBody, @NonNull TextView tabsCaption,
      @NonNull TextView tabsFooter, @NonNull TextView tabsTitle) {
    this.rootView = rootView;
    this.contentLayout = gridLayout;
    this.retryButton = loadMoreButton;
    this.pager = pager;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.subtitleText = tabsBody;
    this.tabsCaption = tabsCaption;
    this.footerText = tabsFooter;
    this.tabsTitle = tabsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // As in the settings binding, a failed null check falls to the end of this block with id still
    // set to the failing lookup.
    missingId: {
      id = ViewIds.gridLayout;
      ConstraintLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout != null) {
        id = ViewIds.loadMoreButton;
        Button loadMoreButton = ViewBindings.findChildViewById(rootView, id);
        if (loadMoreButton != null) {
          id = ViewIds.pager;
          ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
          if (pager != null) {
            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
              id = ViewIds.tabLayout;
              TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
              if (tabLayout != null) {
                id = ViewIds.tabsBody;
                TextView tabsBody = ViewBindings.findChildViewById(rootView, id);
                if (tabsBody != null) {
                  id = ViewIds.tabsCaption;
                  TextView tabsCaption = ViewBindings.findChildViewById(rootView, id);
                  if (tabsCaption != null) {
                    // This lookup uses ViewIds.tipText, so the tabsFooter reference is whatever
                    // view carries that id in this layout.
                    id = ViewIds.tipText;
                    TextView tabsFooter = ViewBindings.findChildViewById(rootView, id);
                    if (tabsFooter != null) {
                      id = ViewIds.tabsTitle;
                      TextView tabsTitle = ViewBindings.findChildViewById(rootView, id);
                      if (tabsTitle != null) {
                        // The root is cast only here, after all nine lookups. A missing view is
                        // therefore reported before a wrong root type would raise
                        // ClassCastException.
                        return new TabPagerBinding((ConstraintLayout) rootView, gridLayout,
                            loadMoreButton, pager, progressBar, tabLayout, tabsBody, tabsCaption,
                            tabsFooter, tabsTitle);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Names the id of the first absent view in the order above. For example, with pager and
    // tabsTitle both missing, the message names pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation contract as the settings binding. The parent only shapes layout params,
    // attachment is done by addView, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.tabPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
