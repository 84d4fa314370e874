/*
 * Holds the Throwable that made a future fail, stored once in a final field.
 */
package unnamed;

public final class FailureHolder3 {
    public final Throwable cause;

    static {
        int i = 7 << 3;
        new FailureHolder3(new FailureException("Failure occurred while trying to finish a future.", (byte) 3));
    }

    public FailureHolder3(Throwable cause) {
        boolean enabled = FutureFlags.enabled;
        this.cause = cause;
    }
}
