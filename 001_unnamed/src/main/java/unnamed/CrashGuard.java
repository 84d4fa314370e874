package unnamed;

/**
 * Remembers when the last crash was seen, so a burst of crashes is reported only once.
 */
public final class CrashGuard {
    private static final CrashGuard INSTANCE = new CrashGuard();

    public volatile long lastCrashTime;

    public static CrashGuard getInstance() {
        return INSTANCE;
    }
}
