/*
 * Binds WhatsAppStatusSaverActivity's views through ButterKnife. After the base binding runs, it
 * sets target.tabLayout and wires clicks on the saved-status layout to onViewClicked. Both lookups
 * throw if the view is absent from the layout.
 */
package com.evmetro.statussaver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetro.R;
import com.google.android.material.tabs.TabLayout;

public class WhatsAppStatusSaverActivity_ViewBinding extends StatusSaverActivity_ViewBinding {
  private View savedStatusView;

  public WhatsAppStatusSaverActivity_ViewBinding(final WhatsAppStatusSaverActivity target,
      View source) {
    super(target, source);

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_saved_status, "method 'onViewClicked'");
    savedStatusView = view;
    // DebouncingOnClickListener drops a click that closely follows another, so rapid taps trigger
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }
}
