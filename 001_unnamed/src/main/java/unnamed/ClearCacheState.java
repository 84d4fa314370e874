package unnamed;

/**
 * State of a root cache clear of several packages, posted on the event bus as a sticky event:
 * begin() when it starts, end(errors) when it is done, with the joined error texts ("" when every
 * package was cleared, null when there was nothing to clear).
 */
public final class ClearCacheState {
    public final boolean running;
    public final String errors;

    public ClearCacheState(boolean running, String errors) {
        this.running = running;
        this.errors = errors;
    }

    public static void begin() {
        EventBusHolder.bus.postSticky(new ClearCacheState(true, null));
    }

    public static void end(String errors) {
        EventBusHolder.bus.postSticky(new ClearCacheState(false, errors));
    }
}
