/*
 * View binding for the ad list item. inflate loads R.layout.item_view_ad, optionally attaches it
 * to a parent, and calls bind. bind looks up five required children in order: header layout, ad
 * container, divider line, remove-ad text and title. The first one missing throws a
 * NullPointerException naming its id. The root must be a ConstraintLayout because bind casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewAdBinding implements ViewBinding {
    public final RelativeLayout adHeaderLayout;
    public final FrameLayout adLayout;
    /**
     * The divider is kept as a plain View, so the view under the id line can be of any type.
     */
    public final View divider;
    public final TextView removeAdText;
    private final ConstraintLayout rootView;
    public final TextView titleText;

    private ItemViewAdBinding(ConstraintLayout rootView, RelativeLayout adHeaderLayout, FrameLayout adLayout, View divider, TextView removeAdText, TextView titleText) {
        this.rootView = rootView;
        this.adHeaderLayout = adHeaderLayout;
        this.adLayout = adLayout;
        this.divider = divider;
        this.removeAdText = removeAdText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemViewAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemViewAdBinding bind(View rootView) {
        // line is declared before the chain because it is assigned inside the combined condition
        // below.
        View line;
        int id = R.id.AdHeaderLayout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.AdHeaderLayout);
        if (relativeLayout != null) {
            id = R.id.adLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.adLayout);
            // Both the line lookup and the assignment of R.id.line to id sit on the right-hand
            // side of &&, so they run only when frameLayout is non-null. If adLayout is missing,
            // id stays R.id.adLayout; if adLayout exists but line is missing, id becomes
            // R.id.line.
            if (frameLayout != null && (line = ViewBindings.findChildViewById(rootView, (id = R.id.line))) != null) {
                id = R.id.removeAd;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.removeAd);
                if (textView != null) {
                    id = R.id.txt_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
                    if (textView2 != null) {
                        // Reached only when all five lookups succeeded, with line passed as the
                        // divider.
                        return new ItemViewAdBinding((ConstraintLayout) rootView, relativeLayout, frameLayout, line, textView, textView2);
                    }
                }
            }
        }
        // id holds whichever id failed. For example, a missing removeAd leaves id at
        // R.id.removeAd, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
