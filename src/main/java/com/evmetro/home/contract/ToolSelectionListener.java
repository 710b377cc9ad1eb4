package com.evmetro.home.contract;

import com.evmetro.model.ToolModel;

/**
 * Receives the tool the user picked.
 */
public interface ToolSelectionListener {
    void onToolSelected(ToolModel toolModel);
}
