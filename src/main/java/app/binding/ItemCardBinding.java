/*
 * Binds the card item layout to typed fields: an inflate overload builds LayoutIds.item_card and
 * passes the root to bind, which looks up eight children in order and builds the binding only if
 * all of them are found. The first missing id stops the lookups and becomes a NullPointerException
 * naming that id. The root must be a ConstraintLayout, because bind casts it twice, once for
 * contentLayout and once for the constructor's root argument.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.feedback.IdRes;
import app.feedback.LayoutIds;

public final class ItemCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final CardView cardView;

    public final ImageView thumbnailImage;

    public final LinearLayout actionsLayout;

    public final LottieAnimationView animationView;

    /**
     * Refers to the root itself rather than to a nested child, exactly like the value getRoot
     * returns.
     */
    public final ConstraintLayout contentLayout;

    public final TextView footerText;

    public final ImageView iconImage;

    private ItemCardBinding(
            ConstraintLayout rootView,

            TextView titleText               ,
            TextView subtitleText               ,
            CardView cardView               ,
            ImageView thumbnailImage               ,
            LinearLayout actionsLayout               ,
            LottieAnimationView animationView               ,
            ConstraintLayout contentLayout               ,
            TextView footerText               ,
            ImageView iconImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.thumbnailImage = thumbnailImage;
        this.actionsLayout = actionsLayout;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.iconImage = iconImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent with no attaching, so the root's layout attributes are not turned into
     * LayoutParams until a caller adds it to a parent.
     */
    public static ItemCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater returning the layout root, which bind needs; attaching is done
        // manually below, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCardBinding bind(View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // Each lookup sets id before its null test, so a break leaves id naming the child that was
        // missing.
        missingId: {
            id = IdRes.card_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.card_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = IdRes.card_view;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = IdRes.card_thumbnail_image;
            ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = IdRes.card_actions_layout;
            LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = IdRes.card_animation_view;
            // The animation view must be declared in the layout with the Lottie class, or this
            // cast throws ClassCastException.
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // The cast comes after six lookups, so a missing view among those six is reported
            // before a wrong root type would be.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = IdRes.card_footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = IdRes.card_icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Arguments are positional, and several share the TextView and ImageView types; keep
            // their order matching the constructor.
            return new ItemCardBinding((ConstraintLayout) rootView, titleText, subtitleText, cardView, thumbnailImage,
                    actionsLayout, animationView, contentLayout, footerText, iconImage);
        }
        // Runs only after a break; it turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
