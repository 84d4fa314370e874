package unnamed;

/**
 * Posted on the event bus when the user cancels a running accessibility batch from its progress
 * window; the batch window then drops its pending packages.
 */
public final class CancelTaskEvent {
}
