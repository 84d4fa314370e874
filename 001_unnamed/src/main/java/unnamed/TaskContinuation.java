/*
 * Single-method callback whose run returns an untyped Object result.
 */
package unnamed;

public interface TaskContinuation<TTaskResult, TContinuationResult> {
   Object run();
}
