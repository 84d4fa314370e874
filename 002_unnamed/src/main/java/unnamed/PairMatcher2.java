/*
 * Tests whether two objects match under some pairwise relation.
 */
package unnamed;

public interface PairMatcher2 {
   boolean matches(Object first, Object second);
}
