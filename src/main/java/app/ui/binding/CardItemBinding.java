/*
 * Wraps an inflated card item layout in an object whose final fields point at its child views, so
 * callers reach them without repeated lookups. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up each required child by id, throws on the first one that
 * is absent, and passes the results to the private constructor. The root must itself be a
 * CardView, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.LayoutIds;
import app.ui.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed view binding for the card item layout.
 */
public final class CardItemBinding implements ViewBinding {
    /**
     * The same object bind received, cast to CardView; getRoot returns it.
     */
    private final CardView root;

    public final ImageView imageView;
    public final TextView priceView;
    public final CardView cardView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final TextView titleView;
    public final TextView countView;

    /**
     * Private, so instances come only from bind, which has null-checked every view first.
     * Arguments are matched by position, and several share the TextView type, so swapping two in
     * bind would bind the wrong views without a compile error.
     */
    private CardItemBinding(
        CardView root,
        ImageView imageView,
        TextView priceView,
        CardView cardView,
        TextView subtitleView,
        TextView dateView,
        TextView titleView,
        TextView countView
    ) {
        this.root = root;
        this.imageView = imageView;
        this.priceView = priceView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.titleView = titleView;
        this.countView = countView;
    }

    public static CardItemBinding inflate(LayoutInflater inflater) {
        // A null parent means no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static CardItemBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // bind needs. Attaching by hand afterwards keeps that reference. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding bind(View root) {
        // id is reassigned before each lookup so missing names the view being searched for. If
        // several views are absent, only the first in this order is reported.
        int id;
        id = ViewIds.cardItemTitle;
        TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleView == null) throw missing(root, id);
        id = ViewIds.cardItemCard;
        CardView cardView = (CardView) ViewBindings.findChildViewById(root, id);
        if (cardView == null) throw missing(root, id);
        id = ViewIds.cardItemSubtitle;
        TextView subtitleView = (TextView) ViewBindings.findChildViewById(root, id);
        if (subtitleView == null) throw missing(root, id);
        id = ViewIds.cardItemDate;
        TextView dateView = (TextView) ViewBindings.findChildViewById(root, id);
        if (dateView == null) throw missing(root, id);
        id = ViewIds.cardItemPrice;
        TextView priceView = (TextView) ViewBindings.findChildViewById(root, id);
        if (priceView == null) throw missing(root, id);
        id = ViewIds.cardItemCount;
        TextView countView = (TextView) ViewBindings.findChildViewById(root, id);
        if (countView == null) throw missing(root, id);
        id = ViewIds.cardItemImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageView == null) throw missing(root, id);
        return new CardItemBinding(
            (CardView) root,
            imageView,
            priceView,
            cardView,
            subtitleView,
            dateView,
            titleView,
            countView
        );
    }

    /**
     * Returns the exception rather than throwing it, so each call site reads as throw
     * missing(...).
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
