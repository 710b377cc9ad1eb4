/*
 * Work constraint controller for the CONNECTED network requirement. The StatusListener base
 * receives the network-state tracker from the ConstraintTrackerProvider for this context.
 * matchesState selects work specs that require a connected network, and isConstrained reports true
 * from a network snapshot when that requirement is not currently met.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;
import work.NetworkType;
import network.NetworkStateSnapshot;
import trackers.ConstraintTrackerProvider;
import model.WorkSpecRecord;

public class NetworkConnectedController extends StatusListener<NetworkStateSnapshot> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        // Uses the tracker obtained through ConstraintTrackerProvider.getInstance for this context
        // and executor.
        super(ConstraintTrackerProvider.getInstance(context, taskExecutor).getTracker());
    }

    @Override
    boolean matchesState(WorkSpecRecord workSpec) {
        // Matches only NetworkType.CONNECTED; specs requiring any other network type are left to
        // other controllers.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    boolean isConstrained(NetworkStateSnapshot state) {
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above, the network must be both connected and validated. For example,
            // connected but not validated gives false || true = true, so the constraint is not
            // met.
            return (!state.isConnected() || !state.isValidated()) && true;
        }
        // Below API 26 only the connection is checked, so an unvalidated connection counts as
        // satisfying the constraint.
        return !state.isConnected();
    }
}
