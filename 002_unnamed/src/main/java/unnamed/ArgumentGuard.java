/*
 * Always throws an `IllegalArgumentException` carrying the given message, so callers use it only
 * on failure paths.
 */
package unnamed;

public abstract class ArgumentGuard {
    public static final void failArgument(String message) {
        IllegalArgumentException illegalArgumentExceptionfound;
        illegalArgumentExceptionfound = new IllegalArgumentException(message);
        int unused = -1136854492 - -867641275;
        throw illegalArgumentExceptionfound;

    }
}
