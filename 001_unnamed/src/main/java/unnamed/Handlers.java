package unnamed;

/**
 * The shared main-thread handler on which ad loaders post their delayed deliveries.
 */
public final class Handlers {
    private Handlers() {
    }

    public static final MainHandler main = new MainHandler(true);
}
