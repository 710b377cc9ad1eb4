/*
 * Binds the photo item layout: inflate builds LayoutIds.item_photo and passes the root to bind,
 * which finds four children in order and either constructs the binding or throws a
 * NullPointerException naming the first missing id. Only the three-argument inflate is offered, so
 * callers always state the parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feedback.IdRes;
import app.feedback.LayoutIds;

public final class ItemPhotoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    /**
     * Holds the TextView that bind finds under IdRes.photo_title_text; the constructor receives it
     * as titleText.
     */
    public final TextView keysTv;

    public final ImageView badgeImage;

    private ItemPhotoBinding(
            ConstraintLayout rootView,

            ImageView primaryImage      ,
            ImageView secondaryImage      ,
            TextView titleText          ,
            ImageView badgeImage) {
        this.rootView = rootView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        // The parameter name differs from the field name; this assignment is the only link between
        // them.
        this.keysTv = titleText;
        this.badgeImage = badgeImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout root and not the
        // parent; a true flag needs a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPhotoBinding bind(View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = IdRes.photo_primary_image;
            ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (primaryImage == null) {
                break missingId;
            }

            id = IdRes.photo_secondary_image;
            ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null) {
                break missingId;
            }

            // The view found here ends up in keysTv.
            id = IdRes.photo_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.photo_badge_image;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // The root is cast without any check, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all four views were found.
            return new ItemPhotoBinding((ConstraintLayout) rootView, primaryImage, secondaryImage, titleText,
                    badgeImage);
        }
        // Reached only through a break, with id naming the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
