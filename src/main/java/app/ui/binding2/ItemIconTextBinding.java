/*
 * View binding for the icon-and-text list item. inflate loads R.layout.item_icon_text, optionally
 * attaches it to a parent, and calls bind. bind finds an ImageView, an inner LinearLayout and two
 * TextViews in that order and keeps them in final fields. A missing child produces a
 * NullPointerException naming its id. The root itself must be a LinearLayout because bind casts
 * it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIconTextBinding implements ViewBinding {
    public final LinearLayout container;
    public final ImageView imageView;
    private final LinearLayout rootView;
    public final TextView subTitleTextView;
    public final TextView titleTextView;

    /**
     * Private, so instances come only from bind. Note the order: the inner layout is the third
     * parameter, after the icon, and the subtitle comes before the title.
     */
    private ItemIconTextBinding(LinearLayout rootView, ImageView icon, LinearLayout container, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.imageView = icon;
        this.container = container;
        this.subTitleTextView = subtitle;
        this.titleTextView = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching and adds the root manually when attachToParent is true. A null
     * parent in that case throws a NullPointerException.
     */
    public static ItemIconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIconTextBinding bind(View rootView) {
        // Each id is assigned before its lookup so that the failure path names the view that was
        // actually missing.
        int id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView != null) {
            // The view with id linearLayout is stored as container. It is distinct from the root
            // LinearLayout held in rootView.
            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout);
            if (linearLayout != null) {
                id = R.id.subTitleTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.subTitleTextView);
                if (textView != null) {
                    id = R.id.titleTextView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
                    if (textView2 != null) {
                        // Reached only when all four lookups succeeded. textView is the subtitle
                        // and textView2 is the title, matching the constructor's parameter order.
                        return new ItemIconTextBinding((LinearLayout) rootView, imageView, linearLayout, textView, textView2);
                    }
                }
            }
        }
        // For example, if titleTextView is missing, id holds R.id.titleTextView here and the
        // exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
