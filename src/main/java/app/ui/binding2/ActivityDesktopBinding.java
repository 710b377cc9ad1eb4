/*
 * View binding for the desktop activity layout. inflate loads R.layout.activity_desktop,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up eight required
 * children in a fixed order and stores them in final fields. The first lookup that returns null
 * ends the chain, and a NullPointerException names that view. bind casts the root to
 * ConstraintLayout, and a child of the wrong type under a matching id throws ClassCastException at
 * its cast.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDesktopBinding implements ViewBinding {
    public final TextView applyTrailVersionText;
    public final ImageView backImage;
    public final TextView buyText;
    public final TextView descriptionText;
    public final TextView downloadButton;
    private final ConstraintLayout rootView;
    public final TextView shareDownloadLinkText;
    public final TextView subtitleText;
    public final ImageView youTubeVideoImage;

    /**
     * Private, so instances come only from bind. The parameters follow bind's lookup order:
     * descriptionText comes after subtitleText and receives the textView68 view, while
     * subtitleText receives textView57.
     */
    private ActivityDesktopBinding(ConstraintLayout rootView, TextView applyTrailVersionText, ImageView backImage, TextView buyText, TextView downloadButton, TextView shareDownloadLinkText, TextView subtitleText, TextView descriptionText, ImageView youTubeVideoImage) {
        this.rootView = rootView;
        this.applyTrailVersionText = applyTrailVersionText;
        this.backImage = backImage;
        this.buyText = buyText;
        this.downloadButton = downloadButton;
        this.shareDownloadLinkText = shareDownloadLinkText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.youTubeVideoImage = youTubeVideoImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the layout's root LayoutParams are not
     * applied.
     */
    public static ActivityDesktopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDesktopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and, when asked, adds the root by hand. Passing parent
        // still lets the inflater generate LayoutParams for it. Calling with attachToParent true
        // and a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_desktop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDesktopBinding bind(View rootView) {
        // id is reassigned before each lookup so that the code after the chain reports the one
        // that failed. For example, if backDesktop is absent, id holds R.id.backDesktop when
        // control falls out of the nested ifs.
        int id = R.id.applyTrailVersion;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.applyTrailVersion);
        if (textView != null) {
            id = R.id.backDesktop;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backDesktop);
            if (imageView != null) {
                id = R.id.buyDesktop;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.buyDesktop);
                if (textView2 != null) {
                    id = R.id.download_btn;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.download_btn);
                    if (textView3 != null) {
                        id = R.id.shareDownloadLink;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.shareDownloadLink);
                        if (textView4 != null) {
                            id = R.id.textView57;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView57);
                            if (textView5 != null) {
                                id = R.id.textView68;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView68);
                                if (textView6 != null) {
                                    id = R.id.youTubVideo;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.youTubVideo);
                                    if (imageView2 != null) {
                                        // Reached only when all eight children were found.
                                        return new ActivityDesktopBinding((ConstraintLayout) rootView, textView, imageView, textView2, textView3, textView4, textView5, textView6, imageView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name string for the message.
        // It throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
