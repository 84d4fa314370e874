package unnamed;

/**
 * Holds one shared FontHolder in INSTANCE, created when the class loads.
 */
public final class FontHolder extends CacheCleaner2 {

    public static final FontHolder INSTANCE = new FontHolder();
}
