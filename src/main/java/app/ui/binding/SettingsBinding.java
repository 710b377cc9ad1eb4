/*
 * Wraps one inflated settings layout in an object holding typed, final references to its child
 * views. inflate builds the view tree from LayoutIds.settings and hands its root to bind; callers
 * can also call bind on a root they already hold. bind looks up each child by its ViewIds constant
 * in a fixed order and stops at the first one not found, throwing a NullPointerException that
 * names that id. If every lookup succeeds, it casts the root to LinearLayout and passes the root
 * and all found views to the private constructor. The root is stored twice, as the private
 * rootView and the public rootLayout, and the object does no lookups after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class SettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot(). bind passes this same
   * object as rootLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First view bind looks up. If ViewIds.titleText is absent, that id is the one named in the
   * exception, however many other views are also missing.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Must be a LinearLayout or a subclass. A view under ViewIds.headerContainer of another class
   * makes bind throw ClassCastException at the assignment, not the missing-view
   * NullPointerException.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView subtitleText;

  /**
   * Looked up under ViewIds.detailsContainer, an id separate from ViewIds.detailContainer used for
   * the detailContainer field further down. bind requires both to be present.
   */
  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  /**
   * Uses the androidx CardView class, like infoCard, detailCard and bannerCard. A view under any
   * of these ids must be that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final TextView badgeText;

  /**
   * Found under ViewIds.optionRadio by its own lookup. bind does not check whether it sits inside
   * optionGroup, and chipRadio is a separate, independent lookup.
   */
  @NonNull
  public final RadioButton optionRadio;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final TextView noteText;

  /**
   * Found anywhere below the root, as every lookup here is. The code does not require it to be a
   * direct child, nor does it relate it to the views listed after it.
   */
  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  /**
   * Only the group reference is bound. No checked-change listener or initial selection is set in
   * this class, so any selection handling is left to the caller.
   */
  @NonNull
  public final RadioGroup optionGroup;

  /**
   * Typed as android.widget.Switch, as are notifySwitch, syncSwitch and autoSwitch. A view under
   * these ids must be that class or one of its subclasses, or bind fails with ClassCastException.
   */
  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final Switch notifySwitch;

  @NonNull
  public final Switch syncSwitch;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * Only the RecyclerView reference is bound. This class sets no adapter or layout manager, so the
   * list shows nothing until the caller attaches them.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  /**
   * Twenty-sixth lookup and the last one before bind casts the root to LinearLayout. A root of
   * another type therefore throws ClassCastException only after this lookup and all earlier ones
   * have succeeded. If one of them fails first, the missing-view message wins.
   */
  @NonNull
  public final RelativeLayout bottomPanel;

  /**
   * Never looked up by id. bind passes the cast root here, so this is the same object getRoot()
   * returns, and whatever id the root carries plays no part.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Start of the lookups made after the root cast, together with rowValue and rowHint. All three
   * must still be found, or bind reports the first one missing.
   */
  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final TextView rowValue;

  @NonNull
  public final TextView rowHint;

  @NonNull
  public final Button confirmButton;

  /**
   * Separate from summaryCard, infoCard and bannerCard. Each card has its own ViewIds constant and
   * its own required lookup.
   */
  @NonNull
  public final CardView detailCard;

  @NonNull
  public final TextView detailText;

  /**
   * Distinct from detailsContainer. The two names differ by one letter but resolve through
   * different ViewIds constants.
   */
  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final TextView detailLabel;

  /**
   * Required like every other reference. A layout lacking ViewIds.actionRow fails bind even though
   * actionContainer is present.
   */
  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * A second RadioButton, independent of optionRadio. bind does not group or link the two.
   */
  @NonNull
  public final RadioButton chipRadio;

  @NonNull
  public final TextView chipText;

  @NonNull
  public final Button cancelButton;

  /**
   * bannerCard, bannerIcon, bannerRow, bannerTitle and bannerSubtitle are looked up consecutively
   * in that order. The first one absent is the id reported.
   */
  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final LinearLayout bannerRow;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView bannerSubtitle;

  /**
   * ProgressBar reference only. bind sets no visibility or progress, so the bar keeps whatever the
   * layout declares.
   */
  @NonNull
  public final ProgressBar loadingBar;

  /**
   * The four chart labels are looked up one after another, One through Four. If more than one is
   * absent, the lowest-numbered one is named in the exception.
   */
  @NonNull
  public final TextView chartLabelOne;

  @NonNull
  public final TextView chartLabelTwo;

  @NonNull
  public final TextView chartLabelThree;

  @NonNull
  public final TextView chartLabelFour;

  @NonNull
  public final TextView metricText;

  @NonNull
  public final Switch autoSwitch;

  /**
   * Typed as Material Components' MaterialButton, a stricter requirement than plain Button fields
   * such as confirmButton. A plain Button under ViewIds.materialButton fails the cast in bind.
   */
  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final TextView footnoteText;

  /**
   * Declared as plain View, so any view class under ViewIds.divider passes. It is the only lookup
   * in bind with no narrower type requirement.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView helperText;

  /**
   * This is androidx.appcompat's Toolbar, not android.widget.Toolbar. A platform Toolbar under
   * this id makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from ViewIds.captionTwoText, an id distinct from the captionText lookup near the start
   * of bind.
   */
  @NonNull
  public final TextView captionTwoText;

  /**
   * Last lookup in bind. Its id can be reported only when every other required view was found.
   */
  @NonNull
  public final Button closeButton;

  /**
   * Private, so instances come only from bind, directly or through inflate. The constructor
   * performs no checks. Non-null values are guaranteed solely because bind reaches it after every
   * lookup has passed.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout headerContainer, @NonNull TextView subtitleText,
      @NonNull LinearLayout detailsContainer, @NonNull TextView valueText,
      @NonNull TextView captionText, @NonNull TextView hintText, @NonNull CardView summaryCard,
      @NonNull TextView badgeText, @NonNull RadioButton optionRadio, @NonNull CardView infoCard,
      @NonNull TextView noteText, @NonNull RelativeLayout panelLayout,
      @NonNull LinearLayout actionContainer, @NonNull TextView statusText,
      @NonNull TextView footerText, @NonNull RadioGroup optionGroup, @NonNull Switch enableSwitch,
      @NonNull Switch notifySwitch, @NonNull Switch syncSwitch, @NonNull TextView durationText,
      @NonNull TextView amountText, @NonNull CheckBox agreeCheckBox,
      @NonNull RecyclerView itemList, @NonNull TextView emptyText,
      @NonNull RelativeLayout bottomPanel, @NonNull LinearLayout rootLayout,
      @NonNull TextView rowTitle, @NonNull TextView rowValue, @NonNull TextView rowHint,
      @NonNull Button confirmButton, @NonNull CardView detailCard, @NonNull TextView detailText,
      @NonNull LinearLayout detailContainer, @NonNull TextView detailLabel,
      @NonNull LinearLayout actionRow, @NonNull Button secondaryButton,
      @NonNull ImageView iconImage, @NonNull RadioButton chipRadio, @NonNull TextView chipText,
      @NonNull Button cancelButton, @NonNull CardView bannerCard, @NonNull ImageView bannerIcon,
      @NonNull LinearLayout bannerRow, @NonNull TextView bannerTitle,
      @NonNull TextView bannerSubtitle, @NonNull ProgressBar loadingBar,
      @NonNull TextView chartLabelOne, @NonNull TextView chartLabelTwo,
      @NonNull TextView chartLabelThree, @NonNull TextView chartLabelFour,
      @NonNull TextView metricText, @NonNull Switch autoSwitch,
      @NonNull MaterialButton materialButton, @NonNull TextView footnoteText,
      @NonNull View divider, @NonNull TextView tipText, @NonNull TextView tagText,
      @NonNull TextView helperText, @NonNull Toolbar toolbar, @NonNull TextView captionTwoText,
      @NonNull Button closeButton) {
    // Plain field stores in parameter order. A maintainer adding a view must add it to the field
    // list, this parameter list, these assignments and the argument list in bind, in matching
    // positions.
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerContainer = headerContainer;
    this.subtitleText = subtitleText;
    this.detailsContainer = detailsContainer;
    this.valueText = valueText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.summaryCard = summaryCard;
    this.badgeText = badgeText;
    this.optionRadio = optionRadio;
    this.infoCard = infoCard;
    this.noteText = noteText;
    this.panelLayout = panelLayout;
    this.actionContainer = actionContainer;
    this.statusText = statusText;
    this.footerText = footerText;
    this.optionGroup = optionGroup;
    this.enableSwitch = enableSwitch;
    this.notifySwitch = notifySwitch;
    this.syncSwitch = syncSwitch;
    this.durationText = durationText;
    this.amountText = amountText;
    this.agreeCheckBox = agreeCheckBox;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.bottomPanel = bottomPanel;
    this.rootLayout = rootLayout;
    this.rowTitle = rowTitle;
    this.rowValue = rowValue;
    this.rowHint = rowHint;
    this.confirmButton = confirmButton;
    this.detailCard = detailCard;
    this.detailText = detailText;
    this.detailContainer = detailContainer;
    this.detailLabel = detailLabel;
    this.actionRow = actionRow;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.chipRadio = chipRadio;
    this.chipText = chipText;
    this.cancelButton = cancelButton;
    this.bannerCard = bannerCard;
    this.bannerIcon = bannerIcon;
    this.bannerRow = bannerRow;
    this.bannerTitle = bannerTitle;
    this.bannerSubtitle = bannerSubtitle;
    this.loadingBar = loadingBar;
    this.chartLabelOne = chartLabelOne;
    this.chartLabelTwo = chartLabelTwo;
    this.chartLabelThree = chartLabelThree;
    this.chartLabelFour = chartLabelFour;
    this.metricText = metricText;
    this.autoSwitch = autoSwitch;
    this.materialButton = materialButton;
    this.footnoteText = footnoteText;
    this.divider = divider;
    this.tipText = tipText;
    this.tagText = tagText;
    this.helperText = helperText;
    this.toolbar = toolbar;
    this.captionTwoText = captionTwoText;
    this.closeButton = closeButton;
  }

  /**
   * Returns the root handed to bind after its cast to LinearLayout. After inflate, this is the
   * freshly inflated view, which inflate has already added to the parent when asked to attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a binding over an existing view tree whose root must be a LinearLayout. Returns a new
   * object on success and never returns null. A missing required child throws
   * NullPointerException, a child or root of the wrong class throws ClassCastException, and the
   * tree itself is not modified.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Nothing breaks out of this labeled block early. When any null check fails, control falls out
    // of the nested ifs to the block's end, with id still holding the id of the lookup that
    // failed.
    missingId: {
      // id is set before each lookup so that, on failure, the code after the block knows which
      // resource to name.
      id = ViewIds.titleText;
      // findChildViewById is generic, so assigning its result to TextView inserts a cast. A view
      // found under the id but of another class throws ClassCastException here rather than
      // counting as missing.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      // Each null check guards everything after it. Once one fails, no later id is looked up, and
      // the order of these lookups decides which single id the message names.
      if (titleText != null) {
        id = ViewIds.headerContainer;
        LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
        if (headerContainer != null) {
          id = ViewIds.subtitleText;
          TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
          if (subtitleText != null) {
            id = ViewIds.detailsContainer;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer != null) {
              id = ViewIds.valueText;
              TextView valueText = ViewBindings.findChildViewById(rootView, id);
              if (valueText != null) {
                id = ViewIds.captionText;
                TextView captionText = ViewBindings.findChildViewById(rootView, id);
                if (captionText != null) {
                  id = ViewIds.hintText;
                  TextView hintText = ViewBindings.findChildViewById(rootView, id);
                  if (hintText != null) {
                    id = ViewIds.summaryCard;
                    CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
                    if (summaryCard != null) {
                      id = ViewIds.badgeText;
                      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
                      if (badgeText != null) {
                        id = ViewIds.optionRadio;
                        RadioButton optionRadio = ViewBindings.findChildViewById(rootView, id);
                        if (optionRadio != null) {
                          id = ViewIds.infoCard;
                          CardView infoCard = ViewBindings.findChildViewById(rootView, id);
                          if (infoCard != null) {
                            id = ViewIds.noteText;
                            TextView noteText = ViewBindings.findChildViewById(rootView, id);
                            if (noteText != null) {
                              id = ViewIds.panelLayout;
                              RelativeLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
                              if (panelLayout != null) {
                                id = ViewIds.actionContainer;
                                LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
                                if (actionContainer != null) {
                                  id = ViewIds.statusText;
                                  TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                  if (statusText != null) {
                                    id = ViewIds.footerText;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                      id = ViewIds.optionGroup;
                                      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
                                      if (optionGroup != null) {
                                        id = ViewIds.enableSwitch;
                                        Switch enableSwitch = ViewBindings.findChildViewById(rootView, id);
                                        if (enableSwitch != null) {
                                          id = ViewIds.notifySwitch;
                                          Switch notifySwitch = ViewBindings.findChildViewById(rootView, id);
                                          if (notifySwitch != null) {
                                            id = ViewIds.syncSwitch;
                                            Switch syncSwitch = ViewBindings.findChildViewById(rootView, id);
                                            if (syncSwitch != null) {
                                              id = ViewIds.durationText;
                                              TextView durationText = ViewBindings.findChildViewById(rootView, id);
                                              if (durationText != null) {
                                                id = ViewIds.amountText;
                                                TextView amountText = ViewBindings.findChildViewById(rootView, id);
                                                if (amountText != null) {
                                                  id = ViewIds.agreeCheckBox;
                                                  CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
                                                  if (agreeCheckBox != null) {
                                                    id = ViewIds.itemList;
                                                    RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
                                                    if (itemList != null) {
                                                      id = ViewIds.emptyText;
                                                      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                                      if (emptyText != null) {
                                                        id = ViewIds.bottomPanel;
                                                        RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
                                                        if (bottomPanel != null) {
                                                          // Cast placed mid-chain, after the first twenty-six
                                                          // lookups, and not repeated later. The same object
                                                          // is passed both as the private root and as
                                                          // rootLayout in the constructor call.
                                                          LinearLayout rootView_ = (LinearLayout) rootView;
                                                          id = ViewIds.rowTitle;
                                                          // Later lookups keep searching from the uncast View
                                                          // parameter. It is the same object as rootView_, so
                                                          // the searched tree does not change.
                                                          TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
                                                          if (rowTitle != null) {
                                                            id = ViewIds.rowValue;
                                                            TextView rowValue = ViewBindings.findChildViewById(rootView, id);
                                                            if (rowValue != null) {
                                                              id = ViewIds.rowHint;
                                                              TextView rowHint = ViewBindings.findChildViewById(rootView, id);
                                                              if (rowHint != null) {
                                                                id = ViewIds.confirmButton;
                                                                Button confirmButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (confirmButton != null) {
                                                                  id = ViewIds.detailCard;
                                                                  CardView detailCard = ViewBindings.findChildViewById(rootView, id);
                                                                  if (detailCard != null) {
                                                                    id = ViewIds.detailText;
                                                                    TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (detailText != null) {
                                                                      id = ViewIds.detailContainer;
                                                                      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
                                                                      if (detailContainer != null) {
                                                                        id = ViewIds.detailLabel;
                                                                        TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
                                                                        if (detailLabel != null) {
                                                                          id = ViewIds.actionRow;
                                                                          LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
                                                                          if (actionRow != null) {
                                                                            id = ViewIds.secondaryButton;
                                                                            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                                                            if (secondaryButton != null) {
                                                                              id = ViewIds.iconImage;
                                                                              ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                                                              if (iconImage != null) {
                                                                                id = ViewIds.chipRadio;
                                                                                RadioButton chipRadio = ViewBindings.findChildViewById(rootView, id);
                                                                                if (chipRadio != null) {
                                                                                  id = ViewIds.chipText;
                                                                                  TextView chipText = ViewBindings.findChildViewById(rootView, id);
                                                                                  if (chipText != null) {
                                                                                    id = ViewIds.cancelButton;
                                                                                    Button cancelButton = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (cancelButton != null) {
                                                                                      id = ViewIds.bannerCard;
                                                                                      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
                                                                                      if (bannerCard != null) {
                                                                                        id = ViewIds.bannerIcon;
                                                                                        ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (bannerIcon != null) {
                                                                                          id = ViewIds.bannerRow;
                                                                                          LinearLayout bannerRow = ViewBindings.findChildViewById(rootView, id);
                                                                                          if (bannerRow != null) {
                                                                                            id = ViewIds.bannerTitle;
                                                                                            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (bannerTitle != null) {
                                                                                              id = ViewIds.bannerSubtitle;
                                                                                              TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                                                              if (bannerSubtitle != null) {
                                                                                                id = ViewIds.loadingBar;
                                                                                                ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (loadingBar != null) {
                                                                                                  id = ViewIds.chartLabelOne;
                                                                                                  TextView chartLabelOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                  if (chartLabelOne != null) {
                                                                                                    id = ViewIds.chartLabelTwo;
                                                                                                    TextView chartLabelTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (chartLabelTwo != null) {
                                                                                                      id = ViewIds.chartLabelThree;
                                                                                                      TextView chartLabelThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (chartLabelThree != null) {
                                                                                                        id = ViewIds.chartLabelFour;
                                                                                                        TextView chartLabelFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (chartLabelFour != null) {
                                                                                                          id = ViewIds.metricText;
                                                                                                          TextView metricText = ViewBindings.findChildViewById(rootView, id);
                                                                                                          if (metricText != null) {
                                                                                                            id = ViewIds.autoSwitch;
                                                                                                            Switch autoSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (autoSwitch != null) {
                                                                                                              id = ViewIds.materialButton;
                                                                                                              MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                              if (materialButton != null) {
                                                                                                                id = ViewIds.footnoteText;
                                                                                                                TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (footnoteText != null) {
                                                                                                                  id = ViewIds.divider;
                                                                                                                  // The only lookup whose assignment carries no
                                                                                                                  // narrowing cast beyond View. Any class found under
                                                                                                                  // ViewIds.divider passes.
                                                                                                                  View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                  if (divider != null) {
                                                                                                                    id = ViewIds.tipText;
                                                                                                                    TextView tipText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tipText != null) {
                                                                                                                      id = ViewIds.tagText;
                                                                                                                      TextView tagText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                      if (tagText != null) {
                                                                                                                        id = ViewIds.helperText;
                                                                                                                        TextView helperText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (helperText != null) {
                                                                                                                          id = ViewIds.toolbar;
                                                                                                                          Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                          if (toolbar != null) {
                                                                                                                            id = ViewIds.captionTwoText;
                                                                                                                            TextView captionTwoText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (captionTwoText != null) {
                                                                                                                              id = ViewIds.closeButton;
                                                                                                                              Button closeButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                              if (closeButton != null) {
                                                                                                                                // Reached only when all sixty-one lookups succeeded.
                                                                                                                                // rootView_ appears twice: first as the private
                                                                                                                                // root, then in the rootLayout position.
                                                                                                                                return new SettingsBinding(rootView_, titleText, headerContainer,
                                                                                                                                    subtitleText, detailsContainer, valueText, captionText, hintText,
                                                                                                                                    summaryCard, badgeText, optionRadio, infoCard, noteText, panelLayout,
                                                                                                                                    actionContainer, statusText, footerText, optionGroup, enableSwitch,
                                                                                                                                    notifySwitch, syncSwitch, durationText, amountText, agreeCheckBox,
                                                                                                                                    itemList, emptyText, bottomPanel, rootView_, rowTitle, rowValue, rowHint,
                                                                                                                                    confirmButton, detailCard, detailText, detailContainer, detailLabel,
                                                                                                                                    actionRow, secondaryButton, iconImage, chipRadio, chipText, cancelButton,
                                                                                                                                    bannerCard, bannerIcon, bannerRow, bannerTitle, bannerSubtitle,
                                                                                                                                    loadingBar, chartLabelOne, chartLabelTwo, chartLabelThree,
                                                                                                                                    chartLabelFour, metricText, autoSwitch, materialButton, footnoteText,
                                                                                                                                    divider, tipText, tagText, helperText, toolbar, captionTwoText,
                                                                                                                                    closeButton);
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
    // id holds the failed lookup's value. For example, if notifySwitch is absent, id is
    // ViewIds.notifySwitch here. getResourceName turns it into the package:type/entry form, and
    // Resources.NotFoundException is thrown instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled by NullPointerException rather than a null return, so callers
    // of bind and inflate never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form with no parent. Without a parent, LayoutInflater generates no layout params
   * for the root, so the root's layout_ attributes from the XML are not applied until it is added
   * somewhere.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the other overload never calls addView on
    // this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates LayoutIds.settings and binds it. When attachToParent is true, parent must be
   * non-null, because it is used directly for addView.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater builds layout params matching it. Attachment is
    // always false here and is handled separately below.
    View root = inflater.inflate(LayoutIds.settings, parent, false);
    // Adding the root before bind means it joins the parent even if bind then throws. The root
    // returned by inflate is the inflated view itself, not the parent, because attachment was
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens on the inflated root rather than the parent, so the root-type cast in bind
    // applies to the layout's own top view.
    return bind(root);
  }
}
