/*
 * Wraps the features_card_template layout: a ConstraintLayout root holding a LinearLayout card
 * with a title and an image. bind resolves the three children by ID in order and throws, naming
 * the first ID not found. inflate builds the tree and defers to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class FeaturesCardTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView featureTitle;

  @NonNull
  public final ImageView featureImage;

  /**
   * The parameter names follow the layout IDs premiumRvCard_text and premiumRvImg, while the
   * stored fields are featureTitle and featureImage. The order of these two must stay in step with
   * the call in bind.
   */
  private FeaturesCardTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardView, @NonNull TextView premiumRvCardText,
      @NonNull ImageView premiumRvImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.featureTitle = premiumRvCardText;
    this.featureImage = premiumRvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesCardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with
    // parent.addView after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.features_card_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesCardTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.premiumRvCard_text;
      TextView premiumRvCardText = ViewBindings.findChildViewById(rootView, id);
      if (premiumRvCardText == null) {
        break missingId;
      }

      id = R.id.premiumRvImg;
      ImageView premiumRvImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumRvImage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast then fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FeaturesCardTemplateBinding((ConstraintLayout) rootView, cardView,
          premiumRvCardText, premiumRvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
