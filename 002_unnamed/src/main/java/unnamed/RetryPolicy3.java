/*
 * Adds to RetryPolicy2 one attempt method that takes an expired flag and a SuspendCallback
 * continuation.
 */
package unnamed;

public interface RetryPolicy3 extends RetryPolicy2 {

    Object attempt(boolean expired, SuspendCallback continuation);
}
