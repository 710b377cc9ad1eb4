/*
 * Handles the result of a status scan: a non-empty list goes straight to the loader's callback and
 * its URIs are appended to the shared status list. A null or empty list starts a fallback that
 * labels which of WhatsApp and WA Business are installed and compares that label with the folder
 * grant saved in preferences. It then either loads statuses from the granted folders or sets the
 * scope and shows the folder-permission dialog, and finally reports the folder results or
 * not-found.
 */
package com.evmetro.statussaver;

import android.app.Activity;
import android.os.Build;

import androidx.documentfile.provider.DocumentFile;

import com.torletor.basetools.AppConfig;
import com.torletor.basetools.analytics.AnalyticsLogger;
import com.torletor.basetools.ui.view.RequestFilePermissionDialog;
import com.torletor.basetools.util.PrefsHelper;
import app.util2.ScopedFileUtils;

import java.util.ArrayList;
import java.util.Objects;

final class StatusListLoadedConsumer<T> implements io.reactivex.functions.Consumer<ArrayList<DocumentFile>> {
    /**
     * Supplies the callback through StatusLoader.getCallback; the dialog listeners reach it
     * through their owner field.
     */
    final StatusLoader statusRepository;
    /**
     * Needed for the lifecycle check, preferences, analytics logging and showing the permission
     * dialog.
     */
    final Activity activity;

    StatusListLoadedConsumer(StatusLoader statusRepository, Activity activity) {
        this.statusRepository = statusRepository;
        this.activity = activity;
    }

