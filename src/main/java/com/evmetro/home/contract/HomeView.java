package com.evmetro.home.contract;

import com.evmetro.model.ToolModel;

/**
 * Screen callbacks driven by HomeRepository.
 */
public interface HomeView {
   void hideLoading();

   void showTool(ToolModel tool);

   void showMessage(String msg);

   void showLoading();

   void showEmpty();
}
