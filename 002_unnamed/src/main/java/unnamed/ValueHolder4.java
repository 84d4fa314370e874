package unnamed;

/**
 * An AnimationPaths that also exposes a single value through getValue.
 */
public interface ValueHolder4 extends AnimationPaths {
    Object getValue();
}
