package com.evmetro.home.adapter;

import android.widget.ImageView;

import h.b0.c.l;
import h.b0.d.m;
import h.v;

/**
 * Stateless singleton that clears the drawable of each ImageView it is given.
 */
final class ClearImagesFunction extends m implements l {
    public static final ClearImagesFunction instance = new ClearImagesFunction();

    /**
     * An empty array does nothing. A null element throws.
     */
    public final void clearImages(ImageView... view) {
        h.b0.d.l.f(view, "view");

        for(ImageView element : view) {
            element.setImageDrawable(null);
        }

    }

    @Override
    public Object invoke(Object images) {
        // The argument must be an ImageView[]. Anything else throws ClassCastException.
        clearImages((ImageView[])images);
        return v.a;
    }

    ClearImagesFunction() {
        super(1);
    }
}
