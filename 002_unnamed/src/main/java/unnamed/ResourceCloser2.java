/*
 * Closes a queue of Closeable objects in one pass, keeping the first failure and passing later
 * ones to a SuppressionStrategy. The static initializer picks a shared strategy built on
 * Throwable.addSuppressed when reflection finds that method, or a fallback otherwise.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Objects;

public final class ResourceCloser2 implements Closeable {
    public static final SuppressionStrategy suppressionStrategy;

    public final ArrayDeque closeables = new ArrayDeque(4);
    public final SuppressionStrategy strategy;
    public Throwable pendingThrowable;

    public ResourceCloser2(SuppressionStrategy strategy) {
        // A null strategy fails here with NullPointerException.
        this.strategy = Objects.requireNonNull(strategy);
    }

    @Override
    public final void close() {
        // Starts from pendingThrowable when it is set, so every close failure is then suppressed
        // into it rather than kept.
        Throwable throwable = this.pendingThrowable;

        while (!this.closeables.isEmpty()) {
            // Drains from the front and removes each entry before closing it, so a closeable that
            // fails is not retried.
            Closeable closeable = (Closeable) this.closeables.removeFirst();

            try {
                closeable.close();
            } catch (Throwable thrown) {
                if (throwable == null) {
                    throwable = thrown;
                    continue;
                }

                // Later failures go to the strategy with the closeable, the kept throwable and the
                // new one.
                this.strategy.suppress(closeable, throwable, thrown);
            }
        }

        // Rethrows only a failure raised during this call: an IOException through sneakyThrow, and
        // unchecked exceptions and errors as they are; any other checked type goes to
        // Logger3.reportError. With two IOExceptions, the first is thrown and the second is
        // suppressed.
        if (this.pendingThrowable == null && throwable != null) {
            Object defaultCriteria = Sentinels.DEFAULT;
            if (IOException.class.isInstance(throwable)) {
                throw sneakyThrow(IOException.class.cast(throwable));
            }

            if (throwable instanceof RuntimeException) {
                throw (RuntimeException) throwable;
            }

            if (throwable instanceof Error) {
                throw (Error) throwable;
            }

            Logger3.reportError(throwable);
        }
    }

    // Rethrows a checked exception without declaring it on close().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Object strategy = null;

        try {
            // The lookup runs once at class load; any failure selects
            // FallbackSuppressionStrategy.INSTANCE instead.
            Method method = Throwable.class.getMethod("addSuppressed", Throwable.class);
            MultiTypeHolder strategy1 = new MultiTypeHolder(method, (byte) 8);
            strategy = strategy1;
        } catch (Throwable e) {
            strategy = null;
        }

        suppressionStrategy = strategy != null ? (SuppressionStrategy) strategy : (SuppressionStrategy) FallbackSuppressionStrategy.INSTANCE;
    }
}
