/*
 * Gives direct, typed access to every view of the fragment_bulk_sender layout. Callers get an
 * instance from inflate, which builds the view tree from the layout resource, or from bind, which
 * takes a root that is already inflated; inflate always ends by calling bind. bind finds 52 child
 * views by id, stops at the first one that is absent and throws, and otherwise passes them all to
 * the private constructor, which stores each in a final field. The fields are never reassigned, so
 * an instance stays tied to the one view tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Meets the ViewBinding contract by returning the RelativeLayout root from getRoot; every public
 * field is non-null once an instance exists, because bind never calls the constructor while any
 * lookup has returned null.
 */
public final class BulkSenderBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as RelativeLayout because bind casts the
   * given root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds one descendant of the root found by bind. A field name can
   * differ from the id it came from, for example bulkImage comes from R.id.bulkImg and
   * bulkStartNowButton from R.id.bulkStartNowBtn, so search the layout by id rather than by field
   * name.
   */
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final CardView bottomStartButton;

  @NonNull
  public final ConstraintLayout bulkCampaigns;

  @NonNull
  public final ImageView bulkImage;

  @NonNull
  public final TextView bulkMessageMainTitle;

  @NonNull
  public final ImageView bulkSenderImage;

  @NonNull
  public final CardView bulkStartNowButton;

  @NonNull
  public final TextView bulkTitle;

  /**
   * Filled from R.id.bulklayout; the two names differ only in the case of one letter, so a
   * case-sensitive search finds only one of them.
   */
  @NonNull
  public final ConstraintLayout bulkLayout;

  /**
   * This field and businessMessageTitle come from ids ending in Tv: R.id.businessContactsTitleTv
   * and R.id.businessMessageTitleTv.
   */
  @NonNull
  public final TextView businessContactsTitle;

  @NonNull
  public final TextView businessMessageTitle;

  @NonNull
  public final ImageView businessMessageToolImage;

  @NonNull
  public final ConstraintLayout checkLoginLayout;

  @NonNull
  public final TextView clearImportedCountTV;

  /**
   * Looked up through R.id.DemoVideoLayout, whose capital first letter puts it first in bind's
   * lookup order.
   */
  @NonNull
  public final ConstraintLayout demoVideoLayout;

  @NonNull
  public final CardView demoCard;

  @NonNull
  public final ImageView demoImage;

  @NonNull
  public final RecyclerView demoVideoRv;

  @NonNull
  public final TextView extractContactTitle;

  /**
   * Filled from the LinearLayout id that matches the constructor parameter name, not this field
   * name.
   */
  @NonNull
  public final LinearLayout extractContactsLayout;

  @NonNull
  public final ImageView extractWhatsApp;

  @NonNull
  public final RelativeLayout extractWhatsAppLayout;

  @NonNull
  public final LinearLayout extractedContactsCount;

  @NonNull
  public final TextView file;

  @NonNull
  public final ImageView imageView;

  /**
   * Comes from the id R.id.layout.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView loginMessageText;

  /**
   * Comes from R.id.loginTv.
   */
  @NonNull
  public final TextView loginText;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * This field, manageContactLayout and officialApiLayout drop the Layout suffix in their ids:
   * R.id.manageCaption, R.id.manageContact and R.id.officialApi.
   */
  @NonNull
  public final ConstraintLayout manageCaptionLayout;

  @NonNull
  public final ConstraintLayout manageContactLayout;

  @NonNull
  public final FrameLayout officialApiLayout;

  /**
   * Comes from R.id.seeAllTextView.
   */
  @NonNull
  public final TextView seeAllText;

  @NonNull
  public final TextView selectExtractText;

  @NonNull
  public final TextView selectedImportedContactCountTV;

  @NonNull
  public final ImageView sendingAppImg;

  @NonNull
  public final ImageView startBtnImage;

  @NonNull
  public final TextView startBtnTv;

  /**
   * Comes from R.id.StartNowView, the second lookup in bind; the constructor parameter keeps the
   * capitalised spelling.
   */
  @NonNull
  public final CardView startNowView;

  @NonNull
  public final TextView subtitleOfExtractedContacts;

  @NonNull
  public final TextView titleCampaign;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalBulkSendCountTv;

  @NonNull
  public final TextView totalCampaignTv;

  @NonNull
  public final TextView totalContactTv;

  @NonNull
  public final TextView totalMessageTv;

  /**
   * This field and titleTextLabel come from the underscore ids R.id.txt_subtitle and
   * R.id.txt_title.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleTextLabel;

  /**
   * Comes from R.id.watchDemoView.
   */
  @NonNull
  public final CardView watchDemoCard;

  @NonNull
  public final TextView watchNowText;

  @NonNull
  public final FrameLayout whatsSaveLayout;

  /**
   * Only assigns the views it is given and makes no lookups or null checks of its own, so the
   * non-null guarantee rests on bind, its sole caller here. Many parameters share a type and are
   * passed by position, so swapping two TextView arguments still compiles but binds the wrong
   * views.
   */
  private BulkSenderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionImage,
      @NonNull TextView actionText, @NonNull CardView bottomStartButton,
      @NonNull ConstraintLayout bulkCampaigns, @NonNull ImageView bulkImage,
      @NonNull TextView bulkMessageMainTitle, @NonNull ImageView bulkSenderImage,
      @NonNull CardView bulkStartNowButton, @NonNull TextView bulkTitle,
      @NonNull ConstraintLayout bulklayout, @NonNull TextView businessContactsTitle,
      @NonNull TextView businessMessageTitle, @NonNull ImageView businessMessageToolImage,
      @NonNull ConstraintLayout checkLoginLayout, @NonNull TextView clearImportedCountTV,
      @NonNull ConstraintLayout demoVideoLayout, @NonNull CardView demoCard,
      @NonNull ImageView demoImage, @NonNull RecyclerView demoVideoRv,
      @NonNull TextView extractContactTitle, @NonNull LinearLayout extractContactsFromWhatsApp,
      @NonNull ImageView extractWhatsApp, @NonNull RelativeLayout extractWhatsAppLayout,
      @NonNull LinearLayout extractedContactsCount, @NonNull TextView file,
      @NonNull ImageView imageView, @NonNull LinearLayout layout,
      @NonNull TextView loginMessageText, @NonNull TextView loginTv,
      @NonNull LottieAnimationView lottieView, @NonNull ConstraintLayout manageCaption,
      @NonNull ConstraintLayout manageContact, @NonNull FrameLayout officialApi,
      @NonNull TextView seeAllTextView, @NonNull TextView selectExtractText,
      @NonNull TextView selectedImportedContactCountTV, @NonNull ImageView sendingAppImg,
      @NonNull ImageView startBtnImage, @NonNull TextView startBtnTv,
      @NonNull CardView StartNowView, @NonNull TextView subtitleOfExtractedContacts,
      @NonNull TextView titleCampaign, @NonNull TextView titleTextView,
      @NonNull TextView totalBulkSendCountTv, @NonNull TextView totalCampaignTv,
      @NonNull TextView totalContactTv, @NonNull TextView totalMessageTv,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle, @NonNull CardView watchDemoView,
      @NonNull TextView watchNowText, @NonNull FrameLayout whatssaveLayout) {
    // Parameters named after ids are renamed on assignment, such as bulklayout to bulkLayout,
    // loginTv to loginText and whatssaveLayout to whatsSaveLayout.
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.actionText = actionText;
    this.bottomStartButton = bottomStartButton;
    this.bulkCampaigns = bulkCampaigns;
    this.bulkImage = bulkImage;
    this.bulkMessageMainTitle = bulkMessageMainTitle;
    this.bulkSenderImage = bulkSenderImage;
    this.bulkStartNowButton = bulkStartNowButton;
    this.bulkTitle = bulkTitle;
    this.bulkLayout = bulklayout;
    this.businessContactsTitle = businessContactsTitle;
    this.businessMessageTitle = businessMessageTitle;
    this.businessMessageToolImage = businessMessageToolImage;
    this.checkLoginLayout = checkLoginLayout;
    this.clearImportedCountTV = clearImportedCountTV;
    this.demoVideoLayout = demoVideoLayout;
    this.demoCard = demoCard;
    this.demoImage = demoImage;
    this.demoVideoRv = demoVideoRv;
    this.extractContactTitle = extractContactTitle;
    this.extractContactsLayout = extractContactsFromWhatsApp;
    this.extractWhatsApp = extractWhatsApp;
    this.extractWhatsAppLayout = extractWhatsAppLayout;
    this.extractedContactsCount = extractedContactsCount;
    this.file = file;
    this.imageView = imageView;
    this.layoutContainer = layout;
    this.loginMessageText = loginMessageText;
    this.loginText = loginTv;
    this.lottieView = lottieView;
    this.manageCaptionLayout = manageCaption;
    this.manageContactLayout = manageContact;
    this.officialApiLayout = officialApi;
    this.seeAllText = seeAllTextView;
    this.selectExtractText = selectExtractText;
    this.selectedImportedContactCountTV = selectedImportedContactCountTV;
    this.sendingAppImg = sendingAppImg;
    this.startBtnImage = startBtnImage;
    this.startBtnTv = startBtnTv;
    this.startNowView = StartNowView;
    this.subtitleOfExtractedContacts = subtitleOfExtractedContacts;
    this.titleCampaign = titleCampaign;
    this.titleTextView = titleTextView;
    this.totalBulkSendCountTv = totalBulkSendCountTv;
    this.totalCampaignTv = totalCampaignTv;
    this.totalContactTv = totalContactTv;
    this.totalMessageTv = totalMessageTv;
    this.subtitleText = txtSubtitle;
    this.titleTextLabel = txtTitle;
    this.watchDemoCard = watchDemoView;
    this.watchNowText = watchNowText;
    this.whatsSaveLayout = whatssaveLayout;
  }

  /**
   * Returns the same root that bind received; through inflate this is the layout's own top view,
   * never the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_bulk_sender and binds it. parent may be null only when
   * attachToParent is false, because the attach step calls parent.addView.
   */
  @NonNull
  public static BulkSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which it
    // would return when attaching; bind needs that own root both for the RelativeLayout cast and
    // for the child search. parent is still passed so the new root gets layout parameters
    // generated from it.
    View root = inflater.inflate(R.layout.fragment_bulk_sender, parent, false);
    // Adding the root by hand after inflation yields the same tree as attaching during inflation,
    // while keeping a reference to the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a required view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in ascending character order of the id names,
   * uppercase before lowercase: DemoVideoLayout and StartNowView are checked before actionImage.
   * If a view with the right id has another class than its local variable, the assignment throws
   * ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public static BulkSenderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // failed lookup, which the error message needs.
    int id;
    // Labels a block, not a loop; each break skips the return and lands on the error path after
    // the block, and the block can only end normally through its return.
    missingId: {
      id = R.id.DemoVideoLayout;
      // Searches the descendants of rootView; null means no descendant carries this id, and it
      // sends control to the error path.
      ConstraintLayout demoVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoVideoLayout == null) {
        break missingId;
      }

      id = R.id.StartNowView;
      CardView StartNowView = ViewBindings.findChildViewById(rootView, id);
      if (StartNowView == null) {
        break missingId;
      }

      id = R.id.actionImage;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.bottomStartButton;
      CardView bottomStartButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomStartButton == null) {
        break missingId;
      }

      id = R.id.bulkCampaigns;
      ConstraintLayout bulkCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (bulkCampaigns == null) {
        break missingId;
      }

      id = R.id.bulkImg;
      ImageView bulkImage = ViewBindings.findChildViewById(rootView, id);
      if (bulkImage == null) {
        break missingId;
      }

      id = R.id.bulkMessageMainTitle;
      TextView bulkMessageMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (bulkMessageMainTitle == null) {
        break missingId;
      }

      id = R.id.bulkSenderImage;
      ImageView bulkSenderImage = ViewBindings.findChildViewById(rootView, id);
      if (bulkSenderImage == null) {
        break missingId;
      }

      id = R.id.bulkStartNowBtn;
      CardView bulkStartNowButton = ViewBindings.findChildViewById(rootView, id);
      if (bulkStartNowButton == null) {
        break missingId;
      }

      id = R.id.bulkTitle;
      TextView bulkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bulkTitle == null) {
        break missingId;
      }

      id = R.id.bulklayout;
      ConstraintLayout bulklayout = ViewBindings.findChildViewById(rootView, id);
      if (bulklayout == null) {
        break missingId;
      }

      id = R.id.businessContactsTitleTv;
      TextView businessContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessContactsTitle == null) {
        break missingId;
      }

      id = R.id.businessMessageTitleTv;
      TextView businessMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessMessageTitle == null) {
        break missingId;
      }

      id = R.id.businessMessageToolImage;
      ImageView businessMessageToolImage = ViewBindings.findChildViewById(rootView, id);
      if (businessMessageToolImage == null) {
        break missingId;
      }

      id = R.id.checkLoginLayout;
      ConstraintLayout checkLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLoginLayout == null) {
        break missingId;
      }

      id = R.id.clearImportedCountTV;
      TextView clearImportedCountTV = ViewBindings.findChildViewById(rootView, id);
      if (clearImportedCountTV == null) {
        break missingId;
      }

      id = R.id.demoCard;
      CardView demoCard = ViewBindings.findChildViewById(rootView, id);
      if (demoCard == null) {
        break missingId;
      }

      id = R.id.demoImage;
      ImageView demoImage = ViewBindings.findChildViewById(rootView, id);
      if (demoImage == null) {
        break missingId;
      }

      id = R.id.demoVideoRv;
      RecyclerView demoVideoRv = ViewBindings.findChildViewById(rootView, id);
      if (demoVideoRv == null) {
        break missingId;
      }

      id = R.id.extractContactTitle;
      TextView extractContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (extractContactTitle == null) {
        break missingId;
      }

      // Both this lookup and extractedContactsCount expect a LinearLayout; changing either
      // element's class in the layout means changing the local type here and the field type
      // together.
      id = R.id.extractContactsFromWhatsApp;
      LinearLayout extractContactsFromWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (extractContactsFromWhatsApp == null) {
        break missingId;
      }

      id = R.id.extractWhatsApp;
      ImageView extractWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (extractWhatsApp == null) {
        break missingId;
      }

      id = R.id.extractWhatsAppLayout;
      RelativeLayout extractWhatsAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (extractWhatsAppLayout == null) {
        break missingId;
      }

      id = R.id.extractedContactsCount;
      LinearLayout extractedContactsCount = ViewBindings.findChildViewById(rootView, id);
      if (extractedContactsCount == null) {
        break missingId;
      }

      id = R.id.file;
      TextView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loginMessageText;
      TextView loginMessageText = ViewBindings.findChildViewById(rootView, id);
      if (loginMessageText == null) {
        break missingId;
      }

      id = R.id.loginTv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.manageCaption;
      ConstraintLayout manageCaption = ViewBindings.findChildViewById(rootView, id);
      if (manageCaption == null) {
        break missingId;
      }

      id = R.id.manageContact;
      ConstraintLayout manageContact = ViewBindings.findChildViewById(rootView, id);
      if (manageContact == null) {
        break missingId;
      }

      id = R.id.officialApi;
      FrameLayout officialApi = ViewBindings.findChildViewById(rootView, id);
      if (officialApi == null) {
        break missingId;
      }

      id = R.id.seeAllTextView;
      TextView seeAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTextView == null) {
        break missingId;
      }

      id = R.id.selectExtractText;
      TextView selectExtractText = ViewBindings.findChildViewById(rootView, id);
      if (selectExtractText == null) {
        break missingId;
      }

      id = R.id.selectedImportedContactCountTV;
      TextView selectedImportedContactCountTV = ViewBindings.findChildViewById(rootView, id);
      if (selectedImportedContactCountTV == null) {
        break missingId;
      }

      id = R.id.sendingAppImg;
      ImageView sendingAppImg = ViewBindings.findChildViewById(rootView, id);
      if (sendingAppImg == null) {
        break missingId;
      }

      id = R.id.startBtnImage;
      ImageView startBtnImage = ViewBindings.findChildViewById(rootView, id);
      if (startBtnImage == null) {
        break missingId;
      }

      id = R.id.startBtnTv;
      TextView startBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (startBtnTv == null) {
        break missingId;
      }

      id = R.id.subtitleOfExtractedContacts;
      TextView subtitleOfExtractedContacts = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOfExtractedContacts == null) {
        break missingId;
      }

      id = R.id.titleCampaign;
      TextView titleCampaign = ViewBindings.findChildViewById(rootView, id);
      if (titleCampaign == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalBulkSendCountTv;
      TextView totalBulkSendCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalBulkSendCountTv == null) {
        break missingId;
      }

      id = R.id.totalCampaignTv;
      TextView totalCampaignTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCampaignTv == null) {
        break missingId;
      }

      id = R.id.totalContactTv;
      TextView totalContactTv = ViewBindings.findChildViewById(rootView, id);
      if (totalContactTv == null) {
        break missingId;
      }

      id = R.id.totalMessageTv;
      TextView totalMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (totalMessageTv == null) {
        break missingId;
      }

      // The txt_ ids come after the total ids because x sorts after o, so a missing txt_subtitle
      // is reported only when all earlier ids exist.
      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.watchDemoView;
      CardView watchDemoView = ViewBindings.findChildViewById(rootView, id);
      if (watchDemoView == null) {
        break missingId;
      }

      id = R.id.watchNowText;
      TextView watchNowText = ViewBindings.findChildViewById(rootView, id);
      if (watchNowText == null) {
        break missingId;
      }

      // The id whatssave_layout maps to the field whatsSaveLayout.
      id = R.id.whatssave_layout;
      FrameLayout whatssaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatssaveLayout == null) {
        break missingId;
      }

      // Reached only after all 52 lookups succeed. The cast assumes the layout's top element is a
      // RelativeLayout; a root of another class throws ClassCastException here, not the
      // missing-view exception.
      return new BulkSenderBinding((RelativeLayout) rootView, actionImage, actionText,
          bottomStartButton, bulkCampaigns, bulkImage, bulkMessageMainTitle, bulkSenderImage,
          bulkStartNowButton, bulkTitle, bulklayout, businessContactsTitle, businessMessageTitle,
          businessMessageToolImage, checkLoginLayout, clearImportedCountTV, demoVideoLayout,
          demoCard, demoImage, demoVideoRv, extractContactTitle, extractContactsFromWhatsApp,
          extractWhatsApp, extractWhatsAppLayout, extractedContactsCount, file, imageView, layout,
          loginMessageText, loginTv, lottieView, manageCaption, manageContact, officialApi,
          seeAllTextView, selectExtractText, selectedImportedContactCountTV, sendingAppImg,
          startBtnImage, startBtnTv, StartNowView, subtitleOfExtractedContacts, titleCampaign,
          titleTextView, totalBulkSendCountTv, totalCampaignTv, totalContactTv, totalMessageTv,
          txtSubtitle, txtTitle, watchDemoView, watchNowText, whatssaveLayout);
    }
    // Reached only through a break, with id holding the first required id in lookup order that was
    // not found. getResourceName returns the full package:type/entry name, so with bulkTitle
    // absent the message ends in id/bulkTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
