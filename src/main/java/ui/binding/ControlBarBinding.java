/*
 * Binds the eight required children of the control_bar layout to typed, final fields on a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, which is also the
 * entry point for a tree inflated elsewhere. bind walks the IDs in one fixed order and stops at
 * the first lookup that returns null, turning that ID into the exception message. Only when all
 * eight are found does it call the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.files.Ids;
import app.files.Layouts;

public final class ControlBarBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardFrame;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView imageSix;

  private ControlBarBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardFrame,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull ImageView imageFive, @NonNull TextView captionText,
      @NonNull ImageView imageSix) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.captionText = captionText;
    this.imageSix = imageSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only for layout parameters. addView
    // is called explicitly so the method returns the inflated root rather than the parent, which
    // means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(Layouts.control_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlBarBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips every later lookup and reaches the throw with id
    // still holding the failed ID. For example, if num is the first one missing, five lookups
    // succeeded and the message reports num.
    missingId: {
      id = Ids.cardView3;
      CardView cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = Ids.goback;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = Ids.imgDelete;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = Ids.imgLeft;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = Ids.imgRight;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = Ids.num;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = Ids.controlCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = Ids.speed;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      // findChildViewById is generic, so each assignment above is a checked cast. A child with the
      // right ID but another view type fails with ClassCastException instead of the missing-view
      // message, and so does a root that is not a ConstraintLayout at this cast.
      return new ControlBarBinding((ConstraintLayout) rootView, cardFrame, imageOne, imageTwo,
          imageThree, imageFour, imageFive, captionText, imageSix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
