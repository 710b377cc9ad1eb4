/*
 * Work constraint controller for unmetered network requirements. The StatusListener base receives
 * the network-state tracker from the ConstraintTrackerProvider for this context. matchesState
 * picks specs that need UNMETERED, and on API 30 and above also TEMPORARILY_UNMETERED.
 * isConstrained returns true from a snapshot while the network is disconnected or metered.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;
import work.NetworkType;
import network.NetworkStateSnapshot;
import trackers.ConstraintTrackerProvider;
import model.WorkSpecRecord;

public class NetworkUnmeteredController extends StatusListener<NetworkStateSnapshot> {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackerProvider.getInstance(context, taskExecutor).getTracker());
    }

    @Override
    boolean matchesState(WorkSpecRecord workSpec) {
        // Below API 30, a spec that requires TEMPORARILY_UNMETERED does not match here. On API 30
        // and above it is treated like UNMETERED.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    boolean isConstrained(NetworkStateSnapshot state) {
        // Applies on every API level without a version check. For example, connected on a metered
        // link gives false || true = true, so the constraint is unmet.
        return !state.isConnected() || state.isMetered();
    }
}
