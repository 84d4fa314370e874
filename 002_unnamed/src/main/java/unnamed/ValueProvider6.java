/*
 * Single-method supplier returning an untyped value on each call.
 */
package unnamed;

public interface ValueProvider6 {
    Object get();
}
