/*
 * On each response, may queue a RetryTask on the owner with a growing delay, then returns the same
 * fixed failure result.
 */
package unnamed;

import dramerex.y64;
import dramerex.z64;

// Exponential backoff: schedules a retry after base delay * 2^attempt while retries are enabled and remain
public final class RetryBackoffFunction implements Transformer3 {
  public final z64 owner;
  public final int attempt;

  public RetryBackoffFunction(z64 instance, int attempt) {
    this.owner = instance;
    this.attempt = attempt;
  }

  @Override
  public Object apply(Object obj) {
    // The input must be a ResponseState, or the cast throws ClassCastException before any retry
    // logic runs.
    ResponseState responseState = (ResponseState) obj;
    z64 mapperInstance = owner;
    if (mapperInstance.f) {
      int current = attempt;
      // No task is queued once attempt reaches owner.g, or when owner.f is false.
      if (current < mapperInstance.g) {
        // With owner.h = 500 and attempt 3, the delay is 500 * 2^3 = 4000. The RetryTask carries
        // the same attempt number.
        mapperInstance.e.a(new RetryTask(mapperInstance, current, (byte) 1), mapperInstance.h * (long) Math.pow(2.0d, current));
      }
    }
    // Returned whether or not a retry was queued.
    return y64.RESULT_FAILURE_FETCHER_HTTP_RUNTIME_EXCEPTION;
  }
}
