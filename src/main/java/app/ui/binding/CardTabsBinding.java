/*
 * Inflates the card-with-tabs layout, whose root is a CardView, and collects eleven typed child
 * views: texts, a radio group with two radio buttons, an inner CardView, a TabLayout and an icon.
 * Both inflate overloads end in bind. bind searches the children one by one in a fixed order and
 * either builds the binding from all of them or throws a NullPointerException naming the first id
 * it could not find. The binding only stores references and sets no listeners or values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class CardTabsBinding implements ViewBinding {
    /**
     * The inflated root itself. bind gets it by casting the view passed in, so it is never found
     * by id, and a root of another type raises ClassCastException.
     */
    private final CardView root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final RadioGroup choiceGroup;

    /**
     * Found by id below the root, so it is a separate view from root even though both have the
     * same type.
     */
    public final CardView cardView;

    public final TextView labelText;

    public final TabLayout tabLayout;

    public final TextView footerText;

    public final ImageView iconImage;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    private CardTabsBinding(@NonNull CardView root, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView captionText,
            @NonNull RadioGroup choiceGroup, @NonNull CardView cardView,
            @NonNull TextView labelText, @NonNull TabLayout tabLayout,
            @NonNull TextView footerText, @NonNull ImageView iconImage,
            @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.choiceGroup = choiceGroup;
        this.cardView = cardView;
        this.labelText = labelText;
        this.tabLayout = tabLayout;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so layout attributes on the root element have no parent to produce
        // layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; parent is passed only so layout params can be built
        // for the root. Attaching is the explicit addView below, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(LayoutIds.cardTabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardTabsBinding bind(@NonNull View rootView) {
        // Each step stores the id it is about to search before searching. When a lookup returns
        // null, control falls out of the nest with id naming that view. For example, if titleText
        // and subtitleText are found but captionText is not, the message names
        // ViewIds.cardCaptionText.
        int id = ViewIds.cardTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // subtitleText is looked up under ViewIds.startText, the same constant
            // RangeSliderBinding uses for its startText field, not under a card-prefixed id.
            id = ViewIds.startText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ViewIds.cardCaptionText;
                TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (captionText != null) {
                    id = ViewIds.choiceGroup;
                    RadioGroup choiceGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                    if (choiceGroup != null) {
                        id = ViewIds.cardView;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (cardView != null) {
                            id = ViewIds.cardLabelText;
                            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (labelText != null) {
                                id = ViewIds.tabLayout;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                                if (tabLayout != null) {
                                    id = ViewIds.footerText;
                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        id = ViewIds.cardIconImage;
                                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (iconImage != null) {
                                            id = ViewIds.firstRadio;
                                            RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                            if (firstRadio != null) {
                                                id = ViewIds.secondRadio;
                                                RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                if (secondRadio != null) {
                                                    return new CardTabsBinding((CardView) rootView, titleText, subtitleText, captionText, choiceGroup, cardView, labelText, tabLayout, footerText, iconImage, firstRadio, secondRadio);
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
        // getResourceName turns the int id into a package:type/entry string for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
