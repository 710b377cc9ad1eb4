/*
 * Binds the views of the form layout to typed fields so callers can reach each child without
 * looking it up themselves. An inflate overload turns LayoutIds.form into a view tree, adds it to
 * a parent if asked, and hands the root to bind. bind resolves each IdRes id in a fixed order and
 * passes the results to the private constructor. bind either returns a binding whose fields are
 * all non-null or throws before any instance exists, so no caller ever sees a partly bound form.
 * Every reference is final and set once, so a binding stays tied to the one tree it was built
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.feedback.IdRes;
import app.feedback.LayoutIds;

/**
 * Instances come only from bind, because the constructor is private; a binding holds references
 * into one inflated tree and creates no views of its own.
 */
public final class FormBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type from
     * View to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView headerImage;

    /**
     * Refers to the same object as rootView: bind casts the root instead of searching for a child,
     * so this is not a separate nested layout.
     */
    public final ConstraintLayout bodyLayout;

    public final CardView firstCard;

    public final RadioButton firstOptionButton;

    public final RadioButton secondOptionButton;

    public final TextView firstOptionLabel;

    public final CardView secondCard;

    public final LinearLayout fieldsLayout;

    public final EditText nameInput;

    public final RadioButton thirdOptionButton;

    public final RadioButton fourthOptionButton;

    public final TextView optionLabel;

    public final CheckBox agreeCheckBox;

    /**
     * Typed with the third-party circle image class, so the layout must declare that exact class
     * (or a subclass) under this id, or the cast in bind fails.
     */
    public final CircleImageView profileImage;

    public final CardView profileCard;

    public final FrameLayout mediaFrame;

    public final ConstraintLayout statusLayout;

    public final TextView statusText;

    public final ProgressBar firstProgress;

    public final ProgressBar secondProgress;

    public final ProgressBar thirdProgress;

    public final TextView progressLabel;

    /**
     * The three guidelines are ConstraintLayout helper views; they are bound like any other child,
     * so each one must exist in the layout for bind to succeed.
     */
    public final Guideline firstGuideline;

    public final Guideline secondGuideline;

    public final Guideline thirdGuideline;

    public final ImageView signatureImage;

    public final LinearLayout signatureLayout;

    public final EditText signatureInput;

    public final ConstraintLayout detailsLayout;

    public final ConstraintLayout summaryLayout;

    public final RadioGroup choiceGroup;

    public final CardView choiceCard;

    public final RadioButton choiceFirstButton;

    public final RadioButton choiceSecondButton;

    public final ProgressBar choiceProgress;

    public final ConstraintLayout choiceLayout;

    public final EditText choiceInput;

    public final LinearLayout choiceFieldsLayout;

    /**
     * Declared as plain View, and bind stores it without a cast, so any view class under this id
     * satisfies the binding.
     */
    public final View divider;

    public final ScrollView scrollContainer;

    public final ConstraintLayout footerLayout;

    public final TextView footerTitleText;

    public final TextView footerSubtitleText;

    public final TextView footerNoteText;

    public final TextView footerActionText;

    public final RadioGroup footerChoiceGroup;

    public final ImageView footerImage;

    public final EditText footerInput;

    public final EditText footerSecondInput;

    public final TextView footerLabel;

    public final EditText footerThirdInput;

    /**
     * Like divider, a plain View with no cast in bind, so its concrete class can change in the
     * layout without touching this code.
     */
    public final View buttonContent;

    /**
     * Declared after buttonContent, but the constructor takes footerFieldsLayout first; field
     * order has no effect, while argument order does.
     */
    public final LinearLayout footerFieldsLayout;

    /**
     * Arguments are positional and many share a type: there are six RadioButtons, several
     * EditTexts and TextViews, and six ConstraintLayouts counting the root. Swapping two arguments
     * of the same type still compiles and silently binds a field to the wrong view, so the call in
     * bind must follow this list exactly.
     */
    private FormBinding(
            ConstraintLayout rootView,

            ImageView headerImage           ,
            ConstraintLayout bodyLayout           ,
            CardView firstCard           ,
            RadioButton firstOptionButton           ,
            RadioButton secondOptionButton           ,
            TextView firstOptionLabel          ,
            CardView secondCard          ,
            LinearLayout fieldsLayout           ,
            EditText nameInput           ,
            RadioButton thirdOptionButton           ,
            RadioButton fourthOptionButton           ,
            TextView optionLabel          ,
            CheckBox agreeCheckBox           ,
            CircleImageView profileImage           ,
            CardView profileCard           ,
            FrameLayout mediaFrame           ,
            ConstraintLayout statusLayout           ,
            TextView statusText          ,
            ProgressBar firstProgress           ,
            ProgressBar secondProgress           ,
            ProgressBar thirdProgress           ,
            TextView progressLabel          ,
            Guideline firstGuideline          ,
            Guideline secondGuideline          ,
            Guideline thirdGuideline          ,
            ImageView signatureImage          ,
            LinearLayout signatureLayout          ,
            EditText signatureInput          ,
            ConstraintLayout detailsLayout           ,
            ConstraintLayout summaryLayout           ,
            RadioGroup choiceGroup           ,
            CardView choiceCard           ,
            RadioButton choiceFirstButton           ,
            RadioButton choiceSecondButton           ,
            ProgressBar choiceProgress           ,
            ConstraintLayout choiceLayout           ,
            EditText choiceInput           ,
            LinearLayout choiceFieldsLayout           ,
            View divider           ,
            ScrollView scrollContainer          ,
            ConstraintLayout footerLayout          ,
            TextView footerTitleText          ,
            TextView footerSubtitleText          ,
            TextView footerNoteText          ,
            TextView footerActionText          ,
            RadioGroup footerChoiceGroup          ,
            ImageView footerImage          ,
            EditText footerInput          ,
            EditText footerSecondInput          ,
            TextView footerLabel          ,
            EditText footerThirdInput          ,
            LinearLayout footerFieldsLayout,
            View buttonContent) {
        // The constructor only stores references and checks nothing; non-null values are
        // guaranteed only because bind null-checks each one before calling it.
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.bodyLayout = bodyLayout;
        this.firstCard = firstCard;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.firstOptionLabel = firstOptionLabel;
        this.secondCard = secondCard;
        this.fieldsLayout = fieldsLayout;
        this.nameInput = nameInput;
        this.thirdOptionButton = thirdOptionButton;
        this.fourthOptionButton = fourthOptionButton;
        this.optionLabel = optionLabel;
        this.agreeCheckBox = agreeCheckBox;
        this.profileImage = profileImage;
        this.profileCard = profileCard;
        this.mediaFrame = mediaFrame;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.thirdProgress = thirdProgress;
        this.progressLabel = progressLabel;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.thirdGuideline = thirdGuideline;
        this.signatureImage = signatureImage;
        this.signatureLayout = signatureLayout;
        this.signatureInput = signatureInput;
        this.detailsLayout = detailsLayout;
        this.summaryLayout = summaryLayout;
        this.choiceGroup = choiceGroup;
        this.choiceCard = choiceCard;
        this.choiceFirstButton = choiceFirstButton;
        this.choiceSecondButton = choiceSecondButton;
        this.choiceProgress = choiceProgress;
        this.choiceLayout = choiceLayout;
        this.choiceInput = choiceInput;
        this.choiceFieldsLayout = choiceFieldsLayout;
        this.divider = divider;
        this.scrollContainer = scrollContainer;
        this.footerLayout = footerLayout;
        this.footerTitleText = footerTitleText;
        this.footerSubtitleText = footerSubtitleText;
        this.footerNoteText = footerNoteText;
        this.footerActionText = footerActionText;
        this.footerChoiceGroup = footerChoiceGroup;
        this.footerImage = footerImage;
        this.footerInput = footerInput;
        this.footerSecondInput = footerSecondInput;
        this.footerLabel = footerLabel;
        this.footerThirdInput = footerThirdInput;
        // Assignment order differs from parameter order here; that is harmless because each
        // assignment is independent.
        this.buttonContent = buttonContent;
        this.footerFieldsLayout = footerFieldsLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. With no parent, the inflater builds no
     * LayoutParams from the root tag's layout attributes; the caller supplies them when it adds
     * the root somewhere.
     */
    public static FormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only so the inflater can build LayoutParams for the root; attaching is
     * handled here rather than by the inflater.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot. With true, LayoutInflater would return the parent
        // instead of the layout root, and bind would then search the wrong view.
        View root = inflater.inflate(LayoutIds.form, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required view is missing, the exception is
        // thrown with the root already added to the parent.
        return bind(root);
    }

    /**
     * Preconditions: rootView must be a ConstraintLayout, and every listed id must belong to a
     * descendant of the matching class. A wrong class under a found id throws ClassCastException
     * at its cast; an absent id ends in the NullPointerException below.
     */
    public static FormBinding bind(View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // The success path returns from inside this block, so the statements after it run only
        // when a break fired.
        missingId: {
            // ViewBindings.findChildViewById searches only the children of a ViewGroup root, never
            // the root itself, and returns null for a root that is not a ViewGroup. A
            // non-ViewGroup root therefore fails on this first id.
            id = IdRes.form_header_image;
            ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            // Takes the root itself without a lookup and without changing id; if the root is not a
            // ConstraintLayout, this cast throws ClassCastException once the header image has been
            // found.
            ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

            id = IdRes.form_first_card;
            CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            // Worked case: if firstCard is found but this button is absent, id holds
            // IdRes.form_first_option_button at the break, so the error names this view and none
            // of the later lookups run.
            id = IdRes.form_first_option_button;
            RadioButton firstOptionButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (firstOptionButton == null) {
                break missingId;
            }

            id = IdRes.form_second_option_button;
            RadioButton secondOptionButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (secondOptionButton == null) {
                break missingId;
            }

            id = IdRes.form_first_option_label;
            TextView firstOptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstOptionLabel == null) {
                break missingId;
            }

            id = IdRes.form_second_card;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = IdRes.form_fields_layout;
            LinearLayout fieldsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fieldsLayout == null) {
                break missingId;
            }

            id = IdRes.form_name_input;
            EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = IdRes.form_third_option_button;
            RadioButton thirdOptionButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (thirdOptionButton == null) {
                break missingId;
            }

            id = IdRes.form_fourth_option_button;
            RadioButton fourthOptionButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (fourthOptionButton == null) {
                break missingId;
            }

            id = IdRes.form_option_label;
            TextView optionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (optionLabel == null) {
                break missingId;
            }

            id = IdRes.form_agree_check_box;
            CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = IdRes.form_profile_image;
            // Unlike the other image fields, this view is cast to the third-party circle image
            // class.
            CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = IdRes.form_profile_card;
            CardView profileCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (profileCard == null) {
                break missingId;
            }

            id = IdRes.form_media_frame;
            FrameLayout mediaFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mediaFrame == null) {
                break missingId;
            }

            id = IdRes.form_status_layout;
            ConstraintLayout statusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = IdRes.form_status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = IdRes.form_first_progress;
            ProgressBar firstProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (firstProgress == null) {
                break missingId;
            }

            id = IdRes.form_second_progress;
            ProgressBar secondProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (secondProgress == null) {
                break missingId;
            }

            id = IdRes.form_third_progress;
            ProgressBar thirdProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (thirdProgress == null) {
                break missingId;
            }

            id = IdRes.form_progress_label;
            TextView progressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressLabel == null) {
                break missingId;
            }

            id = IdRes.form_first_guideline;
            // Guidelines are found like any other child; the ids must be on the guideline elements
            // in the layout.
            Guideline firstGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (firstGuideline == null) {
                break missingId;
            }

            id = IdRes.form_second_guideline;
            Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (secondGuideline == null) {
                break missingId;
            }

            id = IdRes.form_third_guideline;
            Guideline thirdGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (thirdGuideline == null) {
                break missingId;
            }

            id = IdRes.form_signature_image;
            ImageView signatureImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (signatureImage == null) {
                break missingId;
            }

            id = IdRes.form_signature_layout;
            LinearLayout signatureLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (signatureLayout == null) {
                break missingId;
            }

            id = IdRes.form_signature_input;
            EditText signatureInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (signatureInput == null) {
                break missingId;
            }

            id = IdRes.form_details_layout;
            ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = IdRes.form_summary_layout;
            ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = IdRes.form_choice_group;
            RadioGroup choiceGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (choiceGroup == null) {
                break missingId;
            }

            id = IdRes.form_choice_card;
            CardView choiceCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (choiceCard == null) {
                break missingId;
            }

            id = IdRes.form_choice_first_button;
            RadioButton choiceFirstButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (choiceFirstButton == null) {
                break missingId;
            }

            id = IdRes.form_choice_second_button;
            RadioButton choiceSecondButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (choiceSecondButton == null) {
                break missingId;
            }

            id = IdRes.form_choice_progress;
            ProgressBar choiceProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (choiceProgress == null) {
                break missingId;
            }

            id = IdRes.form_choice_layout;
            ConstraintLayout choiceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (choiceLayout == null) {
                break missingId;
            }

            id = IdRes.form_choice_input;
            EditText choiceInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (choiceInput == null) {
                break missingId;
            }

            id = IdRes.form_choice_fields_layout;
            LinearLayout choiceFieldsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (choiceFieldsLayout == null) {
                break missingId;
            }

            id = IdRes.form_divider;
            // No cast, so this lookup fails only when nothing carries the id, never on the view's
            // class.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = IdRes.form_scroll_container;
            ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = IdRes.form_footer_layout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = IdRes.form_footer_title_text;
            TextView footerTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerTitleText == null) {
                break missingId;
            }

            id = IdRes.form_footer_subtitle_text;
            TextView footerSubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerSubtitleText == null) {
                break missingId;
            }

            id = IdRes.form_footer_note_text;
            TextView footerNoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerNoteText == null) {
                break missingId;
            }

            id = IdRes.form_footer_action_text;
            TextView footerActionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerActionText == null) {
                break missingId;
            }

            id = IdRes.form_footer_choice_group;
            RadioGroup footerChoiceGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (footerChoiceGroup == null) {
                break missingId;
            }

            id = IdRes.form_footer_image;
            ImageView footerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = IdRes.form_footer_input;
            EditText footerInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (footerInput == null) {
                break missingId;
            }

            id = IdRes.form_footer_second_input;
            EditText footerSecondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (footerSecondInput == null) {
                break missingId;
            }

            id = IdRes.form_footer_label;
            TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            id = IdRes.form_footer_third_input;
            EditText footerThirdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (footerThirdInput == null) {
                break missingId;
            }

            id = IdRes.form_footer_fields_layout;
            LinearLayout footerFieldsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerFieldsLayout == null) {
                break missingId;
            }

            id = IdRes.form_button_content;
            // Last lookup; like divider, it is kept as a plain View.
            View buttonContent = ViewBindings.findChildViewById(rootView, id);
            if (buttonContent == null) {
                break missingId;
            }

            // The root cast repeats the check made for bodyLayout, so it cannot fail here. The
            // arguments follow the constructor's parameter order, with footerFieldsLayout before
            // buttonContent.
            return new FormBinding((ConstraintLayout) rootView, headerImage, bodyLayout, firstCard, firstOptionButton,
                    secondOptionButton, firstOptionLabel, secondCard, fieldsLayout, nameInput, thirdOptionButton,
                    fourthOptionButton, optionLabel, agreeCheckBox, profileImage, profileCard, mediaFrame, statusLayout,
                    statusText, firstProgress, secondProgress, thirdProgress, progressLabel, firstGuideline,
                    secondGuideline, thirdGuideline, signatureImage, signatureLayout, signatureInput, detailsLayout,
                    summaryLayout, choiceGroup, choiceCard, choiceFirstButton, choiceSecondButton, choiceProgress,
                    choiceLayout, choiceInput, choiceFieldsLayout, divider, scrollContainer, footerLayout,
                    footerTitleText, footerSubtitleText, footerNoteText, footerActionText, footerChoiceGroup,
                    footerImage, footerInput, footerSecondInput, footerLabel, footerThirdInput, footerFieldsLayout,
                    buttonContent);
        }
        // Reached only through a break, so id is the first id whose lookup returned null. If
        // Resources does not recognise the id, it throws NotFoundException, and that exception
        // replaces the one below.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never get a binding with empty fields; the
        // message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
