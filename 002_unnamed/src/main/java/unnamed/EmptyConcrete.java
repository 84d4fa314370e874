/*
 * Concrete subclass of BaseHandler2 that adds no members, so all its behavior is inherited.
 */
package unnamed;

public final class EmptyConcrete extends BaseHandler2 {}
