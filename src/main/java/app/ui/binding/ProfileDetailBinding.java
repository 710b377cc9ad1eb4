/*
 * Binds the views of a detail screen layout to public final fields. The inflate methods build the
 * tree from LayoutIds.profileDetail and pass its RelativeLayout root to bind. bind looks up
 * fifty-one descendants by ViewIds constants in one fixed sequence, casts each to the class its
 * field declares, and on success hands all of them with the root to the private constructor. The
 * first absent view ends the search and is reported by resource name in a NullPointerException, so
 * a binding either has every field set or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/**
 * There is no public constructor, so bind is the only way to build one. Adding a view means adding
 * a field, a constructor parameter, an assignment, a lookup step and an argument in the return
 * call of bind.
 */
public final class ProfileDetailBinding implements ViewBinding {
    /**
     * A RelativeLayout, while most containers here are LinearLayout; giving this ID to another
     * container class in the layout makes the cast in bind fail.
     */
    public final RelativeLayout actionLayout;

    public final TextView actionText;

    /**
     * ImageView fields such as this one are cast only to ImageView, so a subclass of ImageView in
     * the layout binds as well.
     */
    public final ImageView badgeImage;

    /**
     * One of the three RelativeLayout containers, along with actionLayout and descriptionLayout.
     */
    public final RelativeLayout badgeLayout;

    public final TextView captionText;

    /**
     * The androidx CardView class; a layout that puts a different card class under this ID fails
     * the cast in bind.
     */
    public final CardView cardView;

    public final TextView contactText;

    public final TextView countText;

    public final TextView dateText;

    public final RelativeLayout descriptionLayout;

    public final TextView descriptionText;

    public final LinearLayout detailsLayout;

    public final TextView discountText;

    /**
     * Typed as plain View and fetched without a cast, so a widget of any class with this ID is
     * accepted.
     */
    public final View dividerView;

    public final TextView emailText;

    public final LinearLayout footerLayout;

    public final TextView footerText;

    public final LinearLayout headerLayout;

    public final TextView headlineText;

    public final TextView hintText;

    public final ImageView iconImage;

    public final LinearLayout itemsLayout;

    public final TextView labelText;

    public final LinearLayout locationLayout;

    public final TextView locationText;

    public final LinearLayout notesLayout;

    public final TextView notesText;

    public final TextView pageText;

    public final LinearLayout phoneLayout;

    public final TextView phoneText;

    public final TextView popupText;

    public final TextView priceText;

    public final ImageView ratingImage;

    public final LinearLayout ratingLayout;

    public final TextView ratingText;

    public final ImageView returnsImage;

    public final LinearLayout returnsLayout;

    public final TextView returnsText;

    /**
     * The root given to bind, cast to RelativeLayout. It is declared among the public fields but
     * is private and reached only through getRoot.
     */
    private final RelativeLayout rootView;

    public final ImageView sellerImage;

    public final LinearLayout sellerLayout;

    public final TextView sellerText;

    public final TextView shippingText;

    public final ImageView statusImage;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView timeText;

    /**
     * The androidx appcompat Toolbar, found through ViewIds.detailToolbar rather than through an
     * ID that shares the field's name.
     */
    public final Toolbar toolbar;

    public final LinearLayout totalLayout;

    public final TextView totalText;

    public final TextView valueText;

    public final TextView websiteText;

