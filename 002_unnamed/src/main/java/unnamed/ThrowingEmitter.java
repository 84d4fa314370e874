/*
 * Value collector that ignores the emitted value and continuation and always throws the throwable
 * stored at construction, checked or not.
 */
package unnamed;

public final class ThrowingEmitter implements ValueCollector {
    public final Throwable throwable;

    public ThrowingEmitter(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        Throwable error = throwable;

        try {
            // Throwing and catching routes the stored throwable through rethrow, so it escapes
            // without a checked declaration.
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
