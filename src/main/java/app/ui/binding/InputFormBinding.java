/*
 * Binds the inputForm layout: a ConstraintLayout with a header and a footer card, title texts, and
 * name and email fields, each field with its TextInputLayout. inflate creates the tree from
 * LayoutIds.inputForm, may attach it, and then calls bind. bind resolves nine child views by ID in
 * a fixed order and builds the instance through the private constructor only when all nine are
 * present. Callers therefore get either a fully populated binding or a NullPointerException that
 * names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class InputFormBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Each view field is set once by the constructor and is non-null, because bind checks every
     * lookup before constructing.
     */
    public final CardView headerCard;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final CardView footerCard;
    public final TextView footerText;

    private InputFormBinding(ConstraintLayout root, CardView headerCard, TextView titleText,
                             TextView subtitleText, TextInputEditText nameInput, TextInputLayout nameLayout,
                             TextInputEditText emailInput, TextInputLayout emailLayout, CardView footerCard,
                             TextView footerText) {
        this.root = root;
        this.headerCard = headerCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.footerCard = footerCard;
        this.footerText = footerText;
    }

    /**
     * Each lookup sets id first. If nameInput is present but nameLayout is not, control leaves the
     * nesting with id set to ViewIds.nameLayout, and the exception reports that name. An input and
     * its layout are looked up by separate IDs, so both must exist.
     */
    public static InputFormBinding bind(View rootView) {
        int id = ViewIds.headerCard;
        CardView headerCard = ViewBindings.findChildViewById(rootView, id);
        if (headerCard != null) {
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.subtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = ViewIds.nameInput;
                    // The generic lookup is cast to the declared type at this assignment. A view
                    // with this ID but of a different class raises ClassCastException instead of
                    // the missing-view message.
                    TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
                    if (nameInput != null) {
                        id = ViewIds.nameLayout;
                        TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
                        if (nameLayout != null) {
                            id = ViewIds.emailInput;
                            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
                            if (emailInput != null) {
                                id = ViewIds.emailLayout;
                                TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
                                if (emailLayout != null) {
                                    id = ViewIds.footerCard;
                                    CardView footerCard = ViewBindings.findChildViewById(rootView, id);
                                    if (footerCard != null) {
                                        id = ViewIds.footerText;
                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                        if (footerText != null) {
                                            // rootView itself must be a ConstraintLayout; that
                                            // cast happens only after every child has been found.
                                            return new InputFormBinding((ConstraintLayout) rootView,
                                                    headerCard, titleText, subtitleText, nameInput, nameLayout,
                                                    emailInput, emailLayout, footerCard, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check failed first; the message carries the resource name of that
        // single ID.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static InputFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to the
        // parent and keeps root, not parent, as the returned view.
        View root = inflater.inflate(LayoutIds.inputForm, parent, false);
        // The caller must supply a non-null parent when passing true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // getRoot narrows the ViewBinding return type to ConstraintLayout, so callers need no
        // cast.
        return root;
    }
}
