/*
 * Binds the buttonPanel layout. inflate builds the tree from LayoutIds.buttonPanel, attaches it to
 * a parent only on request, and passes it to bind. bind resolves six required child views by ID
 * into public final fields next to the ConstraintLayout root. The private constructor is reached
 * only after all six lookups return a view, so those fields are never null on an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class ButtonPanelBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final Button positiveButton;
    public final Button negativeButton;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final TextView messageText;

    private ButtonPanelBinding(ConstraintLayout root, Button positiveButton, Button negativeButton,
                               LinearLayout firstRow, LinearLayout secondRow,
                               LinearLayout thirdRow, TextView messageText) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.messageText = messageText;
    }

    /**
     * id always holds the ID being looked up. If negativeButton is missing, control leaves the
     * nesting with id equal to ViewIds.negativeButton, and that name goes into the exception.
     */
    public static ButtonPanelBinding bind(View rootView) {
        int id = ViewIds.positiveButton;
        Button positiveButton = ViewBindings.findChildViewById(rootView, id);
        if (positiveButton != null) {
            id = ViewIds.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton != null) {
                id = ViewIds.firstRow;
                LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
                if (firstRow != null) {
                    id = ViewIds.secondRow;
                    LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
                    if (secondRow != null) {
                        // thirdRow is filled from the view with ID fourthRow. A layout without
                        // that ID fails here even if it has a view with the thirdRow ID.
                        id = ViewIds.fourthRow;
                        LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
                        if (thirdRow != null) {
                            // messageText comes from the subtitleLine ID, the same ID that
                            // ButtonGridBinding uses for its subtitleText.
                            id = ViewIds.subtitleLine;
                            TextView messageText = ViewBindings.findChildViewById(rootView, id);
                            if (messageText != null) {
                                // The root must itself be a ConstraintLayout; this cast runs only
                                // once every child has been found.
                                return new ButtonPanelBinding((ConstraintLayout) rootView,
                                        positiveButton, negativeButton, firstRow, secondRow, thirdRow, messageText);
                            }
                        }
                    }
                }
            }
        }
        // Only the first absent ID in lookup order is named, even if more views are missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params and does not attach, so root is the
        // layout's own root view, which bind casts.
        View root = inflater.inflate(LayoutIds.buttonPanel, parent, false);
        // With attachToParent true, parent must be non-null for this addView call.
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
