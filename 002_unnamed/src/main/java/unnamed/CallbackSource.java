/*
 * Joins ColorFilterVisitor and NamedDiffable into one interface type without adding members.
 */
package unnamed;

public interface CallbackSource extends ColorFilterVisitor, NamedDiffable {
}
