/*
 * Binds the listToolbar layout. inflate builds it from LayoutIds.listToolbar, optionally attaches
 * it, and passes it to bind. bind resolves a list, a button and a toolbar by ID into public final
 * fields and builds the instance only when all three are found. A missing view ends in a
 * NullPointerException that names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class ListToolbarBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final RecyclerView itemList;
    public final Button actionButton;
    public final Toolbar toolbar;

    private ListToolbarBinding(ConstraintLayout root, RecyclerView itemList, Button actionButton, Toolbar toolbar) {
        this.root = root;
        this.itemList = itemList;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    /**
     * Lookups run in the order list, button, toolbar. If the list is missing, id still holds
     * ViewIds.listItems when the throw is reached, so that is the name reported.
     */
    public static ListToolbarBinding bind(View rootView) {
        // itemList is read from the listItems ID.
        int id = ViewIds.listItems;
        RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
        if (itemList != null) {
            id = ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = ViewIds.listToolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The ConstraintLayout cast happens only after all three children have been
                    // found.
                    return new ListToolbarBinding((ConstraintLayout) rootView, itemList, actionButton, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static ListToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is the layout's own root and not the parent.
        View root = inflater.inflate(LayoutIds.listToolbar, parent, false);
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
