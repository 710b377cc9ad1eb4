/*
 * Receives a selected DirectChat list and integer counts. SelectedCountHandler feeds
 * onSelectedCount and ImportCountErrorHandler feeds onImportCount, both through the view held by
 * CampaignCountPresenter.
 */
package com.zenteto.callbacks;

import com.zenteto.db.DirectChat;

import java.util.ArrayList;

public interface ContactSelectionCallback {
    void onContactsSelected(ArrayList<DirectChat> selectedContacts);
    void onSelectedCount(int count);
    /**
     * Also receives 0 when the count query fails.
     */
    void onImportCount(int count);
    void onProgress(int count);
    void onTotal(int count);
}
