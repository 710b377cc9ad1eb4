/*
 * Opens the tool that a list row stands for: on click it logs an analytics event and starts an
 * activity by the tool's action string alone, showing a short toast when no activity handles that
 * action or when anything else fails.
 */
package com.evmetro.toolsearch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util2.AppUtils;
import model.ToolItem;
import com.torletor.basetools.analytics.Analytics;

final class ToolClickListener implements View.OnClickListener {

    final ToolSearchAdapter adapter;
    final ToolItem tool;

    ToolClickListener(ToolSearchAdapter adapter, ToolItem tool) {
        this.adapter = adapter;
        this.tool = tool;
    }

    @Override
    public final void onClick(View v) {
        try {
            Analytics.logEvent(adapter.getContext(), "ToolOpenClicked", null);
            Intent intent = new Intent();
            // NEW_TASK lets startActivity work even when the adapter's context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(tool.getAction());
            this.adapter.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(this.adapter.getContext(), "Unable to open");
        } catch (Exception e) {
            AppUtils.showToast(this.adapter.getContext(), "Something went wrong!");
        }
    }

}
