/*
 * Predicate deciding whether a single DocumentNode is accepted.
 */
package unnamed;

public interface NodeFilter {
  boolean accepts(DocumentNode node);
}
