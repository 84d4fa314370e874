/*
 * Abstract base for ItemSource implementations; it adds no members of its own.
 */
package unnamed;

public abstract class AbstractSourceAdapter implements ItemSource {}