    /**
     * Parameters follow the lookup order in bind, not the field order. The return call in bind
     * passes them by position, so two neighbours of the same type swapped there would still
     * compile and bind to the wrong fields.
     */
    private ProfileDetailBinding(RelativeLayout rootView, LinearLayout headerLayout, ImageView iconImage,
                TextView dateText, TextView subtitleText, TextView popupText, TextView timeText, TextView labelText,
                RelativeLayout actionLayout, TextView priceText, TextView contactText, LinearLayout detailsLayout,
                ImageView statusImage, TextView statusText, RelativeLayout descriptionLayout, TextView descriptionText,
                LinearLayout sellerLayout, LinearLayout itemsLayout, ImageView sellerImage, RelativeLayout badgeLayout,
                LinearLayout locationLayout, TextView locationText, ImageView badgeImage, LinearLayout ratingLayout,
                TextView ratingText, ImageView ratingImage, LinearLayout totalLayout, LinearLayout returnsLayout,
                TextView returnsText, ImageView returnsImage, TextView totalText, TextView countText,
                TextView captionText, TextView discountText, TextView emailText, TextView hintText, TextView pageText,
                TextView sellerText, LinearLayout footerLayout, TextView footerText, LinearLayout notesLayout,
                TextView notesText, TextView actionText, LinearLayout phoneLayout, TextView phoneText,
                TextView websiteText, TextView shippingText, Toolbar toolbar, View dividerView, TextView headlineText,
                TextView valueText, CardView cardView) {
        // Each assignment copies one reference with no check, because bind has already rejected
        // nulls before calling.
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.popupText = popupText;
        this.timeText = timeText;
        this.labelText = labelText;
        this.actionLayout = actionLayout;
        this.priceText = priceText;
        this.contactText = contactText;
        this.detailsLayout = detailsLayout;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.descriptionLayout = descriptionLayout;
        this.descriptionText = descriptionText;
        this.sellerLayout = sellerLayout;
        this.itemsLayout = itemsLayout;
        this.sellerImage = sellerImage;
        this.badgeLayout = badgeLayout;
        this.locationLayout = locationLayout;
        this.locationText = locationText;
        this.badgeImage = badgeImage;
        this.ratingLayout = ratingLayout;
        this.ratingText = ratingText;
        this.ratingImage = ratingImage;
        this.totalLayout = totalLayout;
        this.returnsLayout = returnsLayout;
        this.returnsText = returnsText;
        this.returnsImage = returnsImage;
        this.totalText = totalText;
        this.countText = countText;
        this.captionText = captionText;
        this.discountText = discountText;
        this.emailText = emailText;
        this.hintText = hintText;
        this.pageText = pageText;
        this.sellerText = sellerText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.notesLayout = notesLayout;
        this.notesText = notesText;
        this.actionText = actionText;
        this.phoneLayout = phoneLayout;
        this.phoneText = phoneText;
        this.websiteText = websiteText;
        this.shippingText = shippingText;
        this.toolbar = toolbar;
        this.dividerView = dividerView;
        this.headlineText = headlineText;
        this.valueText = valueText;
        this.cardView = cardView;
    }

    /**
     * Runs fifty-one lookups one after another and returns only when all of them succeed; each
     * search covers the views beneath rootView, not rootView itself. A view with the right ID but
     * the wrong widget class stops at its cast with ClassCastException instead of the missing-view
     * error.
     */
    public static ProfileDetailBinding bind(View rootView) {
        // Left unset at declaration. Each step assigns it before its own search, so when the block
        // is left early it names exactly the view that was not found.
        int id;

        // A missing view leaves the block with its id still set
        missingView:
        {
            // Example: a layout without headerLayout stops at this first step, and no other view
            // is searched.
            id = ViewIds.headerLayout;
            // findChildViewById returns null instead of throwing, which is why every step tests
            // the result before going on.
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                // Leaves the labeled block, skipping all remaining steps and the return, and
                // continues at the code that builds the exception.
                break missingView;
            }

            id = ViewIds.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingView;
            }

