/*
 * Single-method predicate deciding whether an int value is allowed.
 */
package unnamed;

public interface IntFilter {
   boolean isAllowed(int value);
}
