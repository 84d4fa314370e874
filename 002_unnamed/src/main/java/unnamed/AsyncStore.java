package unnamed;

import java.util.concurrent.Executor;

public interface AsyncStore {
    void addCompletionListener(Executor executor, ContextPair contextPair);

    void addStateListener(Executor executor, Action action);

    void close();

    StoreHandle getStore(String str);

    boolean isConnected();

    /**
     * Does nothing by default, so implementers need not override it.
     */
    default void configure(Event event) {
    }
}
