/*
 * Inflates a layout rooted in a ConstraintLayout and collects its title texts, a radio group with
 * three radio buttons, a label and description, a SwitchCompat toggle and a divider. Both inflate
 * overloads funnel into bind. bind searches the children in a fixed order, reuses the root as
 * contentLayout, and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class SwitchOptionsBinding implements ViewBinding {
    /**
     * Set in bind by casting rootView; contentLayout holds this very object.
     */
    private final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Not looked up: bind assigns rootView here, so contentLayout and getRoot() are one view, and
     * any change through one shows through the other.
     */
    public final ConstraintLayout contentLayout;

    public final RadioGroup choiceGroup;

    public final TextView labelText;

    public final TextView descriptionText;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    /**
     * The three radio buttons are found from rootView, not from inside choiceGroup, so bind does
     * not check that they belong to it.
     */
    public final RadioButton thirdRadio;

    /**
     * Cast to SwitchCompat. A SwitchMaterial passes because it extends SwitchCompat, but a
     * framework android.widget.Switch does not.
     */
    public final SwitchCompat switchToggle;

    /**
     * Held only as View, so its lookup needs no cast and can fail only by being absent.
     */
    public final View dividerView;

    private SwitchOptionsBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout,
            @NonNull RadioGroup choiceGroup, @NonNull TextView labelText,
            @NonNull TextView descriptionText, @NonNull RadioButton firstRadio,
            @NonNull RadioButton secondRadio, @NonNull RadioButton thirdRadio,
            @NonNull SwitchCompat switchToggle, @NonNull View dividerView) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.choiceGroup = choiceGroup;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.switchToggle = switchToggle;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwitchOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the return value is the layout's own root. Attaching, when
        // requested, is the explicit addView that follows, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.switchOptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchOptionsBinding bind(@NonNull View rootView) {
        // All ids searched here except descriptionText carry the switch prefix.
        int id = ViewIds.switchTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.switchSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                // Taken from rootView with a cast rather than a search, between the subtitle and
                // choice group lookups. It can fail only with ClassCastException and does not
                // change the id a later failure reports.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = ViewIds.switchChoiceGroup;
                RadioGroup choiceGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                if (choiceGroup != null) {
                    id = ViewIds.switchLabelText;
                    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelText != null) {
                        id = ViewIds.descriptionText;
                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (descriptionText != null) {
                            id = ViewIds.switchFirstRadio;
                            RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                            if (firstRadio != null) {
                                id = ViewIds.switchSecondRadio;
                                RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (secondRadio != null) {
                                    id = ViewIds.switchThirdRadio;
                                    RadioButton thirdRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                    if (thirdRadio != null) {
                                        id = ViewIds.switchToggle;
                                        SwitchCompat switchToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                        if (switchToggle != null) {
                                            id = ViewIds.switchDividerView;
                                            // If only the divider is missing, id equals
                                            // ViewIds.switchDividerView at the throw, after nine
                                            // successful searches.
                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerView != null) {
                                                return new SwitchOptionsBinding((ConstraintLayout) rootView, titleText, subtitleText, contentLayout, choiceGroup, labelText, descriptionText, firstRadio, secondRadio, thirdRadio, switchToggle, dividerView);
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
        // id names the first missing view, and getResourceName gives it as package:type/entry for
        // the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
