/*
 * Binds the LayoutIds.formLayout tree, whose root is a ConstraintLayout, to thirty-two typed
 * fields. Thirty-one of them are children found by id, and one, formLayout, is the root itself.
 * inflate builds the tree without attaching it, optionally adds it to parent, and passes the root
 * to bind. bind looks the children up in a fixed sequence and builds the instance only when every
 * one is present. Most constructor parameters are named after the layout ids, while the public
 * fields use different names, so the id behind a field is found by following the constructor
 * assignments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.feedback.LayoutIds;
import app.feedback.ViewIds;

public final class FormLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the child found under ViewIds.badgeText.
   */
  @NonNull
  public final TextView headerText;

  /**
   * Holds the EditText found under ViewIds.codeInput.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView captionText;

  /**
   * Same object as the root view. bind takes it from the cast rootView rather than from a child
   * lookup, so it and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout formLayout;

  /**
   * Holds the CardView found under ViewIds.formRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView headingText;

  /**
   * Holds the Lottie view found under ViewIds.illustrationView.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView summaryText;

  /**
   * Holds the child found under ViewIds.messageText, not a titleText id.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout buttonRow;

  /**
   * Holds the ImageView found under ViewIds.icon1.
   */
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ConstraintLayout extraInfoLayout;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView sectionSubtitle;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * This field and the seven TextView fields after it through valueText hold ViewIds.tag1 to tag8
   * in order. For example, footerText holds tag5 and successAppliedTxt holds tag7.
   */
  @NonNull
  public final TextView activateLabel;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView tagFour;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView successAppliedTxt;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView tag9;

  @NonNull
  public final TextView tag10;

  /**
   * Holds the LinearLayout found under ViewIds.tagRow.
   */
  @NonNull
  public final LinearLayout extraOptionsLayout;

  /**
   * Holds the TextView found under ViewIds.validityText.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Parameters arrive in lookup order and are stored under the renamed fields. For example,
   * infoText1 and infoText2 go to priceText and dateText, infoTitle and infoDetail go to
   * sectionTitle and sectionSubtitle, and statusLayout goes to footerLayout.
   */
  private FormLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeText,
      @NonNull EditText codeInput, @NonNull LinearLayout contentLayout,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout formLayout,
      @NonNull CardView formRoot, @NonNull TextView headingText,
      @NonNull LottieAnimationView illustrationView, @NonNull TextView legalText,
      @NonNull TextView messageText, @NonNull LinearLayout actionsLayout, @NonNull ImageView icon1,
      @NonNull TextView infoText1, @NonNull TextView infoText2, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView infoTitle, @NonNull TextView infoDetail,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView tag1,
      @NonNull TextView tag2, @NonNull TextView tag3, @NonNull TextView tag4,
      @NonNull TextView tag5, @NonNull TextView tag6, @NonNull TextView tag7,
      @NonNull TextView tag8, @NonNull TextView tag9, @NonNull TextView tag10,
      @NonNull LinearLayout tagRow, @NonNull TextView validityText) {
    this.rootView = rootView;
    this.headerText = badgeText;
    this.inputField = codeInput;
    this.detailsLayout = contentLayout;
    this.captionText = descriptionText;
    this.formLayout = formLayout;
    this.cardView = formRoot;
    this.headingText = headingText;
    this.loadingAnimation = illustrationView;
    this.summaryText = legalText;
    this.titleText = messageText;
    this.buttonRow = actionsLayout;
    this.clearButton = icon1;
    this.priceText = infoText1;
    this.dateText = infoText2;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.extraInfoLayout = infoLayout;
    this.sectionTitle = infoTitle;
    this.sectionSubtitle = infoDetail;
    this.footerLayout = statusLayout;
    this.activateLabel = tag1;
    this.locationText = tag2;
    this.extraText = tag3;
    this.tagFour = tag4;
    this.footerText = tag5;
    this.noteText = tag6;
    this.successAppliedTxt = tag7;
    this.valueText = tag8;
    this.tag9 = tag9;
    this.tag10 = tag10;
    this.extraOptionsLayout = tagRow;
    this.timeText = validityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the form's own root, not parent. Attaching is
    // done here afterwards, and only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.formLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // With this many lookups, the order alone decides which id is reported. For example, a layout
    // lacking both tag3 and validityText fails on tag3, and validityText is never searched.
    missingId: {
      id = ViewIds.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ViewIds.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast runs after the first four lookups, so a non-ConstraintLayout root throws
      // ClassCastException only if those four children were found. If one of them is missing, the
      // missing-view exception comes first.
      ConstraintLayout formLayout = (ConstraintLayout) rootView;

      id = ViewIds.formRoot;
      CardView formRoot = ViewBindings.findChildViewById(rootView, id);
      if (formRoot == null) {
        break missingId;
      }

      id = ViewIds.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = ViewIds.illustrationView;
      LottieAnimationView illustrationView = ViewBindings.findChildViewById(rootView, id);
      if (illustrationView == null) {
        break missingId;
      }

      id = ViewIds.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ViewIds.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ViewIds.infoText1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = ViewIds.infoText2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = ViewIds.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = ViewIds.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = ViewIds.infoDetail;
      TextView infoDetail = ViewBindings.findChildViewById(rootView, id);
      if (infoDetail == null) {
        break missingId;
      }

      id = ViewIds.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = ViewIds.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = ViewIds.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = ViewIds.tag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = ViewIds.tag4;
      TextView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = ViewIds.tag5;
      TextView tag5 = ViewBindings.findChildViewById(rootView, id);
      if (tag5 == null) {
        break missingId;
      }

      id = ViewIds.tag6;
      TextView tag6 = ViewBindings.findChildViewById(rootView, id);
      if (tag6 == null) {
        break missingId;
      }

      id = ViewIds.tag7;
      TextView tag7 = ViewBindings.findChildViewById(rootView, id);
      if (tag7 == null) {
        break missingId;
      }

      id = ViewIds.tag8;
      TextView tag8 = ViewBindings.findChildViewById(rootView, id);
      if (tag8 == null) {
        break missingId;
      }

      id = ViewIds.tag9;
      TextView tag9 = ViewBindings.findChildViewById(rootView, id);
      if (tag9 == null) {
        break missingId;
      }

      id = ViewIds.tag10;
      TextView tag10 = ViewBindings.findChildViewById(rootView, id);
      if (tag10 == null) {
        break missingId;
      }

      id = ViewIds.tagRow;
      LinearLayout tagRow = ViewBindings.findChildViewById(rootView, id);
      if (tagRow == null) {
        break missingId;
      }

      id = ViewIds.validityText;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through formLayout, as a field, so both hold the
      // same view.
      return new FormLayoutBinding((ConstraintLayout) rootView, badgeText, codeInput,
          contentLayout, descriptionText, formLayout, formRoot, headingText, illustrationView,
          legalText, messageText, actionsLayout, icon1, infoText1, infoText2, icon2, icon3,
          infoLayout, infoTitle, infoDetail, statusLayout, tag1, tag2, tag3, tag4, tag5, tag6, tag7,
          tag8, tag9, tag10, tagRow, validityText);
    }
    // Builds the message from the full resource name of the id that failed, giving package, type
    // and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
