package unnamed;

import java.util.concurrent.Executors;

import kotlinx.coroutines.ExecutorsKt;

/**
 * Builds CoroutineHolder's pooled dispatcher on first use; AsyncMessageHandler runs the suspending
 * callbacks on it.
 */
public final class DispatcherInitializer implements Supplier {
    public final int id;

    public DispatcherInitializer(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        return ExecutorsKt.from(Executors.newCachedThreadPool());
    }
}
