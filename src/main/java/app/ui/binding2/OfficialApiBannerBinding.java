/*
 * Wraps a layout with fifteen children in all: five images, five text views, two ConstraintLayout
 * sections, two more text views and a logo image. The root is also a ConstraintLayout. Use inflate
 * to build the layout and bind it in one step, or call bind alone on an already inflated tree.
 * bind looks up each child by id in a fixed order and either returns a binding with every field
 * set or throws a NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfficialApiBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage1;

  @NonNull
  public final ImageView bannerImage2;

  @NonNull
  public final ImageView bannerImage3;

  @NonNull
  public final ImageView bannerImage4;

  @NonNull
  public final ImageView bannerImage5;

  /**
   * The field keeps the spelling officalTv1, matching its id R.id.officalTv1, while the other four
   * use official.
   */
  @NonNull
  public final TextView officalTv1;

  @NonNull
  public final TextView officialTv2;

  @NonNull
  public final TextView officialTv3;

  @NonNull
  public final TextView officialTv4;

  @NonNull
  public final TextView officialTv5;

  /**
   * Looked up as a ConstraintLayout, so whatever element carries its id in the layout must be a
   * ConstraintLayout or a subclass. A different view type there fails the cast instead of being
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout poweredByApiLayout;

  @NonNull
  public final ConstraintLayout upgradeBanner;

  @NonNull
  public final TextView upgradeText1;

  @NonNull
  public final TextView upgradeText2;

  @NonNull
  public final ImageView whatsappLogo;

  /**
   * Parameters officialText1 to officialText5 fill officalTv1 and officialTv2 to officialTv5. The
   * names differ, but the order is the same.
   */
  private OfficialApiBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage1, @NonNull ImageView bannerImage2,
      @NonNull ImageView bannerImage3, @NonNull ImageView bannerImage4,
      @NonNull ImageView bannerImage5, @NonNull TextView officialText1,
      @NonNull TextView officialText2, @NonNull TextView officialText3,
      @NonNull TextView officialText4, @NonNull TextView officialText5,
      @NonNull ConstraintLayout poweredByApiLayout, @NonNull ConstraintLayout upgradeBanner,
      @NonNull TextView upgradeText1, @NonNull TextView upgradeText2,
      @NonNull ImageView whatsappLogo) {
    this.rootView = rootView;
    this.bannerImage1 = bannerImage1;
    this.bannerImage2 = bannerImage2;
    this.bannerImage3 = bannerImage3;
    this.bannerImage4 = bannerImage4;
    this.bannerImage5 = bannerImage5;
    this.officalTv1 = officialText1;
    this.officialTv2 = officialText2;
    this.officialTv3 = officialText3;
    this.officialTv4 = officialText4;
    this.officialTv5 = officialText5;
    this.poweredByApiLayout = poweredByApiLayout;
    this.upgradeBanner = upgradeBanner;
    this.upgradeText1 = upgradeText1;
    this.upgradeText2 = upgradeText2;
    this.whatsappLogo = whatsappLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialApiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters from parent without
    // attaching it. The manual addView below therefore needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.official_whatsapp_api_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialApiBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids img1 to img5 fill bannerImage1 to bannerImage5 in that order. For example, a layout
    // with img1 and img2 but no img3 fails naming img3, even if img4 and img5 exist.
    missingId: {
      id = R.id.img1;
      ImageView bannerImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView bannerImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView bannerImage3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView bannerImage4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView bannerImage5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage5 == null) {
        break missingId;
      }

      id = R.id.officalTv1;
      TextView officialText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (officialText1 == null) {
        break missingId;
      }

      id = R.id.officialTv2;
      TextView officialText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (officialText2 == null) {
        break missingId;
      }

      id = R.id.officialTv3;
      TextView officialText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (officialText3 == null) {
        break missingId;
      }

      id = R.id.officialTv4;
      TextView officialText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (officialText4 == null) {
        break missingId;
      }

      id = R.id.officialTv5;
      TextView officialText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (officialText5 == null) {
        break missingId;
      }

      // This lookup and the next cast to ConstraintLayout rather than TextView or ImageView. The
      // elements must match, or the cast throws ClassCastException before the null check is
      // reached.
      id = R.id.powered_by_official_whatsapp_api_txt;
      ConstraintLayout poweredByApiLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (poweredByApiLayout == null) {
        break missingId;
      }

      id = R.id.powered_by_official_whatsapp_banner;
      ConstraintLayout upgradeBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (upgradeBanner == null) {
        break missingId;
      }

      id = R.id.upgrade_text_1;
      TextView upgradeText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeText1 == null) {
        break missingId;
      }

      id = R.id.upgrade_text_2;
      TextView upgradeText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeText2 == null) {
        break missingId;
      }

      id = R.id.whatsapp_logo_upgrade_banner;
      ImageView whatsappLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (whatsappLogo == null) {
        break missingId;
      }

      // Sixteen arguments are passed by position, thirteen of them ImageView or TextView. Swapping
      // two of the same type still compiles but binds the wrong view to a field.
      return new OfficialApiBannerBinding((ConstraintLayout) rootView, bannerImage1, bannerImage2,
          bannerImage3, bannerImage4, bannerImage5, officialText1, officialText2, officialText3,
          officialText4, officialText5, poweredByApiLayout, upgradeBanner, upgradeText1, upgradeText2,
          whatsappLogo);
    }
    // Reached only after a break, with id holding the absent view's id. getResourceName converts
    // it to readable form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
