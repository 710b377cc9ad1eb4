/*
 * Wraps the inflated form layout in an object whose public final fields reference its child views,
 * giving typed access without repeated lookups. inflate inflates the layout and passes the root to
 * bind. bind resolves each child by its ViewIds constant, throws on the first one that is absent,
 * and hands all the views to the private constructor, which stores them. Many fields have names
 * unlike the ids they are filled from, so the field comments give the id behind each. The root
 * must be a FrameLayout, and it is exposed both through getRoot() and as overlayLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.ui.LayoutIds;
import app.ui.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed view binding for the form layout.
 */
public final class FormBinding implements ViewBinding {
    /**
     * The same object as overlayLayout; both come from the root that bind received.
     */
    private final FrameLayout root;

    public final LinearLayout bottomLayout;
    public final TextView captionText;
    public final FrameLayout bannerLayout;
    /**
     * Holds the LinearLayout found under ViewIds.formContent, passed to the constructor as
     * contentLayout.
     */
    public final LinearLayout countryCodeLayout;
    /**
     * Holds the CheckBox found under ViewIds.formEnableCheckBox, passed as enableCheckBox.
     */
    public final CheckBox signatureCheckBox;
    public final TextView priceText;
    public final ImageView arrowImage;
    public final TextView timeText;
    public final CheckBox optionCheckBox;
    public final TextView addressText;
    public final ConstraintLayout mainLayout;
    public final RecyclerView itemList;
    /**
     * Declared as a TextView and filled from ViewIds.formLeft, passed as leftText.
     */
    public final TextView helpButton;
    public final LinearLayout rowThreeLayout;
    public final RadioButton firstRadio;
    public final RadioGroup choiceGroup;
    /**
     * Holds the LinearLayout found under ViewIds.formFooter, passed as footerLayout.
     */
    public final LinearLayout messageLayout;
    public final TextView countText;
    public final TextView subtitleText;
    public final TextView linkText;
    /**
     * Filled from ViewIds.formPhoto, passed as photoImage.
     */
    public final ImageView attachImageButton;
    /**
     * Filled from ViewIds.formPhone, passed as phoneText.
     */
    public final TextView countryCodeText;
    /**
     * Filled from ViewIds.formThumb, passed as thumbImage.
     */
    public final ImageView attachVideoButton;
    /**
     * Filled from ViewIds.formIcon, passed as iconImage.
     */
    public final ImageView attachAudioButton;
    /**
     * Filled from ViewIds.formRowOne, passed as rowOneLayout.
     */
    public final LinearLayout selectContactsLayout;
    public final TextView titleText;
    public final LinearLayout sectionLayout;
    public final MaterialButton submitButton;
    public final ImageView badgeImage;
    public final LinearLayout actionLayout;
    /**
     * Filled from ViewIds.formName, passed as nameText.
     */
    public final TextView selectedContactCountTV;
    public final TextView emailText;
    public final Toolbar toolbar;
    /**
     * Filled from ViewIds.formClose, passed as closeImage.
     */
    public final ImageView editNameButton;
    public final RadioButton secondRadio;
    /**
     * Not looked up by id. bind casts the root itself to FrameLayout, so this is the same object
     * that getRoot returns.
     */
    public final FrameLayout overlayLayout;
    public final TextView dateText;
    public final ImageView avatarImage;
    /**
     * Declared as a TextView and filled from ViewIds.formHint, passed as hintText.
     */
    public final TextView enterMessageEditText;
    /**
     * Typed as a plain View because bind applies no cast to the ViewIds.formSpan lookup; passed as
     * span.
     */
    public final View divider;
    public final LinearLayout extraLayout;
    public final TextView statusText;
    /**
     * Filled from ViewIds.formRowTwo, passed as rowTwoLayout.
     */
    public final LinearLayout attachedFileLayout;
    /**
     * Declared as a TextView and filled from ViewIds.formNote, passed as noteText.
     */
    public final TextView avoidBlockLayout;
    public final TextView labelText;
    public final LinearLayout headerLayout;
    /**
     * Filled from ViewIds.formLogo, passed as logoImage.
     */
    public final ImageView attachPdfButton;
    public final TextView errorText;
    public final TextView rightText;

