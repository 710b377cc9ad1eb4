/*
 * Binds a layout whose only looked-up view is a RecyclerView: the inflate methods build
 * LayoutIds.simpleList, and bind finds the list by ViewIds.simpleListView beneath the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class SimpleListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView listView;

    private SimpleListBinding(ConstraintLayout rootView, RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    public static SimpleListBinding bind(View rootView) {
        int id = ViewIds.simpleListView;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        // With a single lookup no labeled block is needed, so the error naming the missing
        // resource is thrown right here.
        if (listView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the list is found.
        return new SimpleListBinding((ConstraintLayout) rootView, listView);
    }

    public static SimpleListBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root itself; parent must be non-null when attachToParent is
     * true.
     */
    public static SimpleListBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.simpleList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
