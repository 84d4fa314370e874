/*
 * Task continuation that passes the finished task, with the time value and parameter map captured
 * at construction, to the ConfigFetchHandler and returns what it returns.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class FetchContinuation implements Continuation {
    public final ConfigFetchHandler handler;
    public final HashMap params;
    public final long then;

    public FetchContinuation(ConfigFetchHandler prefetchHandler, long l, HashMap hashMap) {
        this.handler = prefetchHandler;
        this.then = l;
        this.params = hashMap;
    }

    @Override
    public final Object then(Task task) {
        int[] iArr = ConfigFetchHandler.ఔ;
        return this.handler.驐(task, this.then, this.params);
    }
}
