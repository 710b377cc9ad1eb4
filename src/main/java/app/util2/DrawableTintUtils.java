/*
 * Tints every compound drawable of a TextView with one colour through an SRC_IN filter, which
 * keeps each drawable's shape and replaces its colours.
 */
package app.util2;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class DrawableTintUtils {

    public static void tintCompoundDrawables(TextView textView, int color) {
        Drawable[] drawables = textView.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                // The color argument is a colour resource id, resolved against the view's context;
                // null slots among the four compound positions are skipped.
                drawable.setColorFilter(new PorterDuffColorFilter(
                        androidx.core.content.ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

}
