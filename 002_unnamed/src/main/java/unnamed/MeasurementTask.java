/*
 * Runnable carrying one of two deferred jobs, picked by the constructor that built it and recorded
 * in kind. Kind 0 ends the tracker's screen session for an entry at the stored timestamp and
 * clears its last tracked screen. It then opens and initializes the analytics database and queues
 * a CallableTask4 on it. Kind 1 records a fetch_sgtm_batches event at the timestamp, then a bundle
 * count keyed by how the fetch ended.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzno;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MeasurementTask implements Runnable {
    /**
     * Only the ScreenTracker constructor sets 0 and only the SgtmEvents one sets 1; run treats any
     * value other than 0 as the SgtmEvents job.
     */
    public final byte kind;
    public final Object payload;
    public final long timestamp;
    public final Object target;

    public MeasurementTask(ScreenTracker tracker, ResourceEntry entry, long ns) {
        this.kind = 0;
        this.payload = entry;
        this.timestamp = ns;
        // A null tracker fails here at construction, not later when run executes.
        this.target = Objects.requireNonNull(tracker);
    }

    public MeasurementTask(SgtmEvents events, long ts, zzno bundle) {
        this.kind = 1;
        this.payload = events;
        this.timestamp = ts;
        this.target = bundle;
    }

    @Override
    public final void run() {
        final int w = -10793 - 24404;
        switch (kind) {
            case 0:
                ScreenTracker tracker = (ScreenTracker) target;
                ResourceEntry entry = (ResourceEntry) payload;
                tracker.endScreenSession(entry, false, timestamp);
                tracker.lastTrackedScreen = null;
                MeasurementDatabase database = ((AnalyticsImpl) tracker.configChanges).getDatabase();
                database.open();
                database.init();
                database.execute(new CallableTask4(database, null));
                break;
            default:
                SgtmEvents sgtmEvents = (SgtmEvents) payload;
                long fetchTimestamp = timestamp;
                sgtmEvents.recordEvent(fetchTimestamp, "fetch_sgtm_batches");
                zzno response = (zzno) target;
                // A null bundle stands for a failed fetch and is counted as 1 under
                // sgtm_client_failed_fetch.
                if (response == null) {
                    sgtmEvents.recordCounts("bundles_count_scheduled_for_upload", Collections.singletonMap("sgtm_client_failed_fetch", 1));
                } else {
                    List batches = response.ギ;
                    // An empty batch list records no count at all; with 3 batches the map is
                    // sgtm_client_fetched_batches = 3.
                    if (!batches.isEmpty()) {
                        sgtmEvents.recordCounts("bundles_count_scheduled_for_upload", Collections.singletonMap("sgtm_client_fetched_batches", batches.size()));
                    }
                }
                break;
        }
    }
}
