package unnamed;

/**
 * Keeps one shared TaggedHolder2 instance, created once at class load, in DEFAULTS.
 */
public abstract class DefaultsHolder {
    public static final TaggedHolder2 DEFAULTS = new TaggedHolder2((byte) 20);
}
