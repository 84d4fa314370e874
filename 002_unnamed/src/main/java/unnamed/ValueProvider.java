/*
 * Declares a supplier with one method that returns an untyped value.
 */
package unnamed;

public interface ValueProvider {
    Object get();
}
