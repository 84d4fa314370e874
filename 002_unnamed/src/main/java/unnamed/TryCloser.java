/*
 * Closes every registered Closeable in one call, in the manner of try-with-resources. Resources
 * are drained from the front of the deque; the first failure is kept and later ones are attached
 * to it through a Suppressor. When no primary exception was recorded, that first failure is
 * rethrown. The static SUPPRESSOR uses a reflection-based suppressor when Throwable.addSuppressed
 * exists.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;

public final class TryCloser implements Closeable {

    public static final Suppressor SUPPRESSOR;

    static {
        Suppressor suppressor = null;
        Method method = null;
        try {
            method = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (Throwable t) {
            // no addSuppressed: the fallback suppressor below is used
        }
        if (method != null) {
            suppressor = new TypedHolder2(method, (byte) 8);
        }
        Suppressor kindThree = suppressor;
        if (kindThree == null) {
            kindThree = AdUtils.kindThree;
        }
        SUPPRESSOR = kindThree;
    }

    public final Suppressor suppressor;
    public final ArrayDeque resources = new ArrayDeque(4);
    /**
     * When set, close still closes everything, hands each failure to the suppressor against it and
     * throws nothing itself.
     */
    public Throwable primaryException;

    public TryCloser(Suppressor suppressor) {
        suppressor.getClass();
        this.suppressor = suppressor;
    }

    @Override
    public final void close() {
        try {
            Throwable thrown = this.primaryException;
            while (true) {
                ArrayDeque queue = this.resources;
                boolean isEmpty = queue.isEmpty();
                if (isEmpty) {
                    break;
                }
                // Each resource is closed in turn, and a failure does not stop the ones after it.
                Object removeFirst = queue.removeFirst();
                Closeable closeable = (Closeable) removeFirst;
                try {
                    closeable.close();
                } catch (Throwable t) {
                    if (thrown == null) {
                        thrown = t;
                    } else {
                        // Later failures go to the suppressor with the closeable and the first
                        // throwable, so only that first one can be rethrown.
                        this.suppressor.addSuppressed(closeable, thrown, t);
                    }
                }
            }
            if (this.primaryException == null && thrown != null) {
                Object util = ThrowableUtil.INSTANCE;
                Class<IOException> cls = IOException.class;
                // IOException, RuntimeException and Error are rethrown as they are; any other
                // throwable goes to ErrorUtil.propagate.
                boolean isInstance = cls.isInstance(thrown);
                if (isInstance) {
                    IOException cast = cls.cast(thrown);
                    throw cast;
                }
                boolean runtimeEx = thrown instanceof RuntimeException;
                if (runtimeEx) {
                    throw (RuntimeException) thrown;
                }
                boolean error = thrown instanceof Error;
                if (error) {
                    throw (Error) thrown;
                }
                ErrorUtil.propagate(thrown);
                return;
            }
        } catch (Throwable e) {
            // Everything thrown above passes through rethrow, which throws it unchecked, so close
            // needs no throws clause.
            throw rethrow(e);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
