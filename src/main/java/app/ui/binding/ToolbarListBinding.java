/*
 * Binds the toolbarList layout, which places a toolbar, a summary card, texts, icons and a
 * RecyclerView in a ConstraintLayout. inflate creates the tree from LayoutIds.toolbarList,
 * attaches it only on request, and passes it to bind. bind resolves twelve child views by ID, one
 * after another, and builds an instance through the private constructor only when all twelve are
 * found, so every view field is non-null. The first missing ID stops binding with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class ToolbarListBinding implements ViewBinding {
    /**
     * The bound view, cast to ConstraintLayout, exposed through getRoot.
     */
    private final ConstraintLayout root;

    /**
     * The title and subtitle fields are filled from the summaryTitle and summarySubtitle IDs, not
     * from IDs with their own names.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final LinearLayout actionsLayout;
    public final TextView countText;
    public final TextView labelText;
    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final RecyclerView itemList;
    public final ImageView avatarImage;
    public final Toolbar toolbar;
    public final CardView summaryCard;

    private ToolbarListBinding(ConstraintLayout root, TextView titleText, TextView subtitleText,
                               TextView statusText, LinearLayout actionsLayout, TextView countText,
                               TextView labelText, LinearLayout contentLayout, ImageView iconImage,
                               RecyclerView itemList, ImageView avatarImage, Toolbar toolbar,
                               CardView summaryCard) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.actionsLayout = actionsLayout;
        this.countText = countText;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.avatarImage = avatarImage;
        this.toolbar = toolbar;
        this.summaryCard = summaryCard;
    }

    /**
     * Each lookup runs only inside the success branch of the one before it, and id is set first
     * each time. For example, if statusText is missing, the third check fails with id equal to
     * ViewIds.statusText, and the thrown message names that ID. Later views are not looked up at
     * all after a failure, so only one missing ID is ever reported.
     */
    public static ToolbarListBinding bind(View rootView) {
        int id = ViewIds.summaryTitle;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.summarySubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ViewIds.statusText;
                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                if (statusText != null) {
                    id = ViewIds.actionsLayout;
                    // actionsLayout must be a LinearLayout; a view of another class at this ID
                    // fails the cast made at assignment.
                    LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
                    if (actionsLayout != null) {
                        id = ViewIds.countText;
                        TextView countText = ViewBindings.findChildViewById(rootView, id);
                        if (countText != null) {
                            id = ViewIds.labelText;
                            TextView labelText = ViewBindings.findChildViewById(rootView, id);
                            if (labelText != null) {
                                id = ViewIds.contentLayout;
                                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = ViewIds.iconImage;
                                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                    if (iconImage != null) {
                                        id = ViewIds.itemList;
                                        // The itemList ID is read here as a plain RecyclerView,
                                        // while SearchScreenBinding reads the same ID as a
                                        // FastScrollRecyclerView. Each binding looks only within
                                        // its own tree.
                                        RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
                                        if (itemList != null) {
                                            id = ViewIds.avatarImage;
                                            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                                            if (avatarImage != null) {
                                                id = ViewIds.toolbar;
                                                // The toolbar ID must resolve to a Toolbar in this
                                                // layout.
                                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                if (toolbar != null) {
                                                    id = ViewIds.summaryCard;
                                                    // summaryCard is the last lookup, so a missing card
                                                    // is detected only after the other eleven views were
                                                    // found.
                                                    CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
                                                    if (summaryCard != null) {
                                                        // rootView must be a ConstraintLayout; the cast
                                                        // happens only once all twelve children have been
                                                        // found.
                                                        return new ToolbarListBinding((ConstraintLayout) rootView,
                                                                titleText, subtitleText, statusText, actionsLayout,
                                                                countText, labelText, contentLayout, iconImage,
                                                                itemList, avatarImage, toolbar, summaryCard);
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
        // getResourceName converts the failing id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflating with no parent leaves the root detached and without parent-derived layout params.
     */
    public static ToolbarListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; passing false keeps the returned view
        // as the layout root that bind casts.
        View root = inflater.inflate(LayoutIds.toolbarList, parent, false);
        // Attaching requires a non-null parent, since addView is called on it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout stored by the constructor; the narrowed return type saves
        // callers a cast.
        return root;
    }
}
