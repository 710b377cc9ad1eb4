/*
 * Binds a screen layout's list, toolbar, image, container, title, progress bar and MaterialButton
 * to public final fields. The inflate methods build the tree from LayoutIds.recyclerScreen and
 * call bind. bind finds seven descendants by ViewIds constants in order and passes them with the
 * ConstraintLayout root to the private constructor. The first absent view ends binding with a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class RecyclerScreenBinding implements ViewBinding {
    /**
     * The same object passed to bind, cast to ConstraintLayout, and returned by getRoot.
     */
    private final ConstraintLayout root;

    /**
     * A Material components button; the cast in bind requires the view with ViewIds.actionButton
     * to be a MaterialButton or a subclass of it.
     */
    public final MaterialButton actionButton;

    public final LinearLayout contentContainer;

    public final ImageView imageView;

    public final RecyclerView listView;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final Toolbar toolbar;

    /**
     * Parameter order follows the lookups in bind, not the field declaration order, and bind
     * passes arguments by position.
     */
    private RecyclerScreenBinding(ConstraintLayout constraintLayout, RecyclerView listView, Toolbar toolbar, ImageView imageView, LinearLayout contentContainer, TextView titleText, ProgressBar progressBar, MaterialButton actionButton) {
        this.root = constraintLayout;
        this.listView = listView;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }

    /**
     * Searches the descendants of rootView in a fixed order. A view with the right ID but another
     * widget class fails its cast with ClassCastException rather than the missing-view error.
     */
    public static RecyclerScreenBinding bind(View rootView) {
        // Set before the block to the first ID, so the first step needs no assignment of its own.
        // Each later step sets id before searching, so a break leaves it naming the missing view.
        int id= ViewIds.listView;
        // A missing view leaves the block with its id still set
        missingView:
        {
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingView;
            }
            id= ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingView;
            }
            id= ViewIds.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingView;
            }
            id= ViewIds.contentContainer;
            LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingView;
            }
            id= ViewIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingView;
            }
            id= ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingView;
            }

            id= ViewIds.actionButton;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingView;
            }

            // The root cast comes last, so a root of another type fails only after all seven
            // children have been found.
            return new RecyclerScreenBinding((ConstraintLayout) rootView,listView,toolbar,imageView,contentContainer,titleText,progressBar,actionButton);
        }

        // Missing required views exception
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the inflater gives the root no layout parameters.
     */
    public static RecyclerScreenBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root with addView only when asked, and parent must not be
     * null in that case. bind runs after the add, so a missing view throws with the root already
     * attached.
     */
    public static RecyclerScreenBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflate target view
        View root = inflater.inflate(LayoutIds.recyclerScreen, parent, false);

        // Attach to parent if requested
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrowed to ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
