package unnamed;

/**
 * Sticky events of the installed-apps scan: Completed is posted while a scan runs and Cleared once
 * it has ended; each replaces the other on the event bus.
 */
public final class AppRetrieveEvents {
    public static Completed completed;
    public static Cleared cleared;

    public static final class Completed {
    }

    public static final class Cleared {
    }
}
