package unnamed;

/**
 * A Flow3 that also exposes its value directly through getValue.
 */
public interface ValueProvider<T> extends Flow3 {
    T getValue();
}
