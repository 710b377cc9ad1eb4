/*
 * Callbacks through which a status load reports its outcome: statuses found, none found, or the
 * permission card dismissed.
 */
package com.evmetro.statussaver;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;

public interface StatusCallback {
    void onNoStatusesFound();

    void onStatusCardDismissed();

    void onStatusesFound(ArrayList<DocumentFile> arrayList);
}
