/*
 * Adds nothing to LiteMessageHolder beyond passing its ComposeContext up.
 */
package unnamed;

public final class ErrorSafeWrapper extends LiteMessageHolder {
    public ErrorSafeWrapper(ComposeContext composeContext) {
        super(composeContext);
    }
}
