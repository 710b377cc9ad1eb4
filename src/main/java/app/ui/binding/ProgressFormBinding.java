/*
 * Binds the progressForm layout and exposes fourteen child views, among them texts, an input
 * field, a progress bar, a RecyclerView and a toolbar, beside the ConstraintLayout root. inflate
 * builds the tree from LayoutIds.progressForm, attaches it to a parent only on request, and passes
 * it to bind. bind looks up each view in turn and calls the private constructor only when all
 * fourteen are found, so every field of an instance is non-null. Several fields are read from IDs
 * whose names differ from the field names, so the lookups in bind decide which layout views each
 * field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class ProgressFormBinding implements ViewBinding {
    /**
     * Set from the bound view itself and returned by getRoot.
     */
    private final ConstraintLayout root;

    public final TextView headerText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView errorText;
    public final EditText inputField;
    public final TextView counterText;
    public final LinearLayout formLayout;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final RecyclerView itemList;
    public final ImageView emptyImage;
    public final TextView footerText;
    public final TextView actionText;
    public final Toolbar toolbar;

    private ProgressFormBinding(ConstraintLayout root, TextView headerText, TextView labelText,
                                TextView hintText, TextView errorText, EditText inputField,
                                TextView counterText, LinearLayout formLayout, TextView messageText,
                                ProgressBar progressBar, RecyclerView itemList, ImageView emptyImage,
                                TextView footerText, TextView actionText, Toolbar toolbar) {
        this.root = root;
        this.headerText = headerText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.inputField = inputField;
        this.counterText = counterText;
        this.formLayout = formLayout;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.emptyImage = emptyImage;
        this.footerText = footerText;
        this.actionText = actionText;
        this.toolbar = toolbar;
    }

    /**
     * The fourteen lookups nest one inside another, each running only if the previous one found
     * its view. id is overwritten before each lookup and is left untouched on failure. For
     * example, if the first eight views exist but the progress bar does not, control exits at the
     * ninth check with id equal to ViewIds.progressBar, and that is the only ID the exception
     * names.
     */
    public static ProgressFormBinding bind(View rootView) {
        int id = ViewIds.headerText;
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText != null) {
            id = ViewIds.statusText;
            // labelText is taken from the statusText ID.
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = ViewIds.hintText;
                TextView hintText = ViewBindings.findChildViewById(rootView, id);
                if (hintText != null) {
                    id = ViewIds.countText;
                    // errorText is taken from the countText ID.
                    TextView errorText = ViewBindings.findChildViewById(rootView, id);
                    if (errorText != null) {
                        id = ViewIds.inputField;
                        EditText inputField = ViewBindings.findChildViewById(rootView, id);
                        if (inputField != null) {
                            id = ViewIds.labelText;
                            // counterText is taken from the labelText ID, so a view with that ID
                            // must exist even though no field here has the matching name.
                            TextView counterText = ViewBindings.findChildViewById(rootView, id);
                            if (counterText != null) {
                                id = ViewIds.contentLayout;
                                // formLayout comes from the contentLayout ID and must be a
                                // LinearLayout, or the cast at this assignment fails.
                                LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
                                if (formLayout != null) {
                                    id = ViewIds.messageText;
                                    TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                    if (messageText != null) {
                                        id = ViewIds.progressBar;
                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar != null) {
                                            id = ViewIds.itemRecycler;
                                            // itemList comes from the itemRecycler ID.
                                            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
                                            if (itemList != null) {
                                                id = ViewIds.avatarImage;
                                                // emptyImage comes from the avatarImage ID.
                                                ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
                                                if (emptyImage != null) {
                                                    id = ViewIds.footerLabel;
                                                    // footerText comes from the footerLabel ID.
                                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                    if (footerText != null) {
                                                        id = ViewIds.actionText;
                                                        TextView actionText = ViewBindings.findChildViewById(rootView, id);
                                                        if (actionText != null) {
                                                            id = ViewIds.toolbar;
                                                            // The view with the toolbar ID must be a Toolbar
                                                            // here; other bindings in this package read the same
                                                            // ID as other types, which works because each
                                                            // binding looks only inside its own tree.
                                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                            if (toolbar != null) {
                                                                // The root must be a ConstraintLayout; this cast
                                                                // runs only after all fourteen children have been
                                                                // found.
                                                                return new ProgressFormBinding((ConstraintLayout) rootView,
                                                                        headerText, labelText, hintText, errorText,
                                                                        inputField, counterText, formLayout, messageText,
                                                                        progressBar, itemList, emptyImage, footerText,
                                                                        actionText, toolbar);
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
        // getResourceName converts the last assigned id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root is left unattached and gets no parent-derived layout
     * params.
     */
    public static ProgressFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately not passed to the inflater, so the returned view stays
        // the layout root that bind expects.
        View root = inflater.inflate(LayoutIds.progressForm, parent, false);
        // A true flag requires a non-null parent, since the root is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