    @Override
    public final void accept(ArrayList<DocumentFile> statusList) {
        try {
            if (statusList != null && statusList.size() > 0) {
                // A non-empty result that arrives after the activity is finishing or destroyed is
                // dropped: no callback fires and no URIs are recorded.
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    StatusCallback callback = StatusLoader.getCallback(this.statusRepository);
                    if (callback != null) {
                        callback.onStatusesFound(statusList);
                    }
                    for (DocumentFile file : statusList) {
                        StatusLoader.Companion.getStatusList().add(file.getUri());
                    }
                }
            } else {
                // A null or empty scan falls back to the folders the user granted access to; their
                // results collect here.
                ArrayList<DocumentFile> scopedStatuses = new ArrayList<>();
                String installedApp;
                if (AppConfig.isWhatsAppInstalled()) {
                    installedApp = "WhatsApp";
                } else if (AppConfig.isWaBusinessInstalled()) {
                    installedApp = "WA Business";
                } else {
                    installedApp = "";
                }
                // With both apps installed the label set above is replaced, e.g. WhatsApp becomes
                // both; with neither app installed it stays empty.
                if (AppConfig.isWhatsAppInstalled() && AppConfig.isWaBusinessInstalled()) {
                    installedApp = "both";
                }
                // Because && binds tighter than ||, the Android Q test applies only to the WA
                // Business case; WhatsApp and both enter at any SDK level, while an empty label
                // goes straight to not-found.
                if (scopedStatuses.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Objects.equals(installedApp, "WA Business")
                        || Objects.equals(installedApp, "WhatsApp") || Objects.equals(installedApp, "both")) {
                    // Saved folder grant: empty means none yet; the branches below compare it with
                    // whatsapp, wabusiness and both.
                    CharSequence grantedFor = PrefsHelper.getString(this.activity,
                            PrefsHelper.ConfigKey.file_permission_allowed_for.toString(), "");
                    if (grantedFor.length() == 0) {
                        // no folder access granted yet: ask for it
                        StatusLoader.Companion.setScope(Objects.equals(installedApp, "WA Business") ? "wabusiness" : "whatsapp");
                        AnalyticsLogger.logEvent(this.activity, "showFilePermissionDialog", null);
                        // When the dialog-closed flag is set the dialog is skipped, but the scope
                        // and the analytics event above are still recorded.
                        if (!PrefsHelper.getBoolean(this.activity, PrefsHelper.ConfigKey.file_req_dialog_closed.name(), false)) {
                            RequestFilePermissionDialog.INSTANCE.showRequestFilePermissionDialog(this.activity, Objects.equals(installedApp, "WA Business"),
                                    new StatusNotFoundCloseListener(this));
                        }
                    } else if (Objects.equals(installedApp, "both") && Objects.equals(grantedFor, "both")) {
                        // Both apps installed and both granted: loads both folders, the true call
                        // first, so its results lead the list.
                        AnalyticsLogger.logEvent(this.activity, "ScopeStatusFound", null);
                        scopedStatuses.addAll(ScopedFileUtils.INSTANCE.loadScopedStatuses(this.activity, true));
                        scopedStatuses.addAll(ScopedFileUtils.INSTANCE.loadScopedStatuses(this.activity, false));
                    } else if (!Objects.equals(installedApp, "WhatsApp") && !Objects.equals(installedApp, "both")
                            || !Objects.equals(grantedFor, "whatsapp") && !Objects.equals(grantedFor, "both")) {
                        // Reached unless WhatsApp (alone or with WA Business) is installed and the
                        // grant covers whatsapp or both; e.g. WhatsApp with grant whatsapp goes to
                        // the final else.
                        if (!Objects.equals(installedApp, "WA Business") && !Objects.equals(installedApp, "both")
                                || !Objects.equals(grantedFor, "wabusiness") && !Objects.equals(grantedFor, "both")) {
                            if (!Objects.equals(installedApp, "WA Business") && !Objects.equals(installedApp, "both")
                                    || Objects.equals(grantedFor, "wabusiness") && Objects.equals(grantedFor, "both")) {
                                if ((Objects.equals(installedApp, "WhatsApp") || Objects.equals(installedApp, "both"))
                                        && (!Objects.equals(grantedFor, "whatsapp") || !Objects.equals(grantedFor, "both"))) {
                                    // For a WhatsApp-only install whose grant is neither whatsapp
                                    // nor both, e.g. grant wabusiness: the scope becomes both and
                                    // the non-business dialog shows.
                                    StatusLoader.Companion.setScope("both");
                                    AnalyticsLogger.logEvent(this.activity, "showFilePermissionDialog", null);
                                    if (!PrefsHelper.getBoolean(this.activity,
                                            PrefsHelper.ConfigKey.file_req_dialog_closed.name(), false)) {
                                        RequestFilePermissionDialog.INSTANCE.showRequestFilePermissionDialog(this.activity, false, new NoOpDialogListener(this));
                                    }
                                }
                            } else {
                                // Reached when WA Business is installed and the grant covers none
                                // of the needed folders, e.g. WA Business with grant whatsapp; the
                                // close button reports the card dismissed.
                                StatusLoader.Companion.setScope("both");
                                AnalyticsLogger.logEvent(this.activity, "showFilePermissionDialog", null);
                                if (!PrefsHelper.getBoolean(this.activity,
                                        PrefsHelper.ConfigKey.file_req_dialog_closed.name(), false)) {
                                    RequestFilePermissionDialog.INSTANCE.showRequestFilePermissionDialog(this.activity, true,
                                            new StatusNotFoundCloseAlternateListener(this));
                                }
                            }
                        } else {
                            // WA Business installed with grant wabusiness or both, or both apps
                            // installed with grant wabusiness: loads with true.
                            AnalyticsLogger.logEvent(this.activity, "ScopeStatusFound", null);
                            scopedStatuses.addAll(ScopedFileUtils.INSTANCE.loadScopedStatuses(this.activity, true));
                        }
                    } else {
                        // WhatsApp or both installed with a whatsapp or both grant, except both
                        // with both, which was handled earlier: loads with false.
                        AnalyticsLogger.logEvent(this.activity, "ScopeStatusFound", null);
                        scopedStatuses.addAll(ScopedFileUtils.INSTANCE.loadScopedStatuses(this.activity, false));
                    }
                }
                if (scopedStatuses.size() > 0) {
                    StatusCallback callback = StatusLoader.getCallback(this.statusRepository);
                    if (callback != null) {
                        callback.onStatusesFound(scopedStatuses);
                    }
                    for (DocumentFile file : scopedStatuses) {
                        StatusLoader.Companion.getStatusList().add(file.getUri());
                    }
                } else {
                    // Also reached right after a permission dialog is shown, since those branches
                    // add nothing to scopedStatuses.
                    StatusCallback callback = StatusLoader.getCallback(this.statusRepository);
                    if (callback != null) {
                        callback.onNoStatusesFound();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed, and the callback then receives the not-found result.
            e.printStackTrace();
            StatusCallback callback = StatusLoader.getCallback(this.statusRepository);
            if (callback != null) {
                callback.onNoStatusesFound();
            }
        }
    }
}
