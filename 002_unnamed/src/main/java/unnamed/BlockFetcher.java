/*
 * Two calls taking a wait time in milliseconds and a continuation.
 */
package unnamed;

public interface BlockFetcher {
    Object fetchBlock(long timeoutMillis, LambdaBase continuation);

    Object fetchDelayed(long delayMillis, LambdaBase continuation);
}
