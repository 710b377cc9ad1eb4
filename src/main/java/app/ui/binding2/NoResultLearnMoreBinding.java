/*
 * Binds fragment_no_result_learn_more, whose ConstraintLayout root holds three groups of views.
 * These are a status-allow section with a card button, layout and subtitle; an instruction section
 * with image, detail text and title; and a no-result section with layout, image and text. inflate
 * builds the tree and calls bind. bind looks up the nine children by ID in declaration order and
 * throws on the first absent one, naming it by resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class NoResultLearnMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names drop the get prefix of their IDs: statusAllowButton, statusAllowLayout and
   * statusSubtitle come from getStatusAllowBtn, getStatusAllowLinearLayout and getStatusSubTitle.
   */
  @NonNull
  public final CardView statusAllowButton;

  @NonNull
  public final LinearLayout statusAllowLayout;

  @NonNull
  public final TextView statusSubtitle;

  @NonNull
  public final ImageView instructionImage;

  /**
   * Declared as AppCompatTextView, narrower than the other text fields. The layout must use that
   * class or a subclass for this ID, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView instructionDetailText;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final ImageView noResultImage;

  @NonNull
  public final TextView noResultText;

  private NoResultLearnMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView statusAllowButton, @NonNull LinearLayout statusAllowLayout,
      @NonNull TextView statusSubtitle, @NonNull ImageView instructionImage,
      @NonNull AppCompatTextView instructionDetailText, @NonNull TextView instructionTitle,
      @NonNull LinearLayout noResultLayout, @NonNull ImageView noResultImage,
      @NonNull TextView noResultText) {
    this.rootView = rootView;
    this.statusAllowButton = statusAllowButton;
    this.statusAllowLayout = statusAllowLayout;
    this.statusSubtitle = statusSubtitle;
    this.instructionImage = instructionImage;
    this.instructionDetailText = instructionDetailText;
    this.instructionTitle = instructionTitle;
    this.noResultLayout = noResultLayout;
    this.noResultImage = noResultImage;
    this.noResultText = noResultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching is done afterward with
    // parent.addView and not by the inflater.
    View root = inflater.inflate(R.layout.fragment_no_result_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultLearnMoreBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order below fixes which ID is reported when several are missing. Only the first
    // absent one, in the order from getStatusAllowBtn through noResultTextView, reaches the
    // message.
    missingId: {
      id = R.id.getStatusAllowBtn;
      CardView statusAllowButton = ViewBindings.findChildViewById(rootView, id);
      if (statusAllowButton == null) {
        break missingId;
      }

      id = R.id.getStatusAllowLinearLayout;
      LinearLayout statusAllowLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusAllowLayout == null) {
        break missingId;
      }

      id = R.id.getStatusSubTitle;
      TextView statusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (statusSubtitle == null) {
        break missingId;
      }

      id = R.id.instructionDetailImageView;
      ImageView instructionImage = ViewBindings.findChildViewById(rootView, id);
      if (instructionImage == null) {
        break missingId;
      }

      id = R.id.instructionDetailTextView;
      AppCompatTextView instructionDetailText = ViewBindings.findChildViewById(rootView, id);
      if (instructionDetailText == null) {
        break missingId;
      }

      id = R.id.instructionTitleTextView;
      TextView instructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionTitle == null) {
        break missingId;
      }

      id = R.id.noResultFound;
      LinearLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.noResultImageView;
      ImageView noResultImage = ViewBindings.findChildViewById(rootView, id);
      if (noResultImage == null) {
        break missingId;
      }

      id = R.id.noResultTextView;
      TextView noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass. A root of another type gives
      // ClassCastException instead of the missing-view NullPointerException.
      return new NoResultLearnMoreBinding((ConstraintLayout) rootView, statusAllowButton,
          statusAllowLayout, statusSubtitle, instructionImage, instructionDetailText,
          instructionTitle, noResultLayout, noResultImage, noResultText);
    }
    // getResourceName gives the package-qualified name in the package:type/entry form, so the
    // message shows which layout ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
