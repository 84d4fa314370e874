/*
 * Abstract subtype of AccessorBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractAccessor extends AccessorBase {
}
