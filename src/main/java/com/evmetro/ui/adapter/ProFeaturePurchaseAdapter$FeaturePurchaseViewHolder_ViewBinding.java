package com.evmetro.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmetro.R;

/**
 * Binds the holder's view fields from the row view. unbind clears them and may run only once.
 */
public class ProFeaturePurchaseAdapter$FeaturePurchaseViewHolder_ViewBinding implements Unbinder {
  private ProFeaturePurchaseAdapter.FeaturePurchaseViewHolder target;

  @UiThread
  public ProFeaturePurchaseAdapter$FeaturePurchaseViewHolder_ViewBinding(
      ProFeaturePurchaseAdapter.FeaturePurchaseViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws while the row is
    // created. The quoted field name labels that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.buyButton, "field 'buyButton'", Button.class);
    target.txtSaving = Utils.findRequiredViewAsType(source, R.id.txt_saving, "field 'txtSaving'", TextView.class);
    target.purchasedTextView = Utils.findRequiredViewAsType(source, R.id.purchasedTextView, "field 'purchasedTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.bestSellerTextView = Utils.findRequiredViewAsType(source, R.id.bestSellerTextView, "field 'bestSellerTextView'", TextView.class);
    target.savingCardView = Utils.findRequiredViewAsType(source, R.id.savingCardView, "field 'savingCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProFeaturePurchaseAdapter.FeaturePurchaseViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.txtTitle = null;
    target.txtPrice = null;
    target.buyButton = null;
    target.txtSaving = null;
    target.purchasedTextView = null;
    target.dateTextView = null;
    target.bestSellerTextView = null;
    target.savingCardView = null;
  }
}
