/*
 * Wraps one inflated layout in an object whose final fields point at its child views, so callers
 * reach each view through a typed field instead of repeated id lookups. The inflate overloads
 * build the tree from LayoutIds.item_detail and pass its root to bind. bind looks up 82 children
 * by IdRes id in a fixed order and wraps the included_section child in a SectionBinding. It also
 * takes the root itself for both rootLayout and cardPanel. An instance is built only after every
 * lookup has succeeded; the first missing id aborts with a NullPointerException naming that id,
 * and no partial binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feedback.IdRes;
import app.feedback.LayoutIds;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can ask any binding for its root, with getRoot narrowing
 * the return type to ConstraintLayout. An instance only holds references and does no work after
 * construction, so keeping one alive keeps the whole bound view tree reachable. The class is final
 * and its constructor private, so the static inflate and bind methods are the only ways to get an
 * instance.
 */
public final class ItemDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast from the view that bind received. It is the same object as
     * cardPanel, so code touching either field touches one layout. It stays private and is exposed
     * only through getRoot.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Filled by the first lookup in bind, IdRes.primary_text. A layout without this id fails at
     * once and no later id is checked. The generic findChildViewById result is cast to TextView at
     * assignment, so a view under this id that is not a TextView throws ClassCastException instead
     * of binding.
     */
    public final TextView primaryText;

    /**
     * Second lookup, IdRes.primary_card; the view must be a CardView or a subclass of it. Like
     * every field holding a looked-up view, it is non-null once bind returns, because a null
     * result ends bind before the constructor runs.
     */
    public final CardView primaryCard;

    /**
     * Looked up by IdRes.secondary_text right after primary_card. The field is final, so callers
     * may change the view's state but cannot point the field at another view.
     */
    public final TextView secondaryText;

    /**
     * Found through IdRes.tertiary_text, fourth in bind's chain. If this id and an earlier one are
     * both absent, the exception reports only the earlier one, since the chain stops at the first
     * miss.
     */
    public final TextView tertiaryText;

    /**
     * Found by IdRes.media_frame as a FrameLayout. Changing this type means changing the
     * constructor parameter and bind's local variable of the same name together, because all three
     * line up by position.
     */
    public final FrameLayout mediaFrame;

    /**
     * RecyclerView from IdRes.list_recycler. bind stores the reference and configures nothing on
     * it.
     */
    public final RecyclerView listRecycler;

    /**
     * ImageView looked up via IdRes.header_image, seventh in order; any ImageView subclass under
     * this id satisfies the cast.
     */
    public final ImageView headerImage;

    /**
     * TextView under IdRes.info_text. If two descendants share this id, only the one
     * findChildViewById returns first is stored; the other stays unbound.
     */
    public final TextView infoText;

    /**
     * Bound from IdRes.subtitle_text and assigned once in the private constructor. Nothing in this
     * class reads it again after that.
     */
    public final TextView subtitleText;

    /**
     * Set from IdRes.caption_text, the tenth lookup. A failure here means nine views were already
     * found, and they are dropped along with bind's other locals when the exception is thrown.
     */
    public final TextView captionText;

    /**
     * Button from IdRes.first_button. The binding registers no listeners on it or on any other
     * view.
     */
    public final Button firstButton;

    /**
     * Looked up by IdRes.second_button after first_button. A Button subclass passes the cast, but
     * a plain TextView under this id does not, because Button is the narrower type.
     */
    public final Button secondButton;

    /**
     * From IdRes.third_button, the third Button in the chain. The three Button fields share a
     * type, so swapping two of them in the constructor call would still compile while crossing
     * their views.
     */
    public final Button thirdButton;

    /**
     * TextView under IdRes.summary_text, the fourteenth id checked; its lookup runs only when all
     * thirteen before it were found.
     */
    public final TextView summaryText;

    /**
     * ImageView from IdRes.thumbnail_image. Like the other image fields it holds only the view;
     * this class sets no drawable on it.
     */
    public final ImageView thumbnailImage;

    /**
     * LinearLayout found by IdRes.action_row. actionText is looked up from the root rather than
     * from this row, so the binding does not depend on which container actionText sits in.
     */
    public final LinearLayout actionRow;

    /**
     * TextView from IdRes.action_text, seventeenth in the chain, searched from the root like every
     * other id.
     */
    public final TextView actionText;

    /**
     * LinearLayout under IdRes.footer_row. bind does not walk its children; any view inside it
     * that the binding exposes is found by its own id from the root.
     */
    public final LinearLayout footerRow;

    /**
     * Bound from IdRes.footer_text, the nineteenth id checked. If footer_text is missing,
     * footerRow has already been found but is discarded with the other locals when bind throws.
     */
    public final TextView footerText;

    /**
     * Second CardView field, from IdRes.secondary_card. primaryCard, secondaryCard and mainCard
     * share a type, so the compiler cannot catch them being swapped in the constructor call.
     */
    public final CardView secondaryCard;

    /**
     * TextView under IdRes.detail_text, the twenty-first lookup. TextView is the most common field
     * type here, so ordering mistakes among the text fields compile without complaint; the
     * argument list has to stay aligned with the parameter list.
     */
    public final TextView detailText;

    /**
     * From IdRes.detail_sub_text, checked right after detail_text. A layout that has detail_text
     * but not detail_sub_text fails with the latter's name.
     */
    public final TextView detailSubText;

    /**
     * FrameLayout found by IdRes.banner_frame, the twenty-third id. As with mediaFrame, gridFrame,
     * overlayFrame and progressFrame, any FrameLayout subclass satisfies the cast.
     */
    public final FrameLayout bannerFrame;

    /**
     * RecyclerView under IdRes.banner_recycler, one of four RecyclerView fields. bind configures
     * none of them.
     */
    public final RecyclerView bannerRecycler;

    /**
     * ImageView from IdRes.banner_image, checked only after banner_frame and banner_recycler have
     * both been found.
     */
    public final ImageView bannerImage;

    /**
     * TextView under IdRes.price_text, the twenty-sixth lookup. If it and original_price_text are
     * both absent, only price_text appears in the exception, because the chain stops at the first
     * miss.
     */
    public final TextView priceText;

    /**
     * From IdRes.original_price_text. The binding sets no text or paint flags on it and only holds
     * the reference.
     */
    public final TextView originalPriceText;

    /**
     * TextView looked up with IdRes.discount_text, twenty-eighth in bind's order.
     */
    public final TextView discountText;

    /**
     * From IdRes.rating_count_text. It is a separate field from ratingText and ratingBar, and each
     * is found by its own id, so all three ids must exist in the layout.
     */
    public final TextView ratingCountText;

    /**
     * LinearLayout under IdRes.tags_row, the thirtieth lookup. bind checks only presence and type,
     * not child count, so an empty row binds the same way as a filled one.
     */
    public final LinearLayout tagsRow;

    /**
     * ConstraintLayout found by IdRes.info_panel. findChildViewById skips the root, so this is
     * always a descendant distinct from the object held in rootLayout and cardPanel.
     */
    public final ConstraintLayout infoPanel;

    /**
     * TextView under IdRes.name_text, thirty-second. Lookups after info_panel still search from
     * the root, so name_text need not sit inside infoPanel.
     */
    public final TextView nameText;

    /**
     * From IdRes.author_text, looked up right after name_text.
     */
    public final TextView authorText;

    /**
     * ImageView from IdRes.icon_left. iconLeft and iconRight share a type and sit next to each
     * other in the argument list, so a swap there would compile.
     */
    public final ImageView iconLeft;

    /**
     * ImageView under IdRes.icon_right, the thirty-fifth id checked.
     */
    public final ImageView iconRight;

    /**
     * TextView looked up by IdRes.date_text; this class stores it without writing anything into
     * it.
     */
    public final TextView dateText;

    /**
     * From IdRes.time_text, the thirty-seventh lookup, immediately after date_text.
     */
    public final TextView timeText;

    /**
     * LinearLayout found under IdRes.options_row. Like the other row fields, bind leaves its
     * contents untouched.
     */
    public final LinearLayout optionsRow;

    /**
     * TextView from IdRes.option_text, checked only once options_row has been found.
     */
    public final TextView optionText;

    /**
     * From IdRes.option_sub_text, the fortieth id in the chain.
     */
    public final TextView optionSubText;

    /**
     * ConstraintLayout under IdRes.content_panel. It is one of four child panels of this type,
     * together with infoPanel, bottomPanel and mainPanel; all are found by id and none can be the
     * root itself.
     */
    public final ConstraintLayout contentPanel;

    /**
     * TextView from IdRes.badge_text, forty-second in the chain.
     */
    public final TextView badgeText;

    /**
     * CircleImageView from the de.hdodenhof.circleimageview library, found by IdRes.avatar_image.
     * The field requires that subclass, so a plain ImageView under this id fails the cast.
     */
    public final CircleImageView avatarImage;

    /**
     * ConstraintLayout from IdRes.bottom_panel, looked up right after avatar_image.
     */
    public final ConstraintLayout bottomPanel;

    /**
     * TextView under IdRes.bottom_text. It is found from the root, so its placement relative to
     * bottomPanel does not affect binding.
     */
    public final TextView bottomText;

    /**
     * ImageView from IdRes.overlay_image, the forty-sixth lookup.
     */
    public final ImageView overlayImage;

    /**
     * ImageView found by IdRes.play_image. The binding attaches no click behaviour to it.
     */
    public final ImageView playImage;

    /**
     * ImageView under IdRes.close_image. A miss here names close_image even though overlay_image
     * and play_image were already found.
     */
    public final ImageView closeImage;

    /**
     * FrameLayout from IdRes.overlay_frame, checked after the three image ids before it.
     */
    public final FrameLayout overlayFrame;

    /**
     * TextView from IdRes.overlay_text, the fiftieth lookup.
     */
    public final TextView overlayText;

    /**
     * ImageView under IdRes.share_image. It is distinct from shareText, which is found by
     * IdRes.share_text much later in the chain; both ids must be present.
     */
    public final ImageView shareImage;

    /**
     * FrameLayout found by IdRes.grid_frame, fifty-second in order.
     */
    public final FrameLayout gridFrame;

    /**
     * LinearLayout from IdRes.grid_row. bind checks only that the view exists and is a
     * LinearLayout.
     */
    public final LinearLayout gridRow;

    /**
     * HorizontalScrollView from IdRes.chip_scroll. It is the only field of this type, so passing
     * it in the wrong argument slot would fail to compile.
     */
    public final HorizontalScrollView chipScroll;

    /**
     * TextView from IdRes.chip_text, the fifty-fifth lookup and the last one before the root is
     * taken as cardPanel.
     */
    public final TextView chipText;

    /**
     * Not looked up by id: bind assigns rootView cast to ConstraintLayout. This field and
     * rootLayout therefore refer to the same object, and cardPanel cannot be null once bind
     * returns.
     */
    public final ConstraintLayout cardPanel;

    /**
     * Holds what SectionBinding.bind returned for the view under IdRes.included_section, not that
     * view itself.
     */
    public final SectionBinding includedSection;

    /**
     * ConstraintLayout from IdRes.main_panel, the first lookup after the included section is
     * wrapped.
     */
    public final ConstraintLayout mainPanel;

    /**
     * CardView found by IdRes.main_card, the third CardView in the chain.
     */
    public final CardView mainCard;

    /**
     * TextView under IdRes.main_text, checked after main_card.
     */
    public final TextView mainText;

    /**
     * Second CircleImageView field, from IdRes.profile_image. It shares avatarImage's type, so
     * those two could be swapped in the constructor call without a compile error.
     */
    public final CircleImageView profileImage;

    /**
     * FrameLayout from IdRes.progress_frame. loadingBar is found from the root by its own id, not
     * through this frame.
     */
    public final FrameLayout progressFrame;

    /**
     * RecyclerView under IdRes.comments_recycler, the sixty-second lookup.
     */
    public final RecyclerView commentsRecycler;

    /**
     * ImageView from IdRes.comment_image.
     */
    public final ImageView commentImage;

    /**
     * TextView found by IdRes.comment_text, checked right after comment_image.
     */
    public final TextView commentText;

    /**
     * TextView from IdRes.reply_text, sixty-fifth in the chain.
     */
    public final TextView replyText;

    /**
     * TextView under IdRes.like_text.
     */
    public final TextView likeText;

    /**
     * TextView from IdRes.share_text. It is separate from the shareImage field, which uses
     * IdRes.share_image.
     */
    public final TextView shareText;

    /**
     * ImageView found by IdRes.menu_image, the sixty-eighth lookup.
     */
    public final ImageView menuImage;

    /**
     * ProgressBar from IdRes.loading_bar. Any ProgressBar subclass passes the cast, and bind
     * changes neither its visibility nor its progress.
     */
    public final ProgressBar loadingBar;

    /**
     * AppCompatRatingBar from IdRes.rating_bar. The field requires the AppCompat subclass, so a
     * framework RatingBar that is not one fails the cast.
     */
    public final AppCompatRatingBar ratingBar;

    /**
     * TextView under IdRes.rating_text, found right after rating_bar.
     */
    public final TextView ratingText;

    /**
     * RecyclerView from IdRes.related_recycler, the last of the four RecyclerView fields in bind's
     * order.
     */
    public final RecyclerView relatedRecycler;

    /**
     * TextView from IdRes.related_text.
     */
    public final TextView relatedText;

    /**
     * TextView found by IdRes.related_sub_text, seventy-fourth in the chain.
     */
    public final TextView relatedSubText;

    /**
     * TextView under IdRes.empty_text. The binding does not toggle its visibility against any
     * list.
     */
    public final TextView emptyText;

    /**
     * ScrollView from IdRes.content_scroll. A HorizontalScrollView would not pass this cast,
     * because it is not a ScrollView subclass.
     */
    public final ScrollView contentScroll;

    /**
     * TextView from IdRes.footnote_text, the seventy-seventh lookup.
     */
    public final TextView footnoteText;

    /**
     * TextView under IdRes.note_text.
     */
    public final TextView noteText;

    /**
     * TextView found by IdRes.warning_text, checked after note_text.
     */
    public final TextView warningText;

    /**
     * ImageView from IdRes.status_image, the eightieth lookup.
     */
    public final ImageView statusImage;

    /**
     * Typed as plain View, so any view class the layout uses under IdRes.divider_view passes the
     * cast; only a missing id fails.
     */
    public final View dividerView;

    /**
     * TextView from IdRes.last_text, the eighty-second and final lookup. Once it is found, the
     * constructor runs.
     */
    public final TextView lastText;

    /**
     * Private and called only at the innermost level of bind, with every looked-up view already
     * non-null and with rootLayout and cardPanel as the same object. Its 84 parameters follow
     * field declaration order, and bind passes arguments by position. Adding a view therefore
     * means adding a field, a parameter, an assignment, a lookup and an argument in matching
     * places.
     */
    private ItemDetailBinding(ConstraintLayout rootLayout, TextView primaryText, CardView primaryCard, TextView secondaryText, TextView tertiaryText, FrameLayout mediaFrame, RecyclerView listRecycler, ImageView headerImage, TextView infoText, TextView subtitleText, TextView captionText, Button firstButton, Button secondButton, Button thirdButton, TextView summaryText, ImageView thumbnailImage, LinearLayout actionRow, TextView actionText, LinearLayout footerRow, TextView footerText, CardView secondaryCard, TextView detailText, TextView detailSubText, FrameLayout bannerFrame, RecyclerView bannerRecycler, ImageView bannerImage, TextView priceText, TextView originalPriceText, TextView discountText, TextView ratingCountText, LinearLayout tagsRow, ConstraintLayout infoPanel, TextView nameText, TextView authorText, ImageView iconLeft, ImageView iconRight, TextView dateText, TextView timeText, LinearLayout optionsRow, TextView optionText, TextView optionSubText, ConstraintLayout contentPanel, TextView badgeText, CircleImageView avatarImage, ConstraintLayout bottomPanel, TextView bottomText, ImageView overlayImage, ImageView playImage, ImageView closeImage, FrameLayout overlayFrame, TextView overlayText, ImageView shareImage, FrameLayout gridFrame, LinearLayout gridRow, HorizontalScrollView chipScroll, TextView chipText, ConstraintLayout cardPanel, SectionBinding includedSection, ConstraintLayout mainPanel, CardView mainCard, TextView mainText, CircleImageView profileImage, FrameLayout progressFrame, RecyclerView commentsRecycler, ImageView commentImage, TextView commentText, TextView replyText, TextView likeText, TextView shareText, ImageView menuImage, ProgressBar loadingBar, AppCompatRatingBar ratingBar, TextView ratingText, RecyclerView relatedRecycler, TextView relatedText, TextView relatedSubText, TextView emptyText, ScrollView contentScroll, TextView footnoteText, TextView noteText, TextView warningText, ImageView statusImage, View dividerView, TextView lastText) {
        // Only storage happens from here on; no view is read or changed, so constructing a binding
        // has no side effect on the tree.
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.primaryCard = primaryCard;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.mediaFrame = mediaFrame;
        this.listRecycler = listRecycler;
        this.headerImage = headerImage;
        this.infoText = infoText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.summaryText = summaryText;
        this.thumbnailImage = thumbnailImage;
        this.actionRow = actionRow;
        this.actionText = actionText;
        this.footerRow = footerRow;
        this.footerText = footerText;
        this.secondaryCard = secondaryCard;
        this.detailText = detailText;
        this.detailSubText = detailSubText;
        this.bannerFrame = bannerFrame;
        this.bannerRecycler = bannerRecycler;
        this.bannerImage = bannerImage;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.ratingCountText = ratingCountText;
        this.tagsRow = tagsRow;
        this.infoPanel = infoPanel;
        this.nameText = nameText;
        this.authorText = authorText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.dateText = dateText;
        this.timeText = timeText;
        this.optionsRow = optionsRow;
        this.optionText = optionText;
        this.optionSubText = optionSubText;
        this.contentPanel = contentPanel;
        this.badgeText = badgeText;
        this.avatarImage = avatarImage;
        this.bottomPanel = bottomPanel;
        this.bottomText = bottomText;
        this.overlayImage = overlayImage;
        this.playImage = playImage;
        this.closeImage = closeImage;
        this.overlayFrame = overlayFrame;
        this.overlayText = overlayText;
        this.shareImage = shareImage;
        this.gridFrame = gridFrame;
        this.gridRow = gridRow;
        this.chipScroll = chipScroll;
        this.chipText = chipText;
        // After this assignment cardPanel and rootLayout hold the same reference, because bind
        // passes the cast root for both.
        this.cardPanel = cardPanel;
        // Stores the nested binding object rather than a view, so access to the included section
        // goes through its SectionBinding.
        this.includedSection = includedSection;
        this.mainPanel = mainPanel;
        this.mainCard = mainCard;
        this.mainText = mainText;
        this.profileImage = profileImage;
        this.progressFrame = progressFrame;
        this.commentsRecycler = commentsRecycler;
        this.commentImage = commentImage;
        this.commentText = commentText;
        this.replyText = replyText;
        this.likeText = likeText;
        this.shareText = shareText;
        this.menuImage = menuImage;
        this.loadingBar = loadingBar;
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
        this.relatedRecycler = relatedRecycler;
        this.relatedText = relatedText;
        this.relatedSubText = relatedSubText;
        this.emptyText = emptyText;
        this.contentScroll = contentScroll;
        this.footnoteText = footnoteText;
        this.noteText = noteText;
        this.warningText = warningText;
        this.statusImage = statusImage;
        this.dividerView = dividerView;
        this.lastText = lastText;
    }

    /**
     * Returns the ConstraintLayout given as the first constructor argument, the same instance as
     * cardPanel. The covariant return type spares callers a cast from View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shortcut for inflate(inflater, null, false). With no parent, the inflater has nothing to
     * generate layout params from, so the root's layout_ attributes in XML are not applied until
     * the view is added to a container that supplies params.
     */
    public static ItemDetailBinding inflate(LayoutInflater inflater) {
        // Delegates so there is a single inflation path; the root is returned unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only as a source of layout params during inflation, then adds the root to parent
     * itself when attachToParent is true. With attachToParent false, parent may be null; with it
     * true and parent null, addView throws NullPointerException.
     */
    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent. bind needs that root both to search its descendants and to cast it to
        // ConstraintLayout.
        View root = inflater.inflate(LayoutIds.item_detail, parent, false);
        // Attaching separately keeps the returned view the layout root in both cases, where
        // inflating with attachToRoot true would return parent instead.
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws for a missing id, the
            // root is already part of parent's hierarchy.
            parent.addView(root);
        }
        // Both inflate overloads end here, so a freshly inflated tree goes through exactly the
        // same checks as a tree passed to bind directly.
        return bind(root);
    }

    /**
     * Accepts a root inflated anywhere. rootView must be a ConstraintLayout, since it is cast
     * twice, and must contain every required id among its descendants. Lookups run through nested
     * ifs so that each found view is a local of the right type, and the constructor is reached
     * only at the innermost level.
     */
    public static ItemDetailBinding bind(View rootView) {
        // i holds the id being looked up; it is reassigned before each lookup and read only by the
        // final throw, so on any miss the message names exactly the id whose lookup returned null.
        int i = IdRes.primary_text;
        // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
        // itself, and returns null when none has the id. Its generic return is cast to the
        // declared local type here.
        TextView primaryText = ViewBindings.findChildViewById(rootView, i);
        // Each nested if continues only on a non-null result. Leaving any level falls through
        // every closing brace to the throw at the end, and all later ids go unchecked.
        if (primaryText != null) {
            i = IdRes.primary_card;
            // Worked case: if the layout has primary_text but no primary_card, i was set to
            // IdRes.primary_card just before this call, the call returns null, and the exception
            // names primary_card while the found primaryText is discarded.
            CardView primaryCard = ViewBindings.findChildViewById(rootView, i);
            if (primaryCard != null) {
                i = IdRes.secondary_text;
                // Same pattern as every later step: set i, look up, test for null. Reordering
                // steps changes which id a layout with several missing views reports first, but
                // not whether binding succeeds.
                TextView secondaryText = ViewBindings.findChildViewById(rootView, i);
                if (secondaryText != null) {
                    i = IdRes.tertiary_text;
                    TextView tertiaryText = ViewBindings.findChildViewById(rootView, i);
                    if (tertiaryText != null) {
                        i = IdRes.media_frame;
                        // A view found under media_frame that is not a FrameLayout fails here with
                        // ClassCastException instead of the NullPointerException below, since the
                        // cast happens on assignment.
                        FrameLayout mediaFrame = ViewBindings.findChildViewById(rootView, i);
                        if (mediaFrame != null) {
                            i = IdRes.list_recycler;
                            // Lookups are independent of each other: each searches the whole tree
                            // again from rootView, so a deeply nested layout costs one tree walk
                            // per id.
                            RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, i);
                            if (listRecycler != null) {
                                i = IdRes.header_image;
                                ImageView headerImage = ViewBindings.findChildViewById(rootView, i);
                                if (headerImage != null) {
                                    i = IdRes.info_text;
                                    TextView infoText = ViewBindings.findChildViewById(rootView, i);
                                    if (infoText != null) {
                                        i = IdRes.subtitle_text;
                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, i);
                                        if (subtitleText != null) {
                                            i = IdRes.caption_text;
                                            TextView captionText = ViewBindings.findChildViewById(rootView, i);
                                            if (captionText != null) {
                                                i = IdRes.first_button;
                                                // The three Button lookups run back to back. If
                                                // first_button is a Button but second_button is only
                                                // a TextView, binding stops on second_button with a
                                                // ClassCastException.
                                                Button firstButton = ViewBindings.findChildViewById(rootView, i);
                                                if (firstButton != null) {
                                                    i = IdRes.second_button;
                                                    Button secondButton = ViewBindings.findChildViewById(rootView, i);
                                                    if (secondButton != null) {
                                                        i = IdRes.third_button;
                                                        Button thirdButton = ViewBindings.findChildViewById(rootView, i);
                                                        if (thirdButton != null) {
                                                            i = IdRes.summary_text;
                                                            TextView summaryText = ViewBindings.findChildViewById(rootView, i);
                                                            if (summaryText != null) {
                                                                i = IdRes.thumbnail_image;
                                                                ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, i);
                                                                if (thumbnailImage != null) {
                                                                    i = IdRes.action_row;
                                                                    // Worked case: a layout whose first fifteen ids all
                                                                    // exist but which lacks action_row reaches this call
                                                                    // with i equal to IdRes.action_row, and the message
                                                                    // reports action_row.
                                                                    LinearLayout actionRow = ViewBindings.findChildViewById(rootView, i);
                                                                    if (actionRow != null) {
                                                                        i = IdRes.action_text;
                                                                        TextView actionText = ViewBindings.findChildViewById(rootView, i);
                                                                        if (actionText != null) {
                                                                            i = IdRes.footer_row;
                                                                            LinearLayout footerRow = ViewBindings.findChildViewById(rootView, i);
                                                                            if (footerRow != null) {
                                                                                i = IdRes.footer_text;
                                                                                TextView footerText = ViewBindings.findChildViewById(rootView, i);
                                                                                if (footerText != null) {
                                                                                    i = IdRes.secondary_card;
                                                                                    // Checked at depth twenty. Every level before it
                                                                                    // must have succeeded, so a failure here implies the
                                                                                    // earlier nineteen views were present and of the
                                                                                    // right types.
                                                                                    CardView secondaryCard = ViewBindings.findChildViewById(rootView, i);
                                                                                    if (secondaryCard != null) {
                                                                                        i = IdRes.detail_text;
                                                                                        TextView detailText = ViewBindings.findChildViewById(rootView, i);
                                                                                        if (detailText != null) {
                                                                                            i = IdRes.detail_sub_text;
                                                                                            TextView detailSubText = ViewBindings.findChildViewById(rootView, i);
                                                                                            if (detailSubText != null) {
                                                                                                i = IdRes.banner_frame;
                                                                                                // A FrameLayout subclass such as one from another
                                                                                                // library still passes this cast, because assignment
                                                                                                // only needs a FrameLayout.
                                                                                                FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, i);
                                                                                                if (bannerFrame != null) {
                                                                                                    i = IdRes.banner_recycler;
                                                                                                    RecyclerView bannerRecycler = ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (bannerRecycler != null) {
                                                                                                        i = IdRes.banner_image;
                                                                                                        ImageView bannerImage = ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (bannerImage != null) {
                                                                                                            i = IdRes.price_text;
                                                                                                            // Lookups from price_text through rating_count_text
                                                                                                            // run consecutively; only the first missing one is
                                                                                                            // reported, so a layout lacking all four produces a
                                                                                                            // message naming price_text.
                                                                                                            TextView priceText = ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (priceText != null) {
                                                                                                                i = IdRes.original_price_text;
                                                                                                                TextView originalPriceText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (originalPriceText != null) {
                                                                                                                    i = IdRes.discount_text;
                                                                                                                    TextView discountText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (discountText != null) {
                                                                                                                        i = IdRes.rating_count_text;
                                                                                                                        TextView ratingCountText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                        if (ratingCountText != null) {
                                                                                                                            i = IdRes.tags_row;
                                                                                                                            // Only presence and class are checked here; an empty
                                                                                                                            // LinearLayout under tags_row satisfies this step.
                                                                                                                            LinearLayout tagsRow = ViewBindings.findChildViewById(rootView, i);
                                                                                                                            if (tagsRow != null) {
                                                                                                                                i = IdRes.info_panel;
                                                                                                                                // Because findChildViewById skips the root, a root
                                                                                                                                // that itself carried IdRes.info_panel would not
                                                                                                                                // satisfy this lookup; a descendant must have the
                                                                                                                                // id.
                                                                                                                                ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                if (infoPanel != null) {
                                                                                                                                    i = IdRes.name_text;
                                                                                                                                    // Still searched from rootView, not from infoPanel,
                                                                                                                                    // so moving name_text to another container in the
                                                                                                                                    // layout does not affect this lookup.
                                                                                                                                    TextView nameText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                    if (nameText != null) {
                                                                                                                                        i = IdRes.author_text;
                                                                                                                                        TextView authorText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                        if (authorText != null) {
                                                                                                                                            i = IdRes.icon_left;
                                                                                                                                            ImageView iconLeft = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                            if (iconLeft != null) {
                                                                                                                                                i = IdRes.icon_right;
                                                                                                                                                ImageView iconRight = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                if (iconRight != null) {
                                                                                                                                                    i = IdRes.date_text;
                                                                                                                                                    TextView dateText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                    if (dateText != null) {
                                                                                                                                                        i = IdRes.time_text;
                                                                                                                                                        TextView timeText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                        if (timeText != null) {
                                                                                                                                                            i = IdRes.options_row;
                                                                                                                                                            LinearLayout optionsRow = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                            if (optionsRow != null) {
                                                                                                                                                                i = IdRes.option_text;
                                                                                                                                                                TextView optionText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                if (optionText != null) {
                                                                                                                                                                    i = IdRes.option_sub_text;
                                                                                                                                                                    TextView optionSubText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                    if (optionSubText != null) {
                                                                                                                                                                        i = IdRes.content_panel;
                                                                                                                                                                        ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                        if (contentPanel != null) {
                                                                                                                                                                            i = IdRes.badge_text;
                                                                                                                                                                            TextView badgeText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                            if (badgeText != null) {
                                                                                                                                                                                i = IdRes.avatar_image;
                                                                                                                                                                                // Here the local's declared class is
                                                                                                                                                                                // CircleImageView, so the descendant under
                                                                                                                                                                                // avatar_image must be that class or a subclass of
                                                                                                                                                                                // it.
                                                                                                                                                                                CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                if (avatarImage != null) {
                                                                                                                                                                                    i = IdRes.bottom_panel;
                                                                                                                                                                                    ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                    if (bottomPanel != null) {
                                                                                                                                                                                        i = IdRes.bottom_text;
                                                                                                                                                                                        TextView bottomText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                        if (bottomText != null) {
                                                                                                                                                                                            i = IdRes.overlay_image;
                                                                                                                                                                                            ImageView overlayImage = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                            if (overlayImage != null) {
                                                                                                                                                                                                i = IdRes.play_image;
                                                                                                                                                                                                ImageView playImage = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                if (playImage != null) {
                                                                                                                                                                                                    i = IdRes.close_image;
                                                                                                                                                                                                    ImageView closeImage = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                    if (closeImage != null) {
                                                                                                                                                                                                        i = IdRes.overlay_frame;
                                                                                                                                                                                                        // Worked case: if overlay_image, play_image and
                                                                                                                                                                                                        // close_image all exist but overlay_frame does not,
                                                                                                                                                                                                        // the three image views are discarded and the
                                                                                                                                                                                                        // message names overlay_frame.
                                                                                                                                                                                                        FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                        if (overlayFrame != null) {
                                                                                                                                                                                                            i = IdRes.overlay_text;
                                                                                                                                                                                                            TextView overlayText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                            if (overlayText != null) {
                                                                                                                                                                                                                i = IdRes.share_image;
                                                                                                                                                                                                                ImageView shareImage = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                if (shareImage != null) {
                                                                                                                                                                                                                    i = IdRes.grid_frame;
                                                                                                                                                                                                                    FrameLayout gridFrame = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                    if (gridFrame != null) {
                                                                                                                                                                                                                        i = IdRes.grid_row;
                                                                                                                                                                                                                        LinearLayout gridRow = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                        if (gridRow != null) {
                                                                                                                                                                                                                            i = IdRes.chip_scroll;
                                                                                                                                                                                                                            // HorizontalScrollView is required here; a vertical
                                                                                                                                                                                                                            // ScrollView under chip_scroll fails the cast, since
                                                                                                                                                                                                                            // neither class extends the other.
                                                                                                                                                                                                                            HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                            if (chipScroll != null) {
                                                                                                                                                                                                                                i = IdRes.chip_text;
                                                                                                                                                                                                                                TextView chipText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                // The last lookup in the first group; once chip_text
                                                                                                                                                                                                                                // is found, the root itself is taken as cardPanel,
                                                                                                                                                                                                                                // which needs no lookup and cannot be missing.
                                                                                                                                                                                                                                if (chipText != null) {
                                                                                                                                                                                                                                    // The root layout itself is exposed as cardPanel.
                                                                                                                                                                                                                                    ConstraintLayout cardPanel = (ConstraintLayout) rootView;
                                                                                                                                                                                                                                    // i moves to the included section's id so that a
                                                                                                                                                                                                                                    // missing included_section is reported under its own
                                                                                                                                                                                                                                    // name.
                                                                                                                                                                                                                                    i = IdRes.included_section;
                                                                                                                                                                                                                                    // Held as a plain View because it is handed to
                                                                                                                                                                                                                                    // SectionBinding.bind rather than stored; any view
                                                                                                                                                                                                                                    // class passes at this step.
                                                                                                                                                                                                                                    View sectionView = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                    if (sectionView != null) {
                                                                                                                                                                                                                                        // SectionBinding.bind runs before the remaining
                                                                                                                                                                                                                                        // lookups, so any exception it throws ends bind
                                                                                                                                                                                                                                        // before main_panel is checked, and the message then
                                                                                                                                                                                                                                        // comes from that call, not from the throw below.
                                                                                                                                                                                                                                        SectionBinding includedSection = SectionBinding.bind(sectionView);
                                                                                                                                                                                                                                        i = IdRes.main_panel;
                                                                                                                                                                                                                                        // The first lookup after the section is wrapped; a
                                                                                                                                                                                                                                        // failure from here on discards the SectionBinding
                                                                                                                                                                                                                                        // already built.
                                                                                                                                                                                                                                        ConstraintLayout mainPanel = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                        if (mainPanel != null) {
                                                                                                                                                                                                                                            i = IdRes.main_card;
                                                                                                                                                                                                                                            CardView mainCard = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                            if (mainCard != null) {
                                                                                                                                                                                                                                                i = IdRes.main_text;
                                                                                                                                                                                                                                                TextView mainText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                if (mainText != null) {
                                                                                                                                                                                                                                                    i = IdRes.profile_image;
                                                                                                                                                                                                                                                    // The second CircleImageView lookup; like
                                                                                                                                                                                                                                                    // avatar_image, it requires that library class under
                                                                                                                                                                                                                                                    // the id.
                                                                                                                                                                                                                                                    CircleImageView profileImage = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                    if (profileImage != null) {
                                                                                                                                                                                                                                                        i = IdRes.progress_frame;
                                                                                                                                                                                                                                                        FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                        if (progressFrame != null) {
                                                                                                                                                                                                                                                            i = IdRes.comments_recycler;
                                                                                                                                                                                                                                                            // Another independent full-tree search from
                                                                                                                                                                                                                                                            // rootView; nothing found earlier narrows where
                                                                                                                                                                                                                                                            // comments_recycler may be.
                                                                                                                                                                                                                                                            RecyclerView commentsRecycler = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                            if (commentsRecycler != null) {
                                                                                                                                                                                                                                                                i = IdRes.comment_image;
                                                                                                                                                                                                                                                                ImageView commentImage = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                if (commentImage != null) {
                                                                                                                                                                                                                                                                    i = IdRes.comment_text;
                                                                                                                                                                                                                                                                    TextView commentText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                    if (commentText != null) {
                                                                                                                                                                                                                                                                        i = IdRes.reply_text;
                                                                                                                                                                                                                                                                        TextView replyText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                        if (replyText != null) {
                                                                                                                                                                                                                                                                            i = IdRes.like_text;
                                                                                                                                                                                                                                                                            TextView likeText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                            if (likeText != null) {
                                                                                                                                                                                                                                                                                i = IdRes.share_text;
                                                                                                                                                                                                                                                                                TextView shareText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                if (shareText != null) {
                                                                                                                                                                                                                                                                                    i = IdRes.menu_image;
                                                                                                                                                                                                                                                                                    ImageView menuImage = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                    if (menuImage != null) {
                                                                                                                                                                                                                                                                                        i = IdRes.loading_bar;
                                                                                                                                                                                                                                                                                        // Any ProgressBar subclass satisfies this
                                                                                                                                                                                                                                                                                        // assignment; the view's current visibility plays no
                                                                                                                                                                                                                                                                                        // part, since only presence is tested.
                                                                                                                                                                                                                                                                                        ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                        if (loadingBar != null) {
                                                                                                                                                                                                                                                                                            i = IdRes.rating_bar;
                                                                                                                                                                                                                                                                                            // The local is typed AppCompatRatingBar, so a
                                                                                                                                                                                                                                                                                            // framework RatingBar that is not that subclass
                                                                                                                                                                                                                                                                                            // causes a ClassCastException here.
                                                                                                                                                                                                                                                                                            AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                            if (ratingBar != null) {
                                                                                                                                                                                                                                                                                                i = IdRes.rating_text;
                                                                                                                                                                                                                                                                                                TextView ratingText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                                if (ratingText != null) {
                                                                                                                                                                                                                                                                                                    i = IdRes.related_recycler;
                                                                                                                                                                                                                                                                                                    RecyclerView relatedRecycler = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                                    if (relatedRecycler != null) {
                                                                                                                                                                                                                                                                                                        i = IdRes.related_text;
                                                                                                                                                                                                                                                                                                        TextView relatedText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                                        if (relatedText != null) {
                                                                                                                                                                                                                                                                                                            i = IdRes.related_sub_text;
                                                                                                                                                                                                                                                                                                            TextView relatedSubText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                                            if (relatedSubText != null) {
                                                                                                                                                                                                                                                                                                                i = IdRes.empty_text;
                                                                                                                                                                                                                                                                                                                TextView emptyText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                                                if (emptyText != null) {
                                                                                                                                                                                                                                                                                                                    i = IdRes.content_scroll;
                                                                                                                                                                                                                                                                                                                    // ScrollView is required; HorizontalScrollView does
                                                                                                                                                                                                                                                                                                                    // not extend ScrollView, so that class under
                                                                                                                                                                                                                                                                                                                    // content_scroll would fail the cast.
                                                                                                                                                                                                                                                                                                                    ScrollView contentScroll = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                                                    if (contentScroll != null) {
                                                                                                                                                                                                                                                                                                                        i = IdRes.footnote_text;
                                                                                                                                                                                                                                                                                                                        TextView footnoteText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                                                        if (footnoteText != null) {
                                                                                                                                                                                                                                                                                                                            i = IdRes.note_text;
                                                                                                                                                                                                                                                                                                                            TextView noteText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                                                            if (noteText != null) {
                                                                                                                                                                                                                                                                                                                                i = IdRes.warning_text;
                                                                                                                                                                                                                                                                                                                                TextView warningText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                                                                if (warningText != null) {
                                                                                                                                                                                                                                                                                                                                    i = IdRes.status_image;
                                                                                                                                                                                                                                                                                                                                    ImageView statusImage = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                                                                    if (statusImage != null) {
                                                                                                                                                                                                                                                                                                                                        i = IdRes.divider_view;
                                                                                                                                                                                                                                                                                                                                        // With a local typed as View, the only way this step
                                                                                                                                                                                                                                                                                                                                        // can fail is the id being absent.
                                                                                                                                                                                                                                                                                                                                        View dividerView = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                                                                        if (dividerView != null) {
                                                                                                                                                                                                                                                                                                                                            i = IdRes.last_text;
                                                                                                                                                                                                                                                                                                                                            // Worked case: if every id except last_text exists,
                                                                                                                                                                                                                                                                                                                                            // 81 lookups succeed, this one returns null, i
                                                                                                                                                                                                                                                                                                                                            // equals IdRes.last_text, and the throw names
                                                                                                                                                                                                                                                                                                                                            // last_text after all that work is discarded.
                                                                                                                                                                                                                                                                                                                                            TextView lastText = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                                                                                                                                            if (lastText != null) {
                                                                                                                                                                                                                                                                                                                                                // Reached only when all 82 lookups returned non-null
                                                                                                                                                                                                                                                                                                                                                // views. rootView is cast again here, giving the
                                                                                                                                                                                                                                                                                                                                                // same object already held in cardPanel. Arguments
                                                                                                                                                                                                                                                                                                                                                // are positional and must follow the constructor's
                                                                                                                                                                                                                                                                                                                                                // parameter order exactly.
                                                                                                                                                                                                                                                                                                                                                return new ItemDetailBinding(
                                                                                                                                                                                                                                                                                                                                                        (ConstraintLayout) rootView,
                                                                                                                                                                                                                                                                                                                                                        primaryText,
                                                                                                                                                                                                                                                                                                                                                        primaryCard,
                                                                                                                                                                                                                                                                                                                                                        secondaryText,
                                                                                                                                                                                                                                                                                                                                                        tertiaryText,
                                                                                                                                                                                                                                                                                                                                                        mediaFrame,
                                                                                                                                                                                                                                                                                                                                                        listRecycler,
                                                                                                                                                                                                                                                                                                                                                        headerImage,
                                                                                                                                                                                                                                                                                                                                                        infoText,
                                                                                                                                                                                                                                                                                                                                                        subtitleText,
                                                                                                                                                                                                                                                                                                                                                        captionText,
                                                                                                                                                                                                                                                                                                                                                        firstButton,
                                                                                                                                                                                                                                                                                                                                                        secondButton,
                                                                                                                                                                                                                                                                                                                                                        thirdButton,
                                                                                                                                                                                                                                                                                                                                                        summaryText,
                                                                                                                                                                                                                                                                                                                                                        thumbnailImage,
                                                                                                                                                                                                                                                                                                                                                        actionRow,
                                                                                                                                                                                                                                                                                                                                                        actionText,
                                                                                                                                                                                                                                                                                                                                                        footerRow,
                                                                                                                                                                                                                                                                                                                                                        footerText,
                                                                                                                                                                                                                                                                                                                                                        secondaryCard,
                                                                                                                                                                                                                                                                                                                                                        detailText,
                                                                                                                                                                                                                                                                                                                                                        detailSubText,
                                                                                                                                                                                                                                                                                                                                                        bannerFrame,
                                                                                                                                                                                                                                                                                                                                                        bannerRecycler,
                                                                                                                                                                                                                                                                                                                                                        bannerImage,
                                                                                                                                                                                                                                                                                                                                                        priceText,
                                                                                                                                                                                                                                                                                                                                                        originalPriceText,
                                                                                                                                                                                                                                                                                                                                                        discountText,
                                                                                                                                                                                                                                                                                                                                                        ratingCountText,
                                                                                                                                                                                                                                                                                                                                                        tagsRow,
                                                                                                                                                                                                                                                                                                                                                        infoPanel,
                                                                                                                                                                                                                                                                                                                                                        nameText,
                                                                                                                                                                                                                                                                                                                                                        authorText,
                                                                                                                                                                                                                                                                                                                                                        iconLeft,
                                                                                                                                                                                                                                                                                                                                                        iconRight,
                                                                                                                                                                                                                                                                                                                                                        dateText,
                                                                                                                                                                                                                                                                                                                                                        timeText,
                                                                                                                                                                                                                                                                                                                                                        optionsRow,
                                                                                                                                                                                                                                                                                                                                                        optionText,
                                                                                                                                                                                                                                                                                                                                                        optionSubText,
                                                                                                                                                                                                                                                                                                                                                        contentPanel,
                                                                                                                                                                                                                                                                                                                                                        badgeText,
                                                                                                                                                                                                                                                                                                                                                        avatarImage,
                                                                                                                                                                                                                                                                                                                                                        bottomPanel,
                                                                                                                                                                                                                                                                                                                                                        bottomText,
                                                                                                                                                                                                                                                                                                                                                        overlayImage,
                                                                                                                                                                                                                                                                                                                                                        playImage,
                                                                                                                                                                                                                                                                                                                                                        closeImage,
                                                                                                                                                                                                                                                                                                                                                        overlayFrame,
                                                                                                                                                                                                                                                                                                                                                        overlayText,
                                                                                                                                                                                                                                                                                                                                                        shareImage,
                                                                                                                                                                                                                                                                                                                                                        gridFrame,
                                                                                                                                                                                                                                                                                                                                                        gridRow,
                                                                                                                                                                                                                                                                                                                                                        chipScroll,
                                                                                                                                                                                                                                                                                                                                                        chipText,
                                                                                                                                                                                                                                                                                                                                                        cardPanel,
                                                                                                                                                                                                                                                                                                                                                        includedSection,
                                                                                                                                                                                                                                                                                                                                                        mainPanel,
                                                                                                                                                                                                                                                                                                                                                        mainCard,
                                                                                                                                                                                                                                                                                                                                                        mainText,
                                                                                                                                                                                                                                                                                                                                                        profileImage,
                                                                                                                                                                                                                                                                                                                                                        progressFrame,
                                                                                                                                                                                                                                                                                                                                                        commentsRecycler,
                                                                                                                                                                                                                                                                                                                                                        commentImage,
                                                                                                                                                                                                                                                                                                                                                        commentText,
                                                                                                                                                                                                                                                                                                                                                        replyText,
                                                                                                                                                                                                                                                                                                                                                        likeText,
                                                                                                                                                                                                                                                                                                                                                        shareText,
                                                                                                                                                                                                                                                                                                                                                        menuImage,
                                                                                                                                                                                                                                                                                                                                                        loadingBar,
                                                                                                                                                                                                                                                                                                                                                        ratingBar,
                                                                                                                                                                                                                                                                                                                                                        ratingText,
                                                                                                                                                                                                                                                                                                                                                        relatedRecycler,
                                                                                                                                                                                                                                                                                                                                                        relatedText,
                                                                                                                                                                                                                                                                                                                                                        relatedSubText,
                                                                                                                                                                                                                                                                                                                                                        emptyText,
                                                                                                                                                                                                                                                                                                                                                        contentScroll,
                                                                                                                                                                                                                                                                                                                                                        footnoteText,
                                                                                                                                                                                                                                                                                                                                                        noteText,
                                                                                                                                                                                                                                                                                                                                                        warningText,
                                                                                                                                                                                                                                                                                                                                                        statusImage,
                                                                                                                                                                                                                                                                                                                                                        dividerView,
                                                                                                                                                                                                                                                                                                                                                        lastText
                                                                                                                                                                                                                                                                                                                                                );
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check, with i holding the id that came back null.
        // getResourceName turns that integer into a readable package:type/entry name, so the
        // message identifies the view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
