/*
 * Network constraint controller that supplies a tracking flow for work constraints and never
 * answers the one-off constrained query with true.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkRequestConstraintController
implements ConstraintChecker {
    public final ConnectivityManager connectivityManager;

    public NetworkRequestConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isConstrained(WorkSpecOptions workSpecOptions) {
        // Returns false on both paths. When isConstraintSatisfied accepts the spec, it also logs
        // that this query is unsupported here.
        if (!this.isConstraintSatisfied(workSpecOptions)) {
            return false;
        }
        CoroutineErrors.logUnsupported("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        return false;
    }

    @Override
    public final boolean isConstraintSatisfied(WorkSpecOptions workSpecOptions) {
        WorkConstraints constraints = workSpecOptions.constraints;
        // Returns false only when the constraints carry no network request and the network type is
        // 1; every other combination returns true.
        if (constraints.network.request == null && constraints.networkType == 1) {
            return false;
        }
        return true;
    }

    @Override
    public final ListenerFlow createTracker(WorkConstraints constraints) {
        // The tracker runs a SuspendTask built from these constraints and this controller, wrapped
        // in a ListenerFlow on the empty context.
        SuspendTask suspendTask = new SuspendTask(constraints, this, null, (byte)27);
        return new ListenerFlow(suspendTask, ContextDefaults.EMPTY, -2, 1);
    }
}
