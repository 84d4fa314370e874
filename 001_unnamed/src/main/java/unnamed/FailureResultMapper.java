/*
 * Turns a CompletionState into a Result2.Failure carrying its cause. Any other object, null
 * included, is returned unchanged.
 */
package unnamed;

public final class FailureResultMapper {
    public static final Object wrapFailure(Object state) {
        if (state instanceof CompletionState) {
            return new Result2.Failure(((CompletionState) state).cause);
        }
        return state;
    }
}
