/*
 * Single-method producer of a T value, with no rule about caching or null results.
 */
package unnamed;

public interface Supplier2<T> {
    T get();
}
