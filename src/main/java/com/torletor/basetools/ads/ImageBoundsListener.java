/*
 * Hierarchy listener that turns on adjustViewBounds for each ImageView added to the watched group,
 * so the image's box follows its aspect ratio; other added views and removals are ignored.
 */
package com.torletor.basetools.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageBoundsListener implements ViewGroup.OnHierarchyChangeListener {
    ImageBoundsListener() {
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
