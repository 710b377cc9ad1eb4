/*
 * Work constraint controller for the METERED network requirement. The StatusListener base gets the
 * network-state tracker from the ConstraintTrackerProvider for this context. matchesState picks
 * specs that require a metered network, and isConstrained reads a network snapshot and returns
 * true while that requirement is unmet. Below API 26, isConstrained falls back to a
 * connection-only check and logs a warning.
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

public class NetworkMeteredController extends StatusListener<NetworkStateSnapshot> {
    /**
     * Prefixed tag used for the warning logged by the pre-API-26 branch.
     */
    private static final String TAG = WorkLog.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackerProvider.getInstance(context, taskExecutor).getTracker());
    }

    @Override
    boolean matchesState(WorkSpecRecord workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean isConstrained(NetworkStateSnapshot state) {
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above, the constraint is met only on a connected, metered network. For
            // example, connected but unmetered gives false || true = true, so the constraint is
            // still unmet.
            return (!state.isConnected() || !state.isMetered()) && true;
        }
        // This warning is logged on every call below API 26, after which an unmetered connection
        // passes because only connectivity is checked.
        WorkLog.get().warning(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
        return !state.isConnected();
    }
}
