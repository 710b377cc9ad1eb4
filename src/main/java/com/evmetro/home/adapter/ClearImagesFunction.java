/*
 * Single shared one-argument function that removes the drawable from every ImageView it is given.
 */
package com.evmetro.home.adapter;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClearImagesFunction extends Lambda implements Function1 {
    public static final ClearImagesFunction instance = new ClearImagesFunction();

    /**
     * An empty array does nothing; each view's image is replaced with nothing, one view at a time.
     */
    public final void clearImages(ImageView... view) {
        Intrinsics.checkNotNullParameter(view, "view");

        for(ImageView element : view) {
            element.setImageDrawable(null);
        }

    }

    @Override
    public Object invoke(Object images) {
        clearImages((ImageView[])images);
        return Unit.INSTANCE;
    }

    ClearImagesFunction() {
        super(1);
    }
}
