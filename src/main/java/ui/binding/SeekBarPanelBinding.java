/*
 * Binds six required children of the seek_bar_panel layout (two labels, two CardViews, an
 * ImageView and a SeekBar) to final fields on a ConstraintLayout root. inflate produces the tree
 * and passes it to bind. bind resolves the IDs in a fixed order and throws for the first missing
 * one rather than returning a partial binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.files.Ids;
import app.files.Layouts;

public final class SeekBarPanelBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final CardView leftCard;

  @NonNull
  public final CardView rightCard;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SeekBar seekControl;

  private SeekBarPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftLabel,
      @NonNull TextView rightLabel, @NonNull CardView leftCard, @NonNull CardView rightCard,
      @NonNull ImageView iconImage, @NonNull SeekBar seekControl) {
    this.rootView = rootView;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.iconImage = iconImage;
    this.seekControl = seekControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, and parent only informs layout parameters. A
    // true attachToParent adds the root by hand, so parent must then be non-null.
    View root = inflater.inflate(Layouts.seek_bar_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarPanelBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID of the current lookup so a break can report it. For example, if cardView3
    // is the first missing ID, the two labels and cardView2 were found and the message names
    // cardView3.
    missingId: {
      id = Ids.Lefttext;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = Ids.Righttext;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      // leftCard and rightCard are both CardViews, so exchanging cardView2 and cardView3 would
      // still bind without error. cardView3 is the same ID that the card_item and control_bar
      // bindings use for their own cardFrame.
      id = Ids.cardView2;
      CardView leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = Ids.cardView3;
      CardView rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      id = Ids.panelIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Ids.seekBar;
      SeekBar seekControl = ViewBindings.findChildViewById(rootView, id);
      if (seekControl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the panel's root is not a ConstraintLayout.
      return new SeekBarPanelBinding((ConstraintLayout) rootView, leftLabel, rightLabel, leftCard,
          rightCard, iconImage, seekControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
