/*
 * Binds the direct_chat layout, whose root is a ConstraintLayout, to sixteen public fields. These
 * cover a phone-number input, a country code label, send and action buttons, a history list with
 * its empty-state text, and separator views. Either inflate overload ends in bind, which walks the
 * IDs in a fixed order, breaks out at the first missing child and throws with that ID's resource
 * name. contentLayout is not a child lookup but the root itself, so it and getRoot refer to the
 * same view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class DirectChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ID appCompatButton but typed as an ImageView. The layout view must be an
   * ImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView appCompatButton;

  /**
   * Holds the root view itself rather than a child; bind sets it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countryPhoneCode;

  @NonNull
  public final ConstraintLayout directChatBanner;

  @NonNull
  public final TextView directChatHistoryNotFind;

  @NonNull
  public final ImageView directChatSendButton;

  @NonNull
  public final RecyclerView directChatRecyclerView;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final TextView lastContact;

  @NonNull
  public final LinearLayout sendByContainer;

  @NonNull
  public final TextView sendByTextView;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final AppCompatButton wbButton;

  @NonNull
  public final ImageView wtButton;

  private DirectChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appCompatButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView countryPhoneCode,
      @NonNull ConstraintLayout directChatBanner, @NonNull TextView directChatHistoryNotFind,
      @NonNull ImageView directChatSendButton, @NonNull RecyclerView directChatRecyclerView,
      @NonNull EditText edPhoneNumber, @NonNull ConstraintLayout historyLayout,
      @NonNull TextView lastContact, @NonNull LinearLayout sendByContainer,
      @NonNull TextView sendByTextView, @NonNull View separatorTop, @NonNull View separatorBottom,
      @NonNull AppCompatButton wbButton, @NonNull ImageView wtButton) {
    this.rootView = rootView;
    this.appCompatButton = appCompatButton;
    this.contentLayout = contentLayout;
    this.countryPhoneCode = countryPhoneCode;
    this.directChatBanner = directChatBanner;
    this.directChatHistoryNotFind = directChatHistoryNotFind;
    this.directChatSendButton = directChatSendButton;
    this.directChatRecyclerView = directChatRecyclerView;
    this.edPhoneNumber = edPhoneNumber;
    this.historyLayout = historyLayout;
    this.lastContact = lastContact;
    this.sendByContainer = sendByContainer;
    this.sendByTextView = sendByTextView;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.wbButton = wbButton;
    this.wtButton = wtButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root gets no layout params from a container and is
   * not attached, leaving the caller to add getRoot where needed.
   */
  @NonNull
  public static DirectChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be generated. Attaching is done by hand
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.direct_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out of this labeled block.
    // The code after the block then reports whichever ID was stored last. For example, if
    // everything up to ed_phone_number is present but lastContact is absent, id is
    // R.id.lastContact when the block exits and the message names that resource.
    missingId: {
      id = R.id.appCompatButton;
      ImageView appCompatButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton == null) {
        break missingId;
      }

      // The root cast happens here, after only the first lookup. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before any later missing child is
      // reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.country_phone_code;
      TextView countryPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneCode == null) {
        break missingId;
      }

      id = R.id.direct_chat_banner;
      ConstraintLayout directChatBanner = ViewBindings.findChildViewById(rootView, id);
      if (directChatBanner == null) {
        break missingId;
      }

      id = R.id.directChatHistoryNotFind;
      TextView directChatHistoryNotFind = ViewBindings.findChildViewById(rootView, id);
      if (directChatHistoryNotFind == null) {
        break missingId;
      }

      id = R.id.directChatSendButton;
      ImageView directChatSendButton = ViewBindings.findChildViewById(rootView, id);
      if (directChatSendButton == null) {
        break missingId;
      }

      id = R.id.directchat_RV;
      RecyclerView directChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (directChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.ed_phone_number;
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.lastContact;
      TextView lastContact = ViewBindings.findChildViewById(rootView, id);
      if (lastContact == null) {
        break missingId;
      }

      // sendByContainer, separatorTop and separatorBottom come from IDs linearLayout6, view15 and
      // view16; search by these IDs when editing the layout.
      id = R.id.linearLayout6;
      LinearLayout sendByContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendByContainer == null) {
        break missingId;
      }

      id = R.id.sendByTextView;
      TextView sendByTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendByTextView == null) {
        break missingId;
      }

      id = R.id.view15;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.view16;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.wbBtn;
      AppCompatButton wbButton = ViewBindings.findChildViewById(rootView, id);
      if (wbButton == null) {
        break missingId;
      }

      id = R.id.wtBtn;
      ImageView wtButton = ViewBindings.findChildViewById(rootView, id);
      if (wtButton == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. Both casts yield the same object,
      // so contentLayout and getRoot match.
      return new DirectChatBinding((ConstraintLayout) rootView, appCompatButton, contentLayout,
          countryPhoneCode, directChatBanner, directChatHistoryNotFind, directChatSendButton,
          directChatRecyclerView, edPhoneNumber, historyLayout, lastContact, sendByContainer,
          sendByTextView, separatorTop, separatorBottom, wbButton, wtButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
