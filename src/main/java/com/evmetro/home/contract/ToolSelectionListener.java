/*
 * Single callback that receives one selected ToolItem from its caller.
 */
package com.evmetro.home.contract;

import model.ToolItem;

public interface ToolSelectionListener {
    void onToolSelected(ToolItem toolModel);
}
