/*
 * Runs one of three jobs chosen by the mode byte given at construction. Modes 0 and 1 each read a
 * per-app flag from the owner's analytics config for the current app id. They store the result in
 * the shared AtomicReference and notify one thread waiting on that reference. Any other mode
 * passes the reference to a service call built from fresh app metadata, so the value is filled in
 * outside this class. A caller waiting for modes 0 or 1 must hold the reference's monitor and wait
 * on it, because notify runs inside the synchronized block.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zznm;
import com.google.android.gms.measurement.internal.zzt;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncFetchTask
        implements Runnable {
    public final byte mode;
    public final AtomicReference resultRef;
    public final SgtmEvents owner;

    public AsyncFetchTask(SgtmEvents sgtmEvents, AtomicReference atomicReference, byte by) {
        this.mode = by;
        // Every branch stores the same two values; only mode 2 skips the null check on the owner,
        // so a null owner fails at construction in every other mode.
        switch (by) {
            default: {
                this.resultRef = atomicReference;
                Objects.requireNonNull(sgtmEvents);
                this.owner = sgtmEvents;
                break;
            }
            case 2: {
                this.owner = sgtmEvents;
                this.resultRef = atomicReference;
                break;
            }
            case 1: {
                this.resultRef = atomicReference;
                Objects.requireNonNull(sgtmEvents);
                this.owner = sgtmEvents;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                FlyByAddition flyByAddition = ((AnalyticsImpl)this.owner.analytics).getServiceClient();
                zznm zznm2 = zznm.驂(UploadMode.SGTM_CLIENT);
                AtomicReference atomicReference = this.resultRef;
                flyByAddition.checkOnWorkerThread();
                flyByAddition.checkInitialized();
                zzt zzt2 = flyByAddition.buildAppMetadata(false);
                // The same AtomicReference goes into the service call, so whoever waits on it is
                // served by that call, not by this method.
                flyByAddition.runOnService(new ServiceCallTask(flyByAddition, atomicReference, zzt2, zznm2, (byte) 8, false));
                break;
            }
            case 1: {
                AtomicReference atomicReference = this.resultRef;
                synchronized (atomicReference) {
                    try {
                        AnalyticsImpl analytics = (AnalyticsImpl)this.owner.analytics;
                        atomicReference.set(analytics.config.getFlagValueForApp(analytics.getIdentity().getAppId(), MeasurementFlags.SECONDARY_FLAG));
                    } finally {
                        // notify sits in finally so a waiter is woken even if the lookup throws;
                        // in that case the reference keeps whatever value it held before.
                        this.resultRef.notify();
                    }
                }
                break;
            }
            case 0: {
                AtomicReference atomicReference = this.resultRef;
                synchronized (atomicReference) {
                    try {
                        AnalyticsImpl analytics = (AnalyticsImpl)this.owner.analytics;
                        // Same pattern as mode 1, but the value comes from getFlagForApp with the
                        // primary flag instead of getFlagValueForApp.
                        atomicReference.set(analytics.config.getFlagForApp(analytics.getIdentity().getAppId(), MeasurementFlags.PRIMARY_FLAG));
                    } finally {
                        this.resultRef.notify();
                    }
                }
            }
        }
    }
}
