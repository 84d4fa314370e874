/*
 * Abstract subclass of Callbacks2 that adds no members of its own.
 */
package unnamed;

public abstract class AbstractTaskBase extends Callbacks2 {}
