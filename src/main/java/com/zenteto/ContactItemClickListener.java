/*
 * Handles a click on one row of ImportedFilesAdapter, built with the adapter, the row's holder and
 * the position at bind time. It reads the adapter's manageMode and importedFiles only when
 * clicked. The select path loads the file's contacts asynchronously and always ends in handBack.
 */
package com.zenteto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsLogger;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.GroupDatabase;
import com.zenteto.db.ImportedFile;

import java.util.ArrayList;

import api.CampaignRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ContactItemClickListener implements View.OnClickListener {
    final ImportedFilesAdapter adapter;
    final ContactViewHolder holder;


    /**
     * Index into adapter.importedFiles as it was when the row was bound; the click reads that
     * slot.
     */
    final int position;


    ContactItemClickListener(ImportedFilesAdapter adapter, ContactViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View v) {
        // In manage mode the row opens the file; otherwise the file's contacts join the campaign's
        // chosen contacts (api.CampaignRepository, as for a group), the chosen ImportedFile is
        // returned under SELECTED_IMPORT and the screen closes.
        if (this.adapter.manageMode) {
            this.adapter.openImportedFile(this.holder, this.position);
        } else {
            AnalyticsLogger.logEvent(this.adapter.activity, AnalyticsEvent.SelectImportClick.name(), null);
            final ImportedFile file = this.adapter.importedFiles.get(this.position);
            // The contact query runs on the io scheduler and its result arrives on the main
            // thread, where handBack works with the activity.
            GroupDatabase.getInstance(adapter.activity).importedContactDao().getContactsByImportId(file.getImportedFileId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(contacts -> {
                        // A copy of the loaded list is appended. If loading fails, the error
                        // branch still returns the file without appending, so the screen closes
                        // either way.
                        CampaignRepository.INSTANCE.appendContacts(new ArrayList<>(contacts));
                        handBack(file);
                    }, error -> handBack(file));
        }
    }

    /**
     * setResult comes before finish so that the caller receives RESULT_OK with the file.
     */
    private void handBack(ImportedFile file) {
        Intent intent = new Intent();
        intent.putExtra(ScreenExtra.SELECTED_IMPORT.name(), file);
        adapter.activity.setResult(Activity.RESULT_OK, intent);
        this.adapter.activity.finish();
    }
}
