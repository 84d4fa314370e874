package unnamed;

import java.util.concurrent.Executors;

import kotlinx.coroutines.ExecutorsKt;

/**
 * Builds CoroutineHolder's single-thread dispatcher on first use.
 */
public final class PoolInitializer implements Supplier {
    public final int id;

    public PoolInitializer(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        return ExecutorsKt.from(Executors.newSingleThreadExecutor());
    }
}
