/*
 * RetryPolicy2 with two calls, each taking a time in milliseconds and a gho listener.
 */
package unnamed;

public interface TimedDelegate extends RetryPolicy2 {
    Object delayedA(long timeMillis, gho listener);

    Object delayedC(long timeMillis, gho listener);
}
