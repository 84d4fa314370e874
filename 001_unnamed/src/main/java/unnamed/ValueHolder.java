/*
 * Single-method interface that exposes a value of type T through getValue.
 */
package unnamed;

public interface ValueHolder<T> {
    T getValue();
}
