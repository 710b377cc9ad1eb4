package com.talrenix.filesharing;

/** A picked history row: the history screen loads that sharing and returns it. */
final class HistoryActivityListener implements HistoryAdapter.OnHistoryClickListener {
    final FileSharingHistoryActivity activity;

    HistoryActivityListener(FileSharingHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryClick(String sharingId) {
        FileSharingHistoryActivity.openSharingFromCallback(activity, sharingId);
    }
}
