/*
 * Work constraint controller for the NOT_ROAMING network requirement. The StatusListener base
 * receives the network-state tracker from the ConstraintTrackerProvider for this context.
 * matchesState selects specs that require a non-roaming network, and isConstrained returns true
 * from a snapshot while that requirement is unmet. Below API 24, isConstrained only checks
 * connectivity and logs a warning.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;
import work.NetworkType;
import work.WorkLog;
import network.NetworkStateSnapshot;
import trackers.ConstraintTrackerProvider;
import model.WorkSpecRecord;

public class NetworkNotRoamingController extends StatusListener<NetworkStateSnapshot> {
    /**
     * Prefixed tag for the warning logged on devices below API 24.
     */
    private static final String TAG = WorkLog.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackerProvider.getInstance(context, taskExecutor).getTracker());
    }

    @Override
    boolean matchesState(WorkSpecRecord workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    boolean isConstrained(NetworkStateSnapshot state) {
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above, the network must be connected and not roaming. For example,
            // connected while roaming gives false || true = true, so the constraint is unmet.
            return (!state.isConnected() || state.isRoaming()) && true;
        }
        // Logged on every call below API 24. From then on roaming is ignored, so any connected
        // network satisfies the check.
        WorkLog.get().warning(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
        return !state.isConnected();
    }
}
