/*
 * Supplies one untyped value on demand through getValue.
 */
package unnamed;

public interface ValueProvider5 {
	Object getValue();
}
