/*
 * Immutable wrapper that carries one Throwable, set once at construction.
 */
package unnamed;

public final class ErrorHolder {
    public final Throwable error;

    public ErrorHolder(final Throwable error) {
        this.error = error;
    }
}
