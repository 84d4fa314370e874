package unnamed;

/**
 * Two suspending lookups that each take a time and a DispatchCoroutine continuation.
 */
public interface TimedValueSource extends Flagged {
    Object fetchAt(long time, DispatchCoroutine continuation);

    Object fetchLatest(long time, DispatchCoroutine continuation);
}
