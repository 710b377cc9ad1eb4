/*
 * Binds the views of the form layout to typed final fields so callers reach them without searching
 * by ID again. The inflate methods build the view tree from LayoutIds.formLayout and hand its root
 * to bind. bind looks up twelve child views by their ViewIds constants, casts each to its widget
 * type and passes them with the root to the private constructor. Once built, the binding only
 * hands out the references it captured and holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/**
 * Instances come only from bind, called directly or through the inflate methods, because the
 * constructor is private.
 */
public final class FormLayoutBinding implements ViewBinding {
    /**
     * Filled from the ViewIds.firstInput lookup. Like every view field here it is final and never
     * null once a binding exists, because bind throws rather than build one with a missing view.
     */
    public final EditText firstInput;

    public final LinearLayout firstContainer;

    public final TextView firstLabel;

    public final Button submitButton;

    public final LinearLayout fourthContainer;

    public final EditText fourthInput;

    public final EditText secondInput;

    public final LinearLayout secondContainer;

    public final TextView secondLabel;

    public final LinearLayout thirdContainer;

    public final EditText thirdInput;

    public final ConstraintLayout contentLayout;

    /**
     * The same object that was passed to bind, cast to ConstraintLayout, kept private and exposed
     * only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order. A new view must
     * go at matching positions in this parameter list and in the return call in bind, which passes
     * arguments by position.
     */
    private FormLayoutBinding(ConstraintLayout rootView,TextView firstLabel,TextView secondLabel,ConstraintLayout contentLayout,
            EditText firstInput,LinearLayout firstContainer,EditText secondInput,LinearLayout secondContainer,
            EditText thirdInput, EditText fourthInput, LinearLayout thirdContainer,LinearLayout fourthContainer,Button submitButton) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.contentLayout = contentLayout;
        this.firstInput = firstInput;
        this.firstContainer = firstContainer;
        this.secondInput = secondInput;
        this.secondContainer = secondContainer;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.submitButton = submitButton;
    }

    /**
     * Looks up each child in a fixed order and stops at the first one that is absent; the search
     * covers the views beneath rootView, so rootView's own ID is not matched. A view that exists
     * but has another widget type fails its cast with ClassCastException, not the missing-view
     * error.
     */
    public static FormLayoutBinding bind(View rootView) {
        // Holds the ID of the view being searched. After a break it still names the missing view,
        // which the exception message then reads.
        int id;
        // A missing view leaves the block with its id still set
        missingView:
        {
            // Example: if both secondLabel and submitButton are absent, the search stops at
            // secondLabel and the message names only that one.
            id= ViewIds.firstLabel;
            TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            // findChildViewById returns null rather than throwing, so each step tests the result
            // and breaks out to the error path.
            if (firstLabel == null) {
                break missingView;
            }
            id= ViewIds.secondLabel;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingView;
            }

            id= ViewIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingView;
            }

            id= ViewIds.firstInput;
            EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingView;
            }

            id= ViewIds.firstContainer;
            LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingView;
            }

            id= ViewIds.secondInput;
            EditText secondInput  = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingView;
            }

            id= ViewIds.secondContainer;
            LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingView;
            }

            id= ViewIds.thirdInput; 
            EditText thirdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingView;
            }

            id= ViewIds.fourthInput; 
            EditText fourthInput  = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingView;
            }

            id= ViewIds.thirdContainer;
            LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdContainer == null) {
                break missingView;
            }

            id= ViewIds.fourthContainer;
            LinearLayout fourthContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourthContainer == null) {
                break missingView;
            }

            // Last of the twelve lookups; reaching the return below means every constructor
            // argument is non-null.
            id= ViewIds.submitButton;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingView;
            }

            // The root is cast only after all children are found, so a root of another type raises
            // ClassCastException even when every child exists.
            return new FormLayoutBinding((ConstraintLayout) rootView,firstLabel,secondLabel,contentLayout,firstInput,firstContainer,secondInput,secondContainer,thirdInput,fourthInput,thirdContainer,fourthContainer,submitButton);
        }

        // Missing required views exception
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the full resource name of the missing ID, as
        // Resources.getResourceName returns it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the inflater builds no layout parameters for the root and its layout
     * attributes from the file are not applied until it is added to a parent.
     */
    public static FormLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so parent only supplies layout parameters and
     * attaching is done by addView afterwards. When attachToParent is true, parent must not be
     * null or addView throws NullPointerException.
     */
    public static FormLayoutBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflate target view
        View root = inflater.inflate(LayoutIds.formLayout, parent, false);

        // Attach to parent if requested
        if(attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root has already been
        // added to the parent.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
