/*
 * Binds the root and four child views of a layout holding two card and image pairs, found through
 * bind either directly or after inflate builds the layout. bind fails with a NullPointerException
 * naming the first id it cannot find, so a returned binding always has all four views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView allUserOfferCardLayout;

  @NonNull
  public final ImageView allUserOfferImg;

  @NonNull
  public final CardView premiumOrNonPremiumOfferCardLayout;

  @NonNull
  public final ImageView premiumOrNonPremiumOfferImg;

  /**
   * Parameter names are shorter than the fields they fill: allUserOfferCard goes to
   * allUserOfferCardLayout, premiumOfferCard to premiumOrNonPremiumOfferCardLayout, and
   * premiumOfferImg to premiumOrNonPremiumOfferImg.
   */
  private OfferBinding(@NonNull ConstraintLayout rootView, @NonNull CardView allUserOfferCard,
      @NonNull ImageView allUserOfferImg, @NonNull CardView premiumOfferCard,
      @NonNull ImageView premiumOfferImg) {
    this.rootView = rootView;
    this.allUserOfferCardLayout = allUserOfferCard;
    this.allUserOfferImg = allUserOfferImg;
    this.premiumOrNonPremiumOfferCardLayout = premiumOfferCard;
    this.premiumOrNonPremiumOfferImg = premiumOfferImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout parameters without attaching.
    // Attaching happens by hand next, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks the ids in the order card, image, card, image. For example, if allUserOfferImg is
    // missing, the exception names it even when the second card is absent too.
    missingId: {
      id = R.id.allUserOfferCardLayout;
      CardView allUserOfferCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (allUserOfferCard == null) {
        break missingId;
      }

      id = R.id.allUserOfferImg;
      ImageView allUserOfferImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (allUserOfferImg == null) {
        break missingId;
      }

      id = R.id.premiumOrNonPremiumOfferCardLayout;
      CardView premiumOfferCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (premiumOfferCard == null) {
        break missingId;
      }

      id = R.id.premiumOrNonPremiumOfferImg;
      ImageView premiumOfferImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (premiumOfferImg == null) {
        break missingId;
      }

      // Casting the root last means a root of another layout type shows up as ClassCastException
      // only after every child id has been found.
      return new OfferBinding((ConstraintLayout) rootView, allUserOfferCard, allUserOfferImg,
          premiumOfferCard, premiumOfferImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
