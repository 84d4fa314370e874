package unnamed;

/**
 * A status line for the app cache list, posted on the app's event bus.
 */
public final class StatusTextEvent {
    public String text;
}
