/*
 * Exposes one shared instance of this Delay subclass, which adds no fields of its own.
 */
package unnamed;

public final class DefaultTypefaceStrategy extends Delay {
    public static final DefaultTypefaceStrategy INSTANCE = new DefaultTypefaceStrategy();
}
