/*
 * View binding for the chat-analysis layout. inflate loads R.layout.activity_chat_analysis,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up sixteen required
 * children in a fixed order and keeps them in final fields. The first lookup that returns null
 * ends the chain, and the shared id variable, updated before each lookup, names that view in a
 * NullPointerException. bind casts the root to RelativeLayout, and a view of the wrong type under
 * a matching id throws ClassCastException at its cast.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPrineNorBinding implements ViewBinding {
    public final LinearLayout adLayout;
    public final ViewStub chatGraphViewStub;
    public final ImageButton backButton;
    public final LinearLayout bottomLayout;
    public final ImageView helpImageView;
    public final TextView helpTextView;
    public final RelativeLayout mainLayout;
    public final ScrollView nestedScrollView;
    public final ProgressBar progressBar;
    private final RelativeLayout rootView;
    public final Button selectFileButton;
    public final Button selectFileButton2;
    public final ImageView shareImageView;
    public final LinearLayout viewPagerDots;
    public final ImageView watchDemoImageView;
    public final LinearLayout watchDemoLayout;
    public final TextView watchDemoTextView;

    /**
     * Private, so instances come only from bind. The argument order follows bind's lookups, so
     * helpImageView comes before backButton here even though the field list has them the other way
     * round.
     */
    private ActivityPrineNorBinding(RelativeLayout rootView, LinearLayout adLayout, ViewStub viewStub, ImageView helpImageView, ImageButton backButton, LinearLayout bottomLayout, ScrollView nestedScrollView, ProgressBar progressBar, RelativeLayout mainLayout, Button selectFileButton, Button selectFileButton2, ImageView shareImageView, TextView helpTextView, LinearLayout viewPagerDots, ImageView watchDemoImageView, TextView watchDemoTextView, LinearLayout watchDemoLayout) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        // Holds the ViewStub itself, not the view it inflates into later.
        this.chatGraphViewStub = viewStub;
        this.helpImageView = helpImageView;
        this.backButton = backButton;
        this.bottomLayout = bottomLayout;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.mainLayout = mainLayout;
        this.selectFileButton = selectFileButton;
        this.selectFileButton2 = selectFileButton2;
        this.shareImageView = shareImageView;
        this.helpTextView = helpTextView;
        this.viewPagerDots = viewPagerDots;
        this.watchDemoImageView = watchDemoImageView;
        this.watchDemoTextView = watchDemoTextView;
        this.watchDemoLayout = watchDemoLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * This class has only the three-argument inflate. The root is always inflated without
     * attaching and then added by hand, so attachToParent true with a null parent throws a
     * NullPointerException at addView.
     */
    public static ActivityPrineNorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrineNorBinding bind(View rootView) {
        // id is reassigned before every lookup so that, whichever lookup fails, the code after the
        // nested ifs reports that exact id.
        int id = R.id.adLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.adLayout);
        if (linearLayout != null) {
            id = R.id.chat_graph_view_stub;
            // A ViewStub takes itself out of the hierarchy once it is inflated. Calling bind on a
            // tree whose stub has already been inflated therefore fails at this step.
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.chat_graph_view_stub);
            if (viewStub != null) {
                id = R.id.help_image_view;
                ImageView helpImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.help_image_view);
                if (helpImage != null) {
                    id = R.id.ib_back;
                    ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ib_back);
                    if (backButton != null) {
                        id = R.id.ll_bottom;
                        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
                        if (bottomLayout != null) {
                            id = R.id.nested_scroll_view;
                            // The view is cast to ScrollView, so the view under nested_scroll_view
                            // must be a ScrollView or a subclass; any other type throws
                            // ClassCastException.
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.nested_scroll_view);
                            if (scrollView != null) {
                                id = R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView,
                                        R.id.progress_bar);
                                if (progressBar != null) {
                                    id = R.id.relativeLayout;
                                    // The view with id relativeLayout is stored as mainLayout.
                                    // This is a separate field from the private rootView, which
                                    // holds the RelativeLayout passed in.
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
                                    if (relativeLayout != null) {
                                        id = R.id.select_file_button;
                                        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.select_file_button);
                                        if (button != null) {
                                            id = R.id.select_file_button2;
                                            // Both select-file buttons are required. A layout that
                                            // has only select_file_button fails here, and the
                                            // message names select_file_button2.
                                            Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.select_file_button2);
                                            if (button2 != null) {
                                                id = R.id.shareImageView;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shareImageView);
                                                if (imageView != null) {
                                                    id = R.id.tv_help;
                                                    // tv_help fills helpTextView and view_pager_dots
                                                    // fills viewPagerDots, in the order the constructor
                                                    // expects.
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_help);
                                                    if (textView != null) {
                                                        id = R.id.view_pager_dots;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_pager_dots);
                                                        if (linearLayout2 != null) {
                                                            id = R.id.watchDemoImageView;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.watchDemoImageView);
                                                            if (imageView2 != null) {
                                                                id = R.id.watchDemoTextView;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.watchDemoTextView);
                                                                if (textView2 != null) {
                                                                    // The watch-demo container's id is watchDemoView,
                                                                    // but the view is stored as watchDemoLayout.
                                                                    // watchDemoTextView precedes it in the constructor
                                                                    // arguments.
                                                                    id = R.id.watchDemoView;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.watchDemoView);
                                                                    if (linearLayout3 != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // The argument order must match the constructor
                                                                        // exactly, because several neighbouring parameters
                                                                        // share a type and a swap would compile but bind the
                                                                        // wrong view.
                                                                        return new ActivityPrineNorBinding((RelativeLayout) rootView, linearLayout, viewStub, helpImage, backButton, bottomLayout, scrollView, progressBar, relativeLayout, button, button2, imageView, textView, linearLayout2, imageView2, textView2, linearLayout3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the missing one. For example, a layout
        // without ll_bottom passes the first four checks, leaves id at R.id.ll_bottom, and the
        // message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
