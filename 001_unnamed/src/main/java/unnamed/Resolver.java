/*
 * Declares a test on an entity of type F and a method that returns an array of continuations for
 * that entity.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class Resolver<F> {
	public abstract boolean matches(F entity);

	public abstract Continuation[] matchers(F entity);
}
