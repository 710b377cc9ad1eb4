/*
 * Inflates the badge item layout and holds typed references to its title text and icon image, with
 * a ConstraintLayout as the root. inflate builds the view tree without attaching it, adds it to
 * the parent only when asked, then hands it to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class BadgeItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView titleText;

    public final ImageView iconImage;

    private BadgeItemBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull ImageView iconImage) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the root's layout params come from
        // parent. When attachToParent is true, parent must be non-null, because addView is then
        // called on it.
        View root = inflater.inflate(LayoutIds.badgeItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at the throw below it holds the id of the first
        // child that was not found.
        int id = ViewIds.badgeTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.badgeIconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                return new BadgeItemBinding((ConstraintLayout) rootView, titleText, iconImage);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
