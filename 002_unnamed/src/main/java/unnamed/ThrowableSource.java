package unnamed;

/**
 * Source of a {@link Throwable}.
 */
public interface ThrowableSource {

    /**
     * Returns the {@link Throwable} of this source.
     *
     * @return the {@link Throwable}.
     */
    Throwable getThrowable();
}
