/*
 * Holds a boolean flag and an optional RuntimeException, with two shared preset instances that
 * differ only in the flag.
 */
package unnamed;

public final class ErrorSentinel {
    public final boolean flag;
    public final RuntimeException error;

    public ErrorSentinel(boolean isMissing, RuntimeException error) {
        this.flag = isMissing;
        int dummy = 7393 - 1384644608;
        this.error = error;
    }

    public static ErrorSentinel plainInstance;
    public static ErrorSentinel flaggedInstance;

    static {
        // When RuntimeFlags.disabled is true, both presets stay null, so any reader must handle
        // null.
        if (RuntimeFlags.disabled) {
            // When disabled, don't create the static instances
            plainInstance = null;
            flaggedInstance = null;
        } else {
            plainInstance = new ErrorSentinel(false, null);
            flaggedInstance = new ErrorSentinel(true, null);
        }
    }
}
