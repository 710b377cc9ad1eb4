/*
 * Wraps the inflated screen layout in an object whose public final fields reference its toolbar,
 * nine icons, action button and text views. inflate inflates the layout and passes its root to
 * bind. bind resolves each child by its ViewIds constant in a fixed order, throws on the first one
 * that is absent, and passes the views to the private constructor. Field names match the ids they
 * are filled from. The root must be a ConstraintLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.LayoutIds;
import app.ui.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed view binding for the screen layout.
 */
public final class ScreenBinding implements ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout; it is not among the views looked up
     * by id.
     */
    private final ConstraintLayout root;

    public final ImageView seventhIcon;
    public final TextView captionText;
    public final Button actionButton;
    public final ImageView secondIcon;
    public final TextView valueText;
    public final ImageView fourthIcon;
    public final ImageView firstIcon;
    public final Toolbar toolbar;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView sixthIcon;
    public final TextView detailText;
    public final ImageView ninthIcon;
    public final ImageView eighthIcon;
    public final ImageView thirdIcon;
    public final ImageView fifthIcon;
    public final TextView statusText;
    public final TextView noteText;
    public final TextView labelText;

    /**
     * Private, so instances come only from bind, which has null-checked every view first.
     * Arguments are matched by position, and the nine ImageView and nine TextView parameters share
     * types. Swapping two icons or two texts in bind's call would bind them to the wrong fields
     * without any compile error.
     */
    private ScreenBinding(
        ConstraintLayout root,
        ImageView seventhIcon,
        TextView captionText,
        Button actionButton,
        ImageView secondIcon,
        TextView valueText,
        ImageView fourthIcon,
        ImageView firstIcon,
        Toolbar toolbar,
        TextView footerText,
        TextView subtitleText,
        TextView titleText,
        ImageView sixthIcon,
        TextView detailText,
        ImageView ninthIcon,
        ImageView eighthIcon,
        ImageView thirdIcon,
        ImageView fifthIcon,
        TextView statusText,
        TextView noteText,
        TextView labelText
    ) {
        this.root = root;
        this.seventhIcon = seventhIcon;
        this.captionText = captionText;
        this.actionButton = actionButton;
        this.secondIcon = secondIcon;
        this.valueText = valueText;
        this.fourthIcon = fourthIcon;
        this.firstIcon = firstIcon;
        this.toolbar = toolbar;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.sixthIcon = sixthIcon;
        this.detailText = detailText;
        this.ninthIcon = ninthIcon;
        this.eighthIcon = eighthIcon;
        this.thirdIcon = thirdIcon;
        this.fifthIcon = fifthIcon;
        this.statusText = statusText;
        this.noteText = noteText;
        this.labelText = labelText;
    }

    public static ScreenBinding inflate(LayoutInflater inflater) {
        // A null parent means no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ScreenBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToRoot false, inflate returns the layout root instead of parent, and bind
        // needs that root. The optional addView then attaches it by hand. attachToParent true
        // requires a non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScreenBinding bind(View root) {
        // id is reassigned before each lookup so missing reports the view being searched for. When
        // several views are absent, only the first in this order, starting with the toolbar, is
        // reported. A view with the right id but another class throws a ClassCastException at its
        // cast.
        int id;
        id = ViewIds.screenToolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
        if (toolbar == null) throw missing(root, id);
        id = ViewIds.screenFirstIcon;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (firstIcon == null) throw missing(root, id);
        id = ViewIds.screenSecondIcon;
        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (secondIcon == null) throw missing(root, id);
        id = ViewIds.screenThirdIcon;
        ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (thirdIcon == null) throw missing(root, id);
        id = ViewIds.screenFourthIcon;
        ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (fourthIcon == null) throw missing(root, id);
        id = ViewIds.screenFifthIcon;
        ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (fifthIcon == null) throw missing(root, id);
        id = ViewIds.screenSixthIcon;
        ImageView sixthIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (sixthIcon == null) throw missing(root, id);
        id = ViewIds.screenSeventhIcon;
        ImageView seventhIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (seventhIcon == null) throw missing(root, id);
        id = ViewIds.screenEighthIcon;
        ImageView eighthIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (eighthIcon == null) throw missing(root, id);
        id = ViewIds.screenNinthIcon;
        ImageView ninthIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ninthIcon == null) throw missing(root, id);
        id = ViewIds.screenActionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(root, id);
        if (actionButton == null) throw missing(root, id);
        id = ViewIds.screenTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText == null) throw missing(root, id);
        id = ViewIds.screenSubtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (subtitleText == null) throw missing(root, id);
        id = ViewIds.screenDetail;
        TextView detailText = (TextView) ViewBindings.findChildViewById(root, id);
        if (detailText == null) throw missing(root, id);
        id = ViewIds.screenStatus;
        TextView statusText = (TextView) ViewBindings.findChildViewById(root, id);
        if (statusText == null) throw missing(root, id);
        id = ViewIds.screenLabel;
        TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
        if (labelText == null) throw missing(root, id);
        id = ViewIds.screenValue;
        TextView valueText = (TextView) ViewBindings.findChildViewById(root, id);
        if (valueText == null) throw missing(root, id);
        id = ViewIds.screenNote;
        TextView noteText = (TextView) ViewBindings.findChildViewById(root, id);
        if (noteText == null) throw missing(root, id);
        id = ViewIds.screenFooter;
        TextView footerText = (TextView) ViewBindings.findChildViewById(root, id);
        if (footerText == null) throw missing(root, id);
        id = ViewIds.screenCaption;
        TextView captionText = (TextView) ViewBindings.findChildViewById(root, id);
        if (captionText == null) throw missing(root, id);
        // The root is cast last, after every child lookup has passed. A root that is not a
        // ConstraintLayout therefore throws a ClassCastException only once all children have been
        // found.
        return new ScreenBinding(
            (ConstraintLayout) root,
            seventhIcon,
            captionText,
            actionButton,
            secondIcon,
            valueText,
            fourthIcon,
            firstIcon,
            toolbar,
            footerText,
            subtitleText,
            titleText,
            sixthIcon,
            detailText,
            ninthIcon,
            eighthIcon,
            thirdIcon,
            fifthIcon,
            statusText,
            noteText,
            labelText
        );
    }

    /**
     * Returns the exception rather than throwing it, so each call site reads as throw
     * missing(...). getResourceName turns the int id into a package:type/entry string for the
     * message. For an id unknown to root's resources, it throws Resources.NotFoundException
     * instead.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * A covariant override: it returns ConstraintLayout rather than View, so callers can use
     * constraint-specific APIs on the root without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
