/*
 * Inflates the range-slider layout, rooted in a LinearLayout, and collects three texts around a
 * Material RangeSlider, a caption and two buttons. The one-argument inflate delegates to the
 * three-argument one, which inflates detached, optionally attaches, and calls bind. bind finds the
 * seven children in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class RangeSliderBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to LinearLayout; any other root type makes bind
     * throw ClassCastException.
     */
    private final LinearLayout root;

    public final TextView startText;

    public final TextView endText;

    public final TextView rangeText;

    public final RangeSlider rangeSlider;

    public final Button leftButton;

    public final TextView captionText;

    public final Button rightButton;

    private RangeSliderBinding(@NonNull LinearLayout root, @NonNull TextView startText,
            @NonNull TextView endText, @NonNull TextView rangeText,
            @NonNull RangeSlider rangeSlider, @NonNull Button leftButton,
            @NonNull TextView captionText, @NonNull Button rightButton) {
        this.root = root;
        this.startText = startText;
        this.endText = endText;
        this.rangeText = rangeText;
        this.rangeSlider = rangeSlider;
        this.leftButton = leftButton;
        this.captionText = captionText;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RangeSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means addView is never reached, so this overload
        // cannot fail on the parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RangeSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.rangeSlider, parent, false);
        // Callers passing true must give a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RangeSliderBinding bind(@NonNull View rootView) {
        // Children are searched only below rootView, and each found view is cast to its field
        // type. A view with the right id but a different class fails with ClassCastException
        // rather than the missing-view exception.
        int id = ViewIds.startText;
        TextView startText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (startText != null) {
            id = ViewIds.endText;
            TextView endText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (endText != null) {
                id = ViewIds.rangeText;
                TextView rangeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (rangeText != null) {
                    id = ViewIds.rangeSlider;
                    RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(rootView, id);
                    if (rangeSlider != null) {
                        id = ViewIds.leftButton;
                        Button leftButton = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (leftButton != null) {
                            // The caption is looked up under its own sliderCaptionText id, not a
                            // shared captionText id.
                            id = ViewIds.sliderCaptionText;
                            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (captionText != null) {
                                id = ViewIds.rightButton;
                                Button rightButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (rightButton != null) {
                                    return new RangeSliderBinding((LinearLayout) rootView, startText, endText, rangeText, rangeSlider, leftButton, captionText, rightButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the id searched last, which is
        // the missing one.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
