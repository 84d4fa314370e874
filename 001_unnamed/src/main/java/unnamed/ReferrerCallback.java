package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Takes the install-referrer connection result: when connected, reads and stores the referrer
 * (ReferrerRetrieveTask, run at once so the service is still bound), then closes the connection.
 */
public final class ReferrerCallback {
    public final ReferrerTracker tracker;

    public ReferrerCallback(ReferrerTracker tracker) {
        this.tracker = tracker;
    }

    public void onSetupFinished(int responseCode) {
        if (responseCode == 0) {
            BuildersKt.launch(GlobalScope.INSTANCE, CoroutineDispatchers.mainDispatcher, CoroutineStart.UNDISPATCHED,
                    new ReferrerRetrieveTask(tracker, tracker.context, null));
        }
        try {
            tracker.end();
        } catch (Throwable t) {
        }
    }
}
