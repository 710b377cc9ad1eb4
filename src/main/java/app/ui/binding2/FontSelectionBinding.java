/*
 * Collects typed references to twenty-seven views looked up by id in one layout, plus the root
 * itself, so code using the layout can reach them without its own lookups. inflate builds the
 * layout and passes it to bind; bind can also wrap a view tree created elsewhere. bind walks the
 * ids in a fixed order and returns a fully populated binding only when every one is found.
 * Otherwise it throws, naming the first id that was absent. The root must be a CoordinatorLayout,
 * since it is cast to that type both for container and for the stored root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FontSelectionBinding implements ViewBinding {
  /**
   * Same object as container. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView campaignStatus;

  /**
   * Not looked up by id: bind fills it with the root view itself, so container and getRoot()
   * return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AppCompatButton copyButton;

  @NonNull
  public final TextView edTitle;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final ConstraintLayout emptyMessageButton;

  @NonNull
  public final TextView emptyMessageTv;

  @NonNull
  public final Button flipButton;

  @NonNull
  public final RadioButton flipItRb;

  @NonNull
  public final TextView funnyMsgTitle;

  @NonNull
  public final LinearLayout phoneNumberEntryLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView qurekaImg;

  @NonNull
  public final CardView qurekaImgLayout;

  @NonNull
  public final CardView sendEmptyBtn;

  @NonNull
  public final AppCompatButton sendTextTv;

  @NonNull
  public final Button specialCharacterButton;

  @NonNull
  public final TextView specialCharacterTextView;

  @NonNull
  public final RadioGroup styleTextRg;

  @NonNull
  public final RadioButton stylishMessageRb;

  @NonNull
  public final Button textRepeaterButton;

  @NonNull
  public final RadioButton textRepeaterRb;

  @NonNull
  public final TextView textview;

  @NonNull
  public final LinearLayout textviewArea;

  @NonNull
  public final LinearLayout whatsAppBtn;

  /**
   * Private, so every binding comes from bind and each field is a view that was actually found.
   * rootView and container receive the same object.
   */
  private FontSelectionBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView backImageView, @NonNull TextView campaignStatus,
      @NonNull CoordinatorLayout container, @NonNull AppCompatButton copyButton,
      @NonNull TextView edTitle, @NonNull EditText editText, @NonNull ImageView emptyImg,
      @NonNull ConstraintLayout emptyMessageButton, @NonNull TextView emptyMessageTv,
      @NonNull Button flipButton, @NonNull RadioButton flipItRb, @NonNull TextView funnyMsgTitle,
      @NonNull LinearLayout phoneNumberEntryLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView qurekaImg, @NonNull CardView qurekaImgLayout,
      @NonNull CardView sendEmptyBtn, @NonNull AppCompatButton sendTextTv,
      @NonNull Button specialCharacterButton, @NonNull TextView specialCharacterTextView,
      @NonNull RadioGroup styleTextRg, @NonNull RadioButton stylishMessageRb,
      @NonNull Button textRepeaterButton, @NonNull RadioButton textRepeaterRb,
      @NonNull TextView textview, @NonNull LinearLayout textviewArea,
      @NonNull LinearLayout whatsAppBtn) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backImageView = backImageView;
    this.campaignStatus = campaignStatus;
    this.container = container;
    this.copyButton = copyButton;
    this.edTitle = edTitle;
    this.editText = editText;
    this.emptyImg = emptyImg;
    this.emptyMessageButton = emptyMessageButton;
    this.emptyMessageTv = emptyMessageTv;
    this.flipButton = flipButton;
    this.flipItRb = flipItRb;
    this.funnyMsgTitle = funnyMsgTitle;
    this.phoneNumberEntryLayout = phoneNumberEntryLayout;
    this.progressBar = progressBar;
    this.qurekaImg = qurekaImg;
    this.qurekaImgLayout = qurekaImgLayout;
    this.sendEmptyBtn = sendEmptyBtn;
    this.sendTextTv = sendTextTv;
    this.specialCharacterButton = specialCharacterButton;
    this.specialCharacterTextView = specialCharacterTextView;
    this.styleTextRg = styleTextRg;
    this.stylishMessageRb = stylishMessageRb;
    this.textRepeaterButton = textRepeaterButton;
    this.textRepeaterRb = textRepeaterRb;
    this.textview = textview;
    this.textviewArea = textviewArea;
    this.whatsAppBtn = whatsAppBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The override narrows the ViewBinding return type to CoordinatorLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FontSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters without
    // attaching. Attaching is done separately next, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_font_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups follow field declaration order. If two ids are missing, only the earlier one
    // appears in the exception; for example, adLayout is reported before back_image_view.
    missingId: {
      id = R.id.adLayout;
      // A found view of the wrong class is not treated as missing. The cast throws
      // ClassCastException instead, so each layout element must be the declared type or a subclass
      // of it.
      LinearLayout adLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.back_image_view;
      ImageView backImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.campaignStatus;
      TextView campaignStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignStatus == null) {
        break missingId;
      }

      // The root is cast here, after three lookups but before the rest. A root that is not a
      // CoordinatorLayout, with adLayout, back_image_view and campaignStatus present, therefore
      // fails with ClassCastException before any later id is checked. id is not reassigned,
      // because this step cannot fail as missing.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.copy_button;
      AppCompatButton copyButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.edTitle;
      TextView edTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emptyImg;
      ImageView emptyImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_message_button;
      // emptyMessageButton is read as a ConstraintLayout, so the element carrying
      // empty_message_button must be that layout type or a subclass, not a Button.
      ConstraintLayout emptyMessageButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageButton == null) {
        break missingId;
      }

      id = R.id.emptyMessageTv;
      TextView emptyMessageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageTv == null) {
        break missingId;
      }

      id = R.id.flip_button;
      Button flipButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.flipItRb;
      RadioButton flipItRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (flipItRb == null) {
        break missingId;
      }

      id = R.id.funnyMsgTitle;
      TextView funnyMsgTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (funnyMsgTitle == null) {
        break missingId;
      }

      // The field name drops the id's ll_ prefix, so searching for the field name will not find
      // this id.
      id = R.id.ll_phone_number_entry_layout;
      LinearLayout phoneNumberEntryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEntryLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qurekaImg;
      ImageView qurekaImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qurekaImg == null) {
        break missingId;
      }

      id = R.id.qurekaImgLayout;
      CardView qurekaImgLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (qurekaImgLayout == null) {
        break missingId;
      }

      id = R.id.sendEmptyBtn;
      CardView sendEmptyBtn = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (sendEmptyBtn == null) {
        break missingId;
      }

      id = R.id.send_text_tv;
      AppCompatButton sendTextTv = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (sendTextTv == null) {
        break missingId;
      }

      id = R.id.special_character_button;
      Button specialCharacterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (specialCharacterButton == null) {
        break missingId;
      }

      id = R.id.special_character_text_view;
      TextView specialCharacterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialCharacterTextView == null) {
        break missingId;
      }

      // The RadioGroup and the three RadioButtons flipItRb, stylishMessageRb and textRepeaterRb
      // are bound as separate fields. Which buttons sit inside which group is set by the layout,
      // not here.
      id = R.id.styleTextRg;
      RadioGroup styleTextRg = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (styleTextRg == null) {
        break missingId;
      }

      id = R.id.stylishMessageRb;
      RadioButton stylishMessageRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (stylishMessageRb == null) {
        break missingId;
      }

      id = R.id.text_repeater_button;
      Button textRepeaterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (textRepeaterButton == null) {
        break missingId;
      }

      id = R.id.textRepeaterRb;
      RadioButton textRepeaterRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (textRepeaterRb == null) {
        break missingId;
      }

      // textview and textviewArea are distinct views, a TextView and a LinearLayout, found under
      // separate ids.
      id = R.id.textview;
      TextView textview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview_area;
      LinearLayout textviewArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textviewArea == null) {
        break missingId;
      }

      id = R.id.whatsAppBtn;
      LinearLayout whatsAppBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatsAppBtn == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's parameter order exactly. Many
      // share a type, such as the TextViews, Buttons and LinearLayouts, so a swap would still
      // compile and put the wrong view in a field.
      return new FontSelectionBinding((CoordinatorLayout) rootView, adLayout, backImageView,
          campaignStatus, container, copyButton, edTitle, editText, emptyImg, emptyMessageButton,
          emptyMessageTv, flipButton, flipItRb, funnyMsgTitle, phoneNumberEntryLayout, progressBar,
          qurekaImg, qurekaImgLayout, sendEmptyBtn, sendTextTv, specialCharacterButton,
          specialCharacterTextView, styleTextRg, stylishMessageRb, textRepeaterButton,
          textRepeaterRb, textview, textviewArea, whatsAppBtn);
    }
    // Reached only through a break, when id holds the failing lookup's id. For example, it holds
    // the id for whatsAppBtn when only that last view is absent; getResourceName turns it into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