            id = ViewIds.dateText;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingView;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingView;
            }

            id = ViewIds.popupText;
            TextView popupText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (popupText == null) {
                break missingView;
            }

            id = ViewIds.timeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingView;
            }

            id = ViewIds.labelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingView;
            }

            // First of the three RelativeLayout lookups; descriptionLayout and badgeLayout follow
            // later.
            id = ViewIds.actionLayout;
            RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingView;
            }

            id = ViewIds.priceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingView;
            }

            id = ViewIds.contactText;
            TextView contactText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contactText == null) {
                break missingView;
            }

            id = ViewIds.detailsLayout;
            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingView;
            }

            // statusImage is checked before statusText, so when both are absent the error names
            // statusImage.
            id = ViewIds.statusImage;
            ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingView;
            }

            id = ViewIds.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingView;
            }

            id = ViewIds.descriptionLayout;
            RelativeLayout descriptionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingView;
            }

            id = ViewIds.descriptionText;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingView;
            }

            id = ViewIds.sellerLayout;
            LinearLayout sellerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sellerLayout == null) {
                break missingView;
            }

            id = ViewIds.itemsLayout;
            LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemsLayout == null) {
                break missingView;
            }

            id = ViewIds.sellerImage;
            ImageView sellerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sellerImage == null) {
                break missingView;
            }

            id = ViewIds.badgeLayout;
            RelativeLayout badgeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingView;
            }

            id = ViewIds.locationLayout;
            LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingView;
            }

            id = ViewIds.locationText;
            TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingView;
            }

            // badgeImage is looked up after the location views although badgeLayout came before
            // them. Step order only decides which ID is reported first, not which field gets which
            // view.
            id = ViewIds.badgeImage;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingView;
            }

            id = ViewIds.ratingLayout;
            LinearLayout ratingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ratingLayout == null) {
                break missingView;
            }

            id = ViewIds.ratingText;
            TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingView;
            }

            id = ViewIds.ratingImage;
            ImageView ratingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ratingImage == null) {
                break missingView;
            }

            id = ViewIds.totalLayout;
            LinearLayout totalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (totalLayout == null) {
                break missingView;
            }

            id = ViewIds.returnsLayout;
            LinearLayout returnsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (returnsLayout == null) {
                break missingView;
            }

            id = ViewIds.returnsText;
            TextView returnsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnsText == null) {
                break missingView;
            }

            id = ViewIds.returnsImage;
            ImageView returnsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (returnsImage == null) {
                break missingView;
            }

            // totalText follows the returns views although totalLayout was checked earlier; only
            // the reporting order depends on this placement.
            id = ViewIds.totalText;
            TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingView;
            }

            id = ViewIds.countText;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingView;
            }

            id = ViewIds.captionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingView;
            }

            id = ViewIds.discountText;
            TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingView;
            }

            id = ViewIds.emailText;
            TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingView;
            }

            id = ViewIds.hintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingView;
            }

            id = ViewIds.pageText;
            TextView pageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pageText == null) {
                break missingView;
            }

            id = ViewIds.sellerText;
            TextView sellerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sellerText == null) {
                break missingView;
            }

            id = ViewIds.footerLayout;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingView;
            }

            id = ViewIds.footerText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingView;
            }

            id = ViewIds.notesLayout;
            LinearLayout notesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (notesLayout == null) {
                break missingView;
            }

            id = ViewIds.notesText;
            TextView notesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notesText == null) {
                break missingView;
            }

            id = ViewIds.actionText;
            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingView;
            }

            id = ViewIds.phoneLayout;
            LinearLayout phoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingView;
            }

            id = ViewIds.phoneText;
            TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingView;
            }

            id = ViewIds.websiteText;
            TextView websiteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (websiteText == null) {
                break missingView;
            }

            id = ViewIds.shippingText;
            TextView shippingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingView;
            }

            // The only step whose ID constant differs from the name of the local variable and
            // field it fills.
            id = ViewIds.detailToolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingView;
            }

            // With no cast, this step fails only when no view with the ID exists beneath the root.
            id = ViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingView;
            }

            id = ViewIds.headlineText;
            TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingView;
            }

            id = ViewIds.valueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingView;
            }

            // Last of the fifty-one steps; passing it means every argument to the constructor
            // below is non-null.
            id = ViewIds.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingView;
            }
            // The root cast comes after all lookups, so a root that is not a RelativeLayout raises
            // ClassCastException even when every child exists.
            return new ProfileDetailBinding((RelativeLayout) rootView, headerLayout, iconImage, dateText, subtitleText,
                    popupText, timeText, labelText, actionLayout, priceText, contactText, detailsLayout, statusImage,
                    statusText, descriptionLayout, descriptionText, sellerLayout, itemsLayout, sellerImage, badgeLayout,
                    locationLayout, locationText, badgeImage, ratingLayout, ratingText, ratingImage, totalLayout,
                    returnsLayout, returnsText, returnsImage, totalText, countText, captionText, discountText,
                    emailText, hintText, pageText, sellerText, footerLayout, footerText, notesLayout, notesText,
                    actionText, phoneLayout, phoneText, websiteText, shippingText, toolbar, dividerView, headlineText,
                    valueText, cardView);
        }

        // Missing required views exception
        String missingId = rootView.getResources().getResourceName(id);
        // The name is resolved through rootView's resources, and the message joins the fixed
        // prefix with that full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent the inflater gives the root no layout parameters, so its layout
     * attributes from the file take effect only once it is added to a parent.
     */
    public static ProfileDetailBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Always inflates detached, using parent only for layout parameters, then adds the root
     * itself. parent must be non-null when attachToParent is true, or addView throws
     * NullPointerException.
     */
    public static ProfileDetailBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.profileDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws while the root stays attached to the
        // parent.
        return bind(root);
    }

    /**
     * Returns RelativeLayout, narrowing the ViewBinding signature so callers avoid a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
