package com.zenteto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsLogger;
import com.zenteto.constants.ScreenExtra;

/**
 * The position is fixed at bind time and stays valid only while the list is unchanged.
 */
class ContactItemClickListener implements View.OnClickListener {
    final ImportedFilesAdapter adapter;
    final ContactViewHolder holder;


    final int position;


    ContactItemClickListener(ImportedFilesAdapter adapter, ContactViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View v) {
        // In manage mode the row opens the file; otherwise the chosen ImportedFile is returned
        // under SELECTED_IMPORT and the screen closes.
        if (this.adapter.manageMode) {
            this.adapter.openImportedFile(this.holder, this.position);
        } else {
            AnalyticsLogger.logEvent(this.adapter.activity, AnalyticsEvent.SelectImportClick.name(), null);
            Intent intent = new Intent();
            intent.putExtra(ScreenExtra.SELECTED_IMPORT.name(), this.adapter.importedFiles.get(this.position));
            adapter.activity.setResult(Activity.RESULT_OK, intent);
            this.adapter.activity.finish();
        }
    }
}
