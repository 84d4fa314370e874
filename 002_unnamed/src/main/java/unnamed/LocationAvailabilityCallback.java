/*
 * Completes a TaskCompleter when a location availability update arrives, handing the update's ギ
 * field and Boolean.TRUE to CommonUtils3.dispatchStatusResult; connection suspension is ignored.
 */
package unnamed;

import com.google.android.gms.internal.location.zzl;

public final class LocationAvailabilityCallback extends LocationCallbackBase {

    public final TaskCompleter taskSource;

    public LocationAvailabilityCallback(TaskCompleter taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onConnectionSuspended() {
    }

    @Override
    public final void onLocationAvailability(zzl locationAvailability) {
        CommonUtils3.dispatchStatusResult(locationAvailability.ギ, Boolean.TRUE, taskSource);
    }
}
