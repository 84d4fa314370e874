/*
 * Holds a failure's Throwable, passing Integer.MAX_VALUE to the ValueHolder9 base.
 */
package unnamed;

public final class FailureResult2 extends ValueHolder9 {

    public final Throwable cause;

    public FailureResult2(final Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
