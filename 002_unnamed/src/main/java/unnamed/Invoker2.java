package unnamed;

public interface Invoker2 {
    /**
     * Runs the operation for key with callback, given the caller's continuation.
     */
    Object invoke(String key, Function1 callback, ContinuationBase continuation);
}
