/*
 * View binding for a chat message item. inflate loads R.layout.item_message, optionally attaches
 * it to a parent, and calls bind. bind requires a LinearLayout container, a message TextView and a
 * time TextView, checked in that order. The first missing one raises a NullPointerException naming
 * it. The root must be a FrameLayout because bind casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessageBinding implements ViewBinding {
    public final LinearLayout chatLayout;
    private final FrameLayout rootView;
    public final TextView messageText;
    public final TextView timeText;

    /**
     * Private, so instances come only from bind, which passes the views in lookup order.
     */
    private ItemMessageBinding(FrameLayout rootView, LinearLayout chatLayout, TextView messageText, TextView timeText) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Always inflates with attach false and then calls addView when attachToParent is true, so
     * attaching with a null parent throws a NullPointerException.
     */
    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMessageBinding bind(View rootView) {
        // id tracks the lookup in progress so that the code after the chain can report the one
        // that returned null.
        int id = R.id.chatLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.chatLayout);
        if (linearLayout != null) {
            id = R.id.messageTextView;
            TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, R.id.messageTextView);
            if (messageView != null) {
                id = R.id.timeTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeTextView);
                if (textView != null) {
                    // Reached only when all three children exist. The cast to FrameLayout throws
                    // ClassCastException for any other root type.
                    return new ItemMessageBinding((FrameLayout) rootView, linearLayout, messageView, textView);
                }
            }
        }
        // For example, a layout lacking timeTextView passes the first two checks, leaves id at
        // R.id.timeTextView, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
