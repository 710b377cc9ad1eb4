/*
 * Binds the children of one inflated screen layout to typed final fields, so callers reach each
 * view without doing their own lookups. A caller either calls inflate, which creates the view tree
 * and hands its root to bind, or calls bind directly on an existing tree that contains the same
 * IDs. bind resolves all 36 child IDs in a fixed order and only then runs the private constructor.
 * The resulting object holds nothing but these references and never reassigns them. A tree lacking
 * any of the IDs yields no binding at all, only a NullPointerException naming the first absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class BulkSendingBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, whose return type is narrowed to
   * ConstraintLayout; bind fills it with the same view it searched, cast only after every lookup
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addWhatsAppLayout;

  @NonNull
  public final TextView basicPlanTv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView bulkRecyclerView;

  @NonNull
  public final TextView bulkSendTotal;

  @NonNull
  public final ConstraintLayout bulkSendingBgView;

  @NonNull
  public final TextView bulkSendingTxt;

  /**
   * Each numbered button group is a ConstraintLayout, an ImageView and a TextView, each found by
   * its own ID rather than through its container, so moving a view between containers does not
   * change how bind finds it.
   */
  @NonNull
  public final ConstraintLayout button1;

  @NonNull
  public final ImageView button1Img;

  @NonNull
  public final TextView button1Text;

  @NonNull
  public final ConstraintLayout button2;

  @NonNull
  public final ImageView button2Img;

  @NonNull
  public final TextView button2Text;

  @NonNull
  public final ConstraintLayout button3;

  @NonNull
  public final ImageView button3Img;

  @NonNull
  public final TextView button3Text;

  @NonNull
  public final ConstraintLayout button4;

  @NonNull
  public final ImageView button4Img;

  @NonNull
  public final TextView button4Text;

  @NonNull
  public final TextView campaignTotal;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView contactTotal;

  @NonNull
  public final TextView emptyRvTv;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView notiSubTitleTv;

  @NonNull
  public final TextView notiTitleTv;

  @NonNull
  public final ImageView notificationLayoutCloseBtn;

  /**
   * Typed as the Lottie animation view, so the layout must declare that class under this ID; any
   * other class there fails the assignment in bind with a ClassCastException instead of a
   * missing-view error.
   */
  @NonNull
  public final LottieAnimationView rewardLottie;

  @NonNull
  public final CardView showWelcome;

  @NonNull
  public final ConstraintLayout showWelcomeBg;

  @NonNull
  public final LinearLayout statusFeedLayout;

  @NonNull
  public final TextView templateMsgTotal;

  @NonNull
  public final LinearLayout unlockTv;

  /**
   * Typed as plain View, so a widget of any class under this ID satisfies the lookup; bind only
   * checks that it exists.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final TextView viewText;

  @NonNull
  public final CardView watchDemoBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters follow the field order one to one, and many share a type, so a swapped pair of
   * same-typed arguments would still compile but bind the wrong view.
   */
  private BulkSendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addWhatsAppLayout, @NonNull TextView basicPlanTv,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView bulkRecyclerView,
      @NonNull TextView bulkSendTotal, @NonNull ConstraintLayout bulkSendingBgView,
      @NonNull TextView bulkSendingTxt, @NonNull ConstraintLayout button1,
      @NonNull ImageView button1Img, @NonNull TextView button1Text,
      @NonNull ConstraintLayout button2, @NonNull ImageView button2Img, @NonNull TextView button2Text,
      @NonNull ConstraintLayout button3, @NonNull ImageView button3Img, @NonNull TextView button3Text,
      @NonNull ConstraintLayout button4, @NonNull ImageView button4Img, @NonNull TextView button4Text,
      @NonNull TextView campaignTotal, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView contactTotal, @NonNull TextView emptyRvTv, @NonNull ImageView imageView13,
      @NonNull TextView notiSubTitleTv, @NonNull TextView notiTitleTv,
      @NonNull ImageView notificationLayoutCloseBtn, @NonNull LottieAnimationView rewardLottie,
      @NonNull CardView showWelcome, @NonNull ConstraintLayout showWelcomeBg,
      @NonNull LinearLayout statusFeedLayout, @NonNull TextView templateMsgTotal,
      @NonNull LinearLayout unlockTv, @NonNull View view8, @NonNull TextView viewText,
      @NonNull CardView watchDemoBtn) {
    this.rootView = rootView;
    this.addWhatsAppLayout = addWhatsAppLayout;
    this.basicPlanTv = basicPlanTv;
    this.bottomLayout = bottomLayout;
    this.bulkRecyclerView = bulkRecyclerView;
    this.bulkSendTotal = bulkSendTotal;
    this.bulkSendingBgView = bulkSendingBgView;
    this.bulkSendingTxt = bulkSendingTxt;
    this.button1 = button1;
    this.button1Img = button1Img;
    this.button1Text = button1Text;
    this.button2 = button2;
    this.button2Img = button2Img;
    this.button2Text = button2Text;
    this.button3 = button3;
    this.button3Img = button3Img;
    this.button3Text = button3Text;
    this.button4 = button4;
    this.button4Img = button4Img;
    this.button4Text = button4Text;
    this.campaignTotal = campaignTotal;
    this.constraintLayout2 = constraintLayout2;
    this.contactTotal = contactTotal;
    this.emptyRvTv = emptyRvTv;
    this.imageView13 = imageView13;
    this.notiSubTitleTv = notiSubTitleTv;
    this.notiTitleTv = notiTitleTv;
    this.notificationLayoutCloseBtn = notificationLayoutCloseBtn;
    this.rewardLottie = rewardLottie;
    this.showWelcome = showWelcome;
    this.showWelcomeBg = showWelcomeBg;
    this.statusFeedLayout = statusFeedLayout;
    this.templateMsgTotal = templateMsgTotal;
    this.unlockTv = unlockTv;
    this.view8 = view8;
    this.viewText = viewText;
    this.watchDemoBtn = watchDemoBtn;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind casts the
   * root to that class before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout's view tree and binds it. Passing parent with attach set to false lets the
   * inflater give the root layout parameters suited to parent without adding it. attachToParent
   * true needs a non-null parent, because addView is then called on it. With parent null, the root
   * gets no parent-derived layout parameters.
   */
  @NonNull
  public static BulkSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout's own root rather than parent, which is the view
    // bind has to search and cast.
    View root = inflater.inflate(R.layout.bulk_sending, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws for a missing view, the root is
      // still left inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by ID and builds the binding only once all of them
   * are found. rootView must itself be a ConstraintLayout, but that is checked only by the cast at
   * the very end.
   */
  @NonNull
  public static BulkSendingBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, so a single throw
    // after the block handles all 36 cases. Lookup order decides which ID is reported when several
    // are missing; for example, with both button2 and emptyRvTv absent, the message names
    // button2's ID.
    missingId: {
      id = R.id.addWhatsAppLayout;
      // findChildViewById returns null when no view with this ID is found, which triggers the
      // break. A view of another class under the ID does not return null; it fails the implicit
      // cast into FrameLayout with a ClassCastException instead.
      FrameLayout addWhatsAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWhatsAppLayout == null) {
        break missingId;
      }

      // The resource ID is written in snake case while the field uses camel case; only the ID has
      // to match the layout.
      id = R.id.basic_plan_tv;
      TextView basicPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (basicPlanTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bulkRecyclerView;
      RecyclerView bulkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bulkRecyclerView == null) {
        break missingId;
      }

      id = R.id.bulkSendTotal;
      TextView bulkSendTotal = ViewBindings.findChildViewById(rootView, id);
      if (bulkSendTotal == null) {
        break missingId;
      }

      id = R.id.bulk_sending_bg_view;
      ConstraintLayout bulkSendingBgView = ViewBindings.findChildViewById(rootView, id);
      if (bulkSendingBgView == null) {
        break missingId;
      }

      id = R.id.bulk_sending_txt;
      TextView bulkSendingTxt = ViewBindings.findChildViewById(rootView, id);
      if (bulkSendingTxt == null) {
        break missingId;
      }

      id = R.id.button1;
      ConstraintLayout button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button1Img;
      ImageView button1Img = ViewBindings.findChildViewById(rootView, id);
      if (button1Img == null) {
        break missingId;
      }

      id = R.id.button1Text;
      TextView button1Text = ViewBindings.findChildViewById(rootView, id);
      if (button1Text == null) {
        break missingId;
      }

      id = R.id.button2;
      ConstraintLayout button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button2Img;
      ImageView button2Img = ViewBindings.findChildViewById(rootView, id);
      if (button2Img == null) {
        break missingId;
      }

      id = R.id.button2Text;
      TextView button2Text = ViewBindings.findChildViewById(rootView, id);
      if (button2Text == null) {
        break missingId;
      }

      id = R.id.button3;
      ConstraintLayout button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button3Img;
      ImageView button3Img = ViewBindings.findChildViewById(rootView, id);
      if (button3Img == null) {
        break missingId;
      }

      id = R.id.button3Text;
      TextView button3Text = ViewBindings.findChildViewById(rootView, id);
      if (button3Text == null) {
        break missingId;
      }

      id = R.id.button4;
      ConstraintLayout button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button4Img;
      ImageView button4Img = ViewBindings.findChildViewById(rootView, id);
      if (button4Img == null) {
        break missingId;
      }

      id = R.id.button4Text;
      TextView button4Text = ViewBindings.findChildViewById(rootView, id);
      if (button4Text == null) {
        break missingId;
      }

      id = R.id.campaignTotal;
      TextView campaignTotal = ViewBindings.findChildViewById(rootView, id);
      if (campaignTotal == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.contactTotal;
      TextView contactTotal = ViewBindings.findChildViewById(rootView, id);
      if (contactTotal == null) {
        break missingId;
      }

      id = R.id.emptyRvTv;
      TextView emptyRvTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyRvTv == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.notiSubTitleTv;
      TextView notiSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (notiSubTitleTv == null) {
        break missingId;
      }

      id = R.id.notiTitleTv;
      TextView notiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (notiTitleTv == null) {
        break missingId;
      }

      id = R.id.notificationLayoutCloseBtn;
      ImageView notificationLayoutCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayoutCloseBtn == null) {
        break missingId;
      }

      id = R.id.rewardLottie;
      LottieAnimationView rewardLottie = ViewBindings.findChildViewById(rootView, id);
      if (rewardLottie == null) {
        break missingId;
      }

      id = R.id.showWelcome;
      CardView showWelcome = ViewBindings.findChildViewById(rootView, id);
      if (showWelcome == null) {
        break missingId;
      }

      id = R.id.showWelcomeBg;
      ConstraintLayout showWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (showWelcomeBg == null) {
        break missingId;
      }

      id = R.id.statusFeedLayout;
      LinearLayout statusFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusFeedLayout == null) {
        break missingId;
      }

      id = R.id.templateMsgTotal;
      TextView templateMsgTotal = ViewBindings.findChildViewById(rootView, id);
      if (templateMsgTotal == null) {
        break missingId;
      }

      id = R.id.unlockTv;
      LinearLayout unlockTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockTv == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.viewText;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      id = R.id.watchDemoBtn;
      CardView watchDemoBtn = ViewBindings.findChildViewById(rootView, id);
      if (watchDemoBtn == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null. Because the cast of rootView comes
      // last, a tree with a missing child reports that child before a root of the wrong class can
      // raise a ClassCastException.
      return new BulkSendingBinding((ConstraintLayout) rootView, addWhatsAppLayout, basicPlanTv,
          bottomLayout, bulkRecyclerView, bulkSendTotal, bulkSendingBgView, bulkSendingTxt,
          button1, button1Img, button1Text, button2, button2Img, button2Text, button3, button3Img,
          button3Text, button4, button4Img, button4Text, campaignTotal, constraintLayout2,
          contactTotal, emptyRvTv, imageView13, notiSubTitleTv, notiTitleTv,
          notificationLayoutCloseBtn, rewardLottie, showWelcome, showWelcomeBg, statusFeedLayout,
          templateMsgTotal, unlockTv, view8, viewText, watchDemoBtn);
    }
    // id still holds the last ID assigned, which is the one whose lookup failed; getResourceName
    // expands it into the full package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of bind and inflate never
    // receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
