/*
 * MainHandler subclass with one shared instance, DEFAULT_INSTANCE, created with async false.
 */
package unnamed;

public final class DefaultFlagHolder extends MainHandler {
    public static final DefaultFlagHolder DEFAULT_INSTANCE = new DefaultFlagHolder(false);

    public DefaultFlagHolder(boolean async) {
        super(async);
    }
}
