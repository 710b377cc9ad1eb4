/*
 * Wraps the buttonGrid layout so its child views can be used as typed fields. Both inflate
 * overloads build the view tree from LayoutIds.buttonGrid, attach it to a parent only when asked,
 * and hand it to bind. bind finds nine required child views by ID and stores them beside the
 * ConstraintLayout root. The constructor is private and bind calls it only after every lookup has
 * returned a view, so each public view field of an instance is non-null. If a view is missing,
 * binding stops with a NullPointerException that names the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class ButtonGridBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to ConstraintLayout, and getRoot returns
     * it without change.
     */
    private final ConstraintLayout root;

    public final Button firstButton;
    public final Button secondButton;
    public final ImageView iconImage;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    /**
     * titleText and subtitleText are read from the rowTitle and subtitleLine IDs, so those are the
     * names a layout must use.
     */
    public final TextView titleText;
    public final TextView subtitleText;

    private ButtonGridBinding(ConstraintLayout root, Button firstButton, Button secondButton,
                              ImageView iconImage, LinearLayout rowOne, LinearLayout rowTwo,
                              LinearLayout rowThree, LinearLayout rowFour, TextView titleText,
                              TextView subtitleText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconImage = iconImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each nested if runs only when the previous view was found, and id is set before every lookup
     * so that it still holds the failing view's ID when control falls out. For example, if both
     * buttons are present but iconView is not, the third check fails with id equal to
     * ViewIds.iconView, and the exception names that resource. Only the first missing view in this
     * order is reported, even when several are absent.
     */
    public static ButtonGridBinding bind(View rootView) {
        int id = ViewIds.firstButton;
        Button firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = ViewIds.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = ViewIds.iconView;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = ViewIds.firstRow;
                    LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
                    if (rowOne != null) {
                        id = ViewIds.secondRow;
                        LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
                        if (rowTwo != null) {
                            id = ViewIds.thirdRow;
                            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
                            if (rowThree != null) {
                                id = ViewIds.fourthRow;
                                LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
                                if (rowFour != null) {
                                    id = ViewIds.rowTitle;
                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = ViewIds.subtitleLine;
                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            // The cast runs only after all nine lookups succeed,
                                            // so a root of another class fails here with
                                            // ClassCastException rather than with the missing-view
                                            // message.
                                            return new ButtonGridBinding((ConstraintLayout) rootView,
                                                    firstButton, secondButton, iconImage, rowOne, rowTwo,
                                                    rowThree, rowFour, titleText, subtitleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check lands here, and getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Without a parent, the root gets no layout params from a container and stays unattached.
     */
    public static ButtonGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent's type
        // without attaching. The inflater then returns the layout's own root, which is what bind
        // expects to cast; with true it would return the parent instead.
        View root = inflater.inflate(LayoutIds.buttonGrid, parent, false);
        // Attaching here, after inflation, keeps root as the inflated layout. The parent must be
        // non-null on this path.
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
