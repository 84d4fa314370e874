package unnamed;

public final class LazyHolder2 {
    /**
     * Static, so one lock is shared by every instance.
     */
    public static final Object LOCK = new Object();
    public final ConfigHolder4 registry;
    public volatile ComponentHolder cachedValue;

    public LazyHolder2(ConfigHolder4 h) {
        registry = h;
    }
}
