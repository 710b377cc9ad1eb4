/*
 * Binds the rating item layout, whose root is a FrameLayout rather than a ConstraintLayout.
 * inflate builds LayoutIds.item_rating and hands the root to bind, which finds seven children in a
 * fixed order. It then either constructs the binding with all of them or throws a
 * NullPointerException naming the first missing id. getRoot returns that FrameLayout, so callers
 * add it to a list or parent directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.feedback.IdRes;
import app.feedback.LayoutIds;

public final class ItemRatingBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so bind's final cast requires the layout root to be a FrameLayout or a
     * subclass.
     */
    private final FrameLayout rootView;

    public final ProgressBar progressBar;

    public final TextView nameText;

    public final CircleImageView avatarImage;

    public final AppCompatRatingBar ratingBar;

    /**
     * Filled from the view that bind finds under IdRes.rating_badge_image; the constructor calls
     * that argument badgeImage.
     */
    public final ImageView screenImage;

    public final TextView dateText;

    public final TextView commentText;

    private ItemRatingBinding(
            FrameLayout rootView,

            ProgressBar progressBar          ,
            TextView nameText          ,
            CircleImageView avatarImage          ,
            AppCompatRatingBar ratingBar          ,
            ImageView badgeImage          ,
            TextView dateText          ,
            TextView commentText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.ratingBar = ratingBar;
        // This is the only place where the badge lookup is tied to the screenImage field.
        this.screenImage = badgeImage;
        this.dateText = dateText;
        this.commentText = commentText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root for bind; attaching is done
        // after that, and a true flag with a null parent fails in addView.
        View root = inflater.inflate(LayoutIds.item_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRatingBinding bind(View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = IdRes.rating_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdRes.rating_name_text;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = IdRes.rating_avatar_image;
            CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = IdRes.rating_bar;
            // The rating bar must be the AppCompat class, or a subclass of it, in the layout, or
            // this cast throws.
            AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = IdRes.rating_badge_image;
            // The view found here is later stored in screenImage, not in a field named after its
            // id.
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = IdRes.rating_date_text;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = IdRes.rating_comment_text;
            TextView commentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            // The root cast happens only here, after all seven lookups, so a missing child is
            // reported before a wrong root type.
            return new ItemRatingBinding((FrameLayout) rootView, progressBar, nameText, avatarImage, ratingBar,
                    badgeImage, dateText, commentText);
        }
        // Runs only after a break; id then holds the first id whose lookup returned null, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
