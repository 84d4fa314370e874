/*
 * A final ComposableCache subclass that adds no members of its own.
 */
package unnamed;

public final class ExtendedComposableCache extends ComposableCache {
}
