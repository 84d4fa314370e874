/*
 * Network constraint checks for scheduled work. hasNetworkConstraint decides whether a WorkSpec
 * needs a network constraint, observe returns a callback-backed flow of constraint state, and the
 * synchronous isConstrained path is refused whenever a network constraint exists.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkConstraintMonitor implements ConstraintMonitor {
    public final ConnectivityManager connectivityManager;

    public NetworkConstraintMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override // unnamed.ConstraintMonitor
    public final boolean isConstrained(WorkSpec workSpec) {
        if (!hasNetworkConstraint(workSpec)) {
            return false;
        }
        // Specs with a network constraint must be tracked through observe; the false below is
        // reached only if throwState returns.
        KeyDispatcher.throwState("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        return false;
    }

    @Override // unnamed.ConstraintMonitor
    public final CallbackChannelFlow observe(WorkConstraints workConstraints) {
        return new CallbackChannelFlow(new CoroutineBlock(workConstraints, this, null, (byte) 27), Kind.DEFAULT, -2, 1);
    }

    @Override // unnamed.ConstraintMonitor
    public final boolean hasNetworkConstraint(WorkSpec workSpec) {
        WorkConstraints workConstraints = workSpec.constraints;
        // A spec counts as having a network constraint when its network request carries a
        // specifier or its networkType differs from 1; either condition alone is enough.
        return workConstraints.networkRequest.networkSpecifier != null || workConstraints.networkType != 1;
    }
}
