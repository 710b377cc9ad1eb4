/*
 * Screen callbacks for loading state, one tool, messages and an empty result.
 */
package com.evmetro.home.contract;

import model.ToolItem;

public interface HomeView {
   void hideLoading();

   void showTool(ToolItem tool);

   void showMessage(String msg);

   void showLoading();

   void showEmpty();
}
