/*
 * Supplier whose invoke returns CrashlyticsWorkers.Companion.齻(), calling it again on every
 * invocation.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

public final class CrashlyticsWorkersSupplier implements Supplier {
    @Override
    public final Object invoke() {
        return CrashlyticsWorkers.Companion.齻();
    }
}
