/*
 * When run, asks the task's activity to show the status list for the task's folder. Both are read
 * from the task at run time, not when the runnable is built.
 */
package com.evmetro.statussaver;

class DeferredStatusRunnable implements Runnable {
    final StatusSaverActivity.ShowStatusesTask task;

    DeferredStatusRunnable(StatusSaverActivity.ShowStatusesTask showStatusesTask) {
        this.task = showStatusesTask;
    }

    @Override
    public void run() {
        StatusSaverActivity.ShowStatusesTask showStatusesTask = this.task;
        showStatusesTask.activity.showStatusList(showStatusesTask.folder);
    }
}
