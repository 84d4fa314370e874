package unnamed;

/**
 * Posted on the event bus when a progress window closes; the batch window then restarts itself to
 * come back to the front.
 */
public final class RestartEvent {
    public static final RestartEvent INSTANCE = new RestartEvent();
}
