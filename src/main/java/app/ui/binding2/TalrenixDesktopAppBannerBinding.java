/*
 * Binds a small banner layout. The three-argument inflate builds it and passes it to bind, which
 * looks up one ImageView and two TextViews. The binding is constructed only when all three are
 * found; otherwise bind throws with the missing id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Holds the three views of R.layout.talrenix_desktop_app_banner. All three fields differ in name
 * from their ids: the ImageView comes from R.id.paypalRd, descriptionText from R.id.textView3 and
 * desktopAppText from R.id.wt_desktop_app_txt. Renaming an id in the layout means changing the
 * lookup in bind, not the field.
 */
public final class TalrenixDesktopAppBannerBinding implements ViewBinding {
    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView desktopAppText;

    @NonNull
    public final ImageView paypalIcon;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The ImageView comes first here although it is the last field declared. descriptionText and
     * desktopAppText are both TextViews, so swapping them in bind's call compiles but binds the
     * wrong text.
     */
    private TalrenixDesktopAppBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView paypalIcon, @NonNull TextView descriptionText,
            @NonNull TextView desktopAppText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.desktopAppText = desktopAppText;
        this.paypalIcon = paypalIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TalrenixDesktopAppBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only provides LayoutParams, and the manual addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.talrenix_desktop_app_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TalrenixDesktopAppBannerBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // Lookups run paypalRd, then textView3, then wt_desktop_app_txt, and only the first absent
        // one is reported.
        missingId: {
            id = R.id.paypalRd;
            ImageView paypalIcon = ViewBindings.findChildViewById(rootView, id);
            if (paypalIcon == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.wt_desktop_app_txt;
            TextView desktopAppText = ViewBindings.findChildViewById(rootView, id);
            if (desktopAppText == null) {
                break missingId;
            }

            // Reached only when all three views exist. The layout root must be a ConstraintLayout
            // for this cast.
            return new TalrenixDesktopAppBannerBinding((ConstraintLayout) rootView,
                    paypalIcon, descriptionText, desktopAppText);
        }
        // If textView3 is absent, id still holds it, and the message carries its full
        // :id/textView3 resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
