/*
 * Provides one shared instance of this amw subclass, created when the class loads.
 */
package unnamed;

public final class NoopValue extends amw {

    public static final NoopValue INSTANCE;

    static {
        NoopValue instance = new NoopValue();
        INSTANCE = instance;
    }
}