    /**
     * Private, so instances come only from bind, which has null-checked every view first. Binding
     * is by position. The parameter list, the field list and bind's lookup order all differ, and
     * many parameters share a type. An argument moved in bind's call would therefore land in
     * another field without any compile error. root and overlayLayout receive the same object.
     */
    private FormBinding(
        FrameLayout root,
        LinearLayout bottomLayout,
        TextView captionText,
        FrameLayout bannerLayout,
        LinearLayout contentLayout,
        CheckBox enableCheckBox,
        TextView priceText,
        ImageView arrowImage,
        TextView timeText,
        CheckBox optionCheckBox,
        TextView addressText,
        ConstraintLayout mainLayout,
        RecyclerView itemList,
        TextView leftText,
        LinearLayout rowThreeLayout,
        RadioButton firstRadio,
        RadioGroup choiceGroup,
        LinearLayout footerLayout,
        TextView countText,
        TextView subtitleText,
        TextView linkText,
        ImageView photoImage,
        TextView phoneText,
        ImageView thumbImage,
        ImageView iconImage,
        LinearLayout rowOneLayout,
        TextView titleText,
        LinearLayout sectionLayout,
        MaterialButton submitButton,
        ImageView badgeImage,
        LinearLayout actionLayout,
        TextView nameText,
        TextView emailText,
        Toolbar toolbar,
        ImageView closeImage,
        RadioButton secondRadio,
        FrameLayout overlayLayout,
        TextView dateText,
        ImageView avatarImage,
        TextView hintText,
        View span,
        LinearLayout extraLayout,
        TextView statusText,
        LinearLayout rowTwoLayout,
        TextView noteText,
        TextView labelText,
        LinearLayout headerLayout,
        ImageView logoImage,
        TextView errorText,
        TextView rightText
    ) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.captionText = captionText;
        this.bannerLayout = bannerLayout;
        this.countryCodeLayout = contentLayout;
        this.signatureCheckBox = enableCheckBox;
        this.priceText = priceText;
        this.arrowImage = arrowImage;
        this.timeText = timeText;
        this.optionCheckBox = optionCheckBox;
        this.addressText = addressText;
        this.mainLayout = mainLayout;
        this.itemList = itemList;
        this.helpButton = leftText;
        this.rowThreeLayout = rowThreeLayout;
        this.firstRadio = firstRadio;
        this.choiceGroup = choiceGroup;
        this.messageLayout = footerLayout;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.linkText = linkText;
        this.attachImageButton = photoImage;
        this.countryCodeText = phoneText;
        this.attachVideoButton = thumbImage;
        this.attachAudioButton = iconImage;
        this.selectContactsLayout = rowOneLayout;
        this.titleText = titleText;
        this.sectionLayout = sectionLayout;
        this.submitButton = submitButton;
        this.badgeImage = badgeImage;
        this.actionLayout = actionLayout;
        this.selectedContactCountTV = nameText;
        this.emailText = emailText;
        this.toolbar = toolbar;
        this.editNameButton = closeImage;
        this.secondRadio = secondRadio;
        this.overlayLayout = overlayLayout;
        this.dateText = dateText;
        this.avatarImage = avatarImage;
        this.enterMessageEditText = hintText;
        this.divider = span;
        this.extraLayout = extraLayout;
        this.statusText = statusText;
        this.attachedFileLayout = rowTwoLayout;
        this.avoidBlockLayout = noteText;
        this.labelText = labelText;
        this.headerLayout = headerLayout;
        this.attachPdfButton = logoImage;
        this.errorText = errorText;
        this.rightText = rightText;
    }

    public static FormBinding inflate(LayoutInflater inflater) {
        // A null parent means no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FormBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToRoot false, inflate returns the layout root rather than parent, and bind
        // needs that root. The optional addView afterwards attaches it without losing the
        // reference. Passing attachToParent true with a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormBinding bind(View root) {
        // id holds the constant of the current lookup so missing can name the absent view. Lookups
        // run in a fixed order, and if several views are absent only the first in that order is
        // reported. A view that has the right id but another class fails its cast with a
        // ClassCastException before the null check runs.
        int id;
        id = ViewIds.formHeader;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (headerLayout == null) throw missing(root, id);
        id = ViewIds.formTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText == null) throw missing(root, id);
        id = ViewIds.formContent;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (contentLayout == null) throw missing(root, id);
        id = ViewIds.formFooter;
        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (footerLayout == null) throw missing(root, id);
        id = ViewIds.formSubtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (subtitleText == null) throw missing(root, id);
        id = ViewIds.formEnableCheckBox;
        CheckBox enableCheckBox = (CheckBox) ViewBindings.findChildViewById(root, id);
        if (enableCheckBox == null) throw missing(root, id);
        id = ViewIds.formHint;
        TextView hintText = (TextView) ViewBindings.findChildViewById(root, id);
        if (hintText == null) throw missing(root, id);
        id = ViewIds.formError;
        TextView errorText = (TextView) ViewBindings.findChildViewById(root, id);
        if (errorText == null) throw missing(root, id);
        id = ViewIds.formAvatar;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (avatarImage == null) throw missing(root, id);
        id = ViewIds.formName;
        TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
        if (nameText == null) throw missing(root, id);
        id = ViewIds.formEmail;
        TextView emailText = (TextView) ViewBindings.findChildViewById(root, id);
        if (emailText == null) throw missing(root, id);
        id = ViewIds.formSubmitButton;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (submitButton == null) throw missing(root, id);
        id = ViewIds.formPhone;
        TextView phoneText = (TextView) ViewBindings.findChildViewById(root, id);
        if (phoneText == null) throw missing(root, id);
        id = ViewIds.formAddress;
        TextView addressText = (TextView) ViewBindings.findChildViewById(root, id);
        if (addressText == null) throw missing(root, id);
        id = ViewIds.formItemList;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (itemList == null) throw missing(root, id);
        id = ViewIds.formCount;
        TextView countText = (TextView) ViewBindings.findChildViewById(root, id);
        if (countText == null) throw missing(root, id);
        id = ViewIds.formRowOne;
        LinearLayout rowOneLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (rowOneLayout == null) throw missing(root, id);
        id = ViewIds.formRowTwo;
        LinearLayout rowTwoLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (rowTwoLayout == null) throw missing(root, id);
        id = ViewIds.formRowThree;
        LinearLayout rowThreeLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (rowThreeLayout == null) throw missing(root, id);
        id = ViewIds.formDate;
        TextView dateText = (TextView) ViewBindings.findChildViewById(root, id);
        if (dateText == null) throw missing(root, id);
        id = ViewIds.formSection;
        LinearLayout sectionLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (sectionLayout == null) throw missing(root, id);
        id = ViewIds.formMain;
        ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (mainLayout == null) throw missing(root, id);
        id = ViewIds.formBottom;
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (bottomLayout == null) throw missing(root, id);
        id = ViewIds.formTime;
        TextView timeText = (TextView) ViewBindings.findChildViewById(root, id);
        if (timeText == null) throw missing(root, id);
        id = ViewIds.formAction;
        LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (actionLayout == null) throw missing(root, id);
        id = ViewIds.formCaption;
        TextView captionText = (TextView) ViewBindings.findChildViewById(root, id);
        if (captionText == null) throw missing(root, id);
        // The root is taken as overlayLayout directly rather than searched for, so it needs no
        // null check. If the root is not a FrameLayout, this cast throws a ClassCastException and
        // the lookups after it never run.
        FrameLayout overlayLayout = (FrameLayout) root;
        id = ViewIds.formSpan;
        // No cast here, so a view of any type is accepted under ViewIds.formSpan.
        View span = ViewBindings.findChildViewById(root, id);
        if (span == null) throw missing(root, id);
        id = ViewIds.formOptionCheckBox;
        CheckBox optionCheckBox = (CheckBox) ViewBindings.findChildViewById(root, id);
        if (optionCheckBox == null) throw missing(root, id);
        id = ViewIds.formPrice;
        TextView priceText = (TextView) ViewBindings.findChildViewById(root, id);
        if (priceText == null) throw missing(root, id);
        id = ViewIds.formLogo;
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (logoImage == null) throw missing(root, id);
        id = ViewIds.formIcon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (iconImage == null) throw missing(root, id);
        id = ViewIds.formPhoto;
        ImageView photoImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (photoImage == null) throw missing(root, id);
        id = ViewIds.formThumb;
        ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (thumbImage == null) throw missing(root, id);
        id = ViewIds.formLink;
        TextView linkText = (TextView) ViewBindings.findChildViewById(root, id);
        if (linkText == null) throw missing(root, id);
        id = ViewIds.formNote;
        TextView noteText = (TextView) ViewBindings.findChildViewById(root, id);
        if (noteText == null) throw missing(root, id);
        id = ViewIds.formChoiceGroup;
        RadioGroup choiceGroup = (RadioGroup) ViewBindings.findChildViewById(root, id);
        if (choiceGroup == null) throw missing(root, id);
        id = ViewIds.formLabel;
        TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
        if (labelText == null) throw missing(root, id);
        id = ViewIds.formExtra;
        LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (extraLayout == null) throw missing(root, id);
        id = ViewIds.formBadge;
        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (badgeImage == null) throw missing(root, id);
        id = ViewIds.formStatus;
        TextView statusText = (TextView) ViewBindings.findChildViewById(root, id);
        if (statusText == null) throw missing(root, id);
        id = ViewIds.formArrow;
        ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (arrowImage == null) throw missing(root, id);
        id = ViewIds.formToolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
        if (toolbar == null) throw missing(root, id);
        id = ViewIds.formLeft;
        TextView leftText = (TextView) ViewBindings.findChildViewById(root, id);
        if (leftText == null) throw missing(root, id);
        id = ViewIds.formRight;
        TextView rightText = (TextView) ViewBindings.findChildViewById(root, id);
        if (rightText == null) throw missing(root, id);
        id = ViewIds.formClose;
        ImageView closeImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (closeImage == null) throw missing(root, id);
        id = ViewIds.formFirstRadio;
        RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(root, id);
        if (firstRadio == null) throw missing(root, id);
        id = ViewIds.formBanner;
        FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (bannerLayout == null) throw missing(root, id);
        id = ViewIds.formSecondRadio;
        RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(root, id);
        if (secondRadio == null) throw missing(root, id);
        // overlayLayout is passed twice, once as root and once for the overlayLayout field, so
        // both fields name one view.
        return new FormBinding(
            overlayLayout,
            bottomLayout,
            captionText,
            bannerLayout,
            contentLayout,
            enableCheckBox,
            priceText,
            arrowImage,
            timeText,
            optionCheckBox,
            addressText,
            mainLayout,
            itemList,
            leftText,
            rowThreeLayout,
            firstRadio,
            choiceGroup,
            footerLayout,
            countText,
            subtitleText,
            linkText,
            photoImage,
            phoneText,
            thumbImage,
            iconImage,
            rowOneLayout,
            titleText,
            sectionLayout,
            submitButton,
            badgeImage,
            actionLayout,
            nameText,
            emailText,
            toolbar,
            closeImage,
            secondRadio,
            overlayLayout,
            dateText,
            avatarImage,
            hintText,
            span,
            extraLayout,
            statusText,
            rowTwoLayout,
            noteText,
            labelText,
            headerLayout,
            logoImage,
            errorText,
            rightText
        );
    }

    /**
     * Returns the exception rather than throwing it, so each call site reads as throw missing(...)
     * and the compiler sees the branch end. getResourceName turns the int id into a
     * package:type/entry string for the message. If the id is unknown to root's resources, it
     * throws Resources.NotFoundException instead.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * A covariant override: it returns FrameLayout rather than View, so callers get the concrete
     * root type without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
