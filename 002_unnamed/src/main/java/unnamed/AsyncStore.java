/*
 * Contract for a named-store source that reports connection, closes, and notifies state and
 * completion listeners on given executors.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.Function;

public interface AsyncStore {
    void addCompletionListener(Executor executor, ContextPair contextPair);

    void addStateListener(Executor executor, Function action);

    void close();

    StoreHandle getStore(String str);

    boolean isConnected();

    /**
     * Default ignores the event.
     */
    default void configure(Event event) {
    }
}
