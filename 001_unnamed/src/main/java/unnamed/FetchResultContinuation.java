/*
 * Runs after a Remote Config fetch task finishes, records its outcome through the
 * shared-preferences client and returns the same task unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;

import java.util.Date;

public final class FetchResultContinuation implements Continuation {
    public final ConfigFetchHandler handler;
    public final Date date;

    @Override
    public final Object then(final Task task) {
        ConfigFetchHandler handler = this.handler;
        Date date = this.date;
        int[] values = ConfigFetchHandler.ఔ;
        if (task.isSuccessful()) {
            ConfigSharedPrefsClient client = handler.鱮;
            // On success the status -1 and the captured date's time are written while holding the
            // client's lock object.
            synchronized (client.驐) {
                client.鬤.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime())
                        .apply();
                return task;
            }
        }
        Exception e = task.getException();
        // A failed task that carries no exception records nothing.
        if (e == null) {
            return task;
        }
        // Throttling and every other failure call different client methods, so they are recorded
        // separately.
        if (e instanceof FirebaseRemoteConfigFetchThrottledException) {
            handler.鱮.鑇();
            return task;
        }
        handler.鱮.鱮();
        return task;
    }

    public FetchResultContinuation(ConfigFetchHandler configFetchHandler, Date date) {
        this.handler = configFetchHandler;
        this.date = date;
    }
}
