/*
 * Loads entries by id as futures, registers listeners on executors, reports readiness and closes;
 * onEvent is optional.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CacheStore {
    ListenableFuture2 load(final String id);

    void unregister(Executor handler, Listener2 listener);

    void register(Executor handler, TaggedConsumer listener);

    default void onEvent(Event event) {

    }

    public boolean isReady();

    public void close();
}
