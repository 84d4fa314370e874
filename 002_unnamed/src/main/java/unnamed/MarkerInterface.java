/*
 * Extends PairMatcher without adding members.
 */
package unnamed;

public interface MarkerInterface extends PairMatcher {}
