/*
 * Binds the activity_search_tools layout. inflate builds the tree and passes it to bind, which
 * finds six views by id and hands them with the root to the private constructor. The result holds
 * a search EditText, two RecyclerViews, two ImageViews and an AppBarLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class SearchToolsBinding implements ViewBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView homeBackButton;

    @NonNull
    public final AppBarLayout premiumAppBar;

    @NonNull
    public final RecyclerView recentRecyclerView;

    @NonNull
    public final EditText searchToolsEdit;

    @NonNull
    public final RecyclerView searchToolsRecyclerView;

    @NonNull
    private final ConstraintLayout rootView;

    private SearchToolsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
            @NonNull ImageView homeBackButton, @NonNull AppBarLayout premiumAppBar,
            @NonNull RecyclerView recentRecyclerView, @NonNull EditText searchToolsEdit,
            @NonNull RecyclerView searchToolsRecyclerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.homeBackButton = homeBackButton;
        this.premiumAppBar = premiumAppBar;
        this.recentRecyclerView = recentRecyclerView;
        this.searchToolsEdit = searchToolsEdit;
        this.searchToolsRecyclerView = searchToolsRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies LayoutParams. Adding
        // by hand keeps root as the inflated layout, and a true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_search_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchToolsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        missingId: {
            // Several fields are named differently from their ids. close feeds closeButton,
            // homeBackBtn feeds homeBackButton and premiumLayout feeds premiumAppBar, while the Rv
            // and Ed ids feed the RecyclerView and EditText fields. A rename in the layout must
            // change the R.id here.
            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.homeBackBtn;
            ImageView homeBackButton = ViewBindings.findChildViewById(rootView, id);
            if (homeBackButton == null) {
                break missingId;
            }

            id = R.id.premiumLayout;
            // The generic result is cast to AppBarLayout on assignment, so a different widget
            // under premiumLayout throws ClassCastException instead of being reported as missing.
            AppBarLayout premiumAppBar = ViewBindings.findChildViewById(rootView, id);
            if (premiumAppBar == null) {
                break missingId;
            }

            id = R.id.recentRv;
            RecyclerView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recentRecyclerView == null) {
                break missingId;
            }

            id = R.id.searchToolsEd;
            EditText searchToolsEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchToolsEdit == null) {
                break missingId;
            }

            id = R.id.searchToolsRv;
            RecyclerView searchToolsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchToolsRecyclerView == null) {
                break missingId;
            }

            // All six lookups succeeded. The root itself must be a ConstraintLayout for this cast.
            return new SearchToolsBinding((ConstraintLayout) rootView, closeButton, homeBackButton,
                    premiumAppBar, recentRecyclerView, searchToolsEdit, searchToolsRecyclerView);
        }
        // Names the id that ended the block, so a missing searchToolsRv is reported by its
        // resource name, not by its integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
