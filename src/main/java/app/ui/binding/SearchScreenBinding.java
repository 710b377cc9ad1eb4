/*
 * Binds the searchScreen layout, whose root is a FrameLayout, and exposes eighteen child views.
 * These include an app bar, header and footer layouts, two cards, a loading bar, two lists, a
 * search button and a search toolbar. inflate builds the tree from LayoutIds.searchScreen, may
 * attach it to a parent, and always ends in bind. bind finds every view by ID in a fixed order and
 * constructs the binding only when all eighteen exist, so each public field is non-null. Otherwise
 * it throws a NullPointerException that names the first missing ID. Several fields are read from
 * IDs with other names, listed at their lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenteto.SearchAnimationToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class SearchScreenBinding implements ViewBinding {
    /**
     * Unlike the ConstraintLayout roots in the other bindings in this package, this root is a
     * FrameLayout, and getRoot returns that type.
     */
    private final FrameLayout root;

    public final LinearLayout contentLayout;
    public final AppBarLayout appBar;
    public final TextView titleText;
    public final LinearLayout headerLayout;
    public final CardView avatarCard;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final CardView chipCard;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final ProgressBar loadingBar;
    public final TextView emptyText;
    /**
     * Two separate list views are required: fastScrollList and resultList. Each needs its own ID
     * in the layout.
     */
    public final FastScrollRecyclerView fastScrollList;
    public final MaterialButton searchButton;
    public final RecyclerView resultList;
    public final TextView statusText;
    public final SearchAnimationToolbar searchToolbar;
    public final TextView hintText;

    private SearchScreenBinding(FrameLayout root, LinearLayout contentLayout, AppBarLayout appBar,
                                TextView titleText, LinearLayout headerLayout, CardView avatarCard,
                                ImageView avatarImage, TextView nameText, CardView chipCard,
                                LinearLayout footerLayout, TextView footerText, ProgressBar loadingBar,
                                TextView emptyText, FastScrollRecyclerView fastScrollList,
                                MaterialButton searchButton, RecyclerView resultList, TextView statusText,
                                SearchAnimationToolbar searchToolbar, TextView hintText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.appBar = appBar;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.avatarCard = avatarCard;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.chipCard = chipCard;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.loadingBar = loadingBar;
        this.emptyText = emptyText;
        this.fastScrollList = fastScrollList;
        this.searchButton = searchButton;
        this.resultList = resultList;
        this.statusText = statusText;
        this.searchToolbar = searchToolbar;
        this.hintText = hintText;
    }

    /**
     * The eighteen lookups are nested, each running only when the one before it succeeded. id is
     * reassigned just before each lookup, so after a failure it still names the view that was not
     * found. For example, with the first twelve views present and no search button, control leaves
     * the nesting with id equal to ViewIds.searchButton, and the exception reports only that ID.
     */
    public static SearchScreenBinding bind(View rootView) {
        int id = ViewIds.searchContent;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ViewIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = ViewIds.searchTitle;
                // titleText is read from the searchTitle ID.
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.headerLayout;
                    LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (headerLayout != null) {
                        id = ViewIds.avatarCard;
                        CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
                        if (avatarCard != null) {
                            id = ViewIds.avatarPhoto;
                            // avatarImage is read from the avatarPhoto ID.
                            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                            if (avatarImage != null) {
                                id = ViewIds.nameText;
                                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                if (nameText != null) {
                                    id = ViewIds.chipCard;
                                    CardView chipCard = ViewBindings.findChildViewById(rootView, id);
                                    if (chipCard != null) {
                                        id = ViewIds.footerLayout;
                                        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (footerLayout != null) {
                                            id = ViewIds.searchFooterText;
                                            // footerText is read from the searchFooterText ID.
                                            TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                            if (footerText != null) {
                                                id = ViewIds.progressBar;
                                                // loadingBar uses the progressBar ID, the same ID
                                                // ProgressFormBinding binds; each binding searches
                                                // only its own tree, so the shared ID does not
                                                // clash.
                                                ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
                                                if (loadingBar != null) {
                                                    id = ViewIds.emptyText;
                                                    TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                                    if (emptyText != null) {
                                                        id = ViewIds.itemList;
                                                        // The view with the itemList ID must be a
                                                        // FastScrollRecyclerView, or the cast at this
                                                        // assignment throws ClassCastException instead of
                                                        // the missing-view message.
                                                        FastScrollRecyclerView fastScrollList = ViewBindings.findChildViewById(rootView, id);
                                                        if (fastScrollList != null) {
                                                            id = ViewIds.searchButton;
                                                            MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (searchButton != null) {
                                                                id = ViewIds.resultList;
                                                                RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
                                                                if (resultList != null) {
                                                                    id = ViewIds.searchStatus;
                                                                    // statusText is read from the searchStatus ID.
                                                                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (statusText != null) {
                                                                        id = ViewIds.toolbar;
                                                                        // The toolbar ID is read here as a
                                                                        // SearchAnimationToolbar, while other bindings read
                                                                        // the same ID as a plain Toolbar. Each layout
                                                                        // decides which class sits behind it, and a mismatch
                                                                        // fails at this cast.
                                                                        SearchAnimationToolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
                                                                        if (searchToolbar != null) {
                                                                            id = ViewIds.searchHint;
                                                                            // hintText, from the searchHint ID, is the last
                                                                            // lookup, so its absence is noticed only after all
                                                                            // other seventeen views have been found.
                                                                            TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (hintText != null) {
                                                                                // rootView must be a FrameLayout. The cast runs only
                                                                                // after every child lookup has succeeded, so a wrong
                                                                                // root type surfaces after a full set of lookups.
                                                                                return new SearchScreenBinding((FrameLayout) rootView,
                                                                                        contentLayout, appBar, titleText, headerLayout,
                                                                                        avatarCard, avatarImage, nameText, chipCard,
                                                                                        footerLayout, footerText, loadingBar, emptyText,
                                                                                        fastScrollList, searchButton, resultList, statusText,
                                                                                        searchToolbar, hintText);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from the first failing check; getResourceName turns that numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the root is neither attached nor given parent-specific layout params.
     */
    public static SearchScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so that it returns the FrameLayout root, not the parent; bind
        // casts that return value.
        View root = inflater.inflate(LayoutIds.searchScreen, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the FrameLayout captured in bind, narrowing the ViewBinding return type.
        return root;
    }
}
