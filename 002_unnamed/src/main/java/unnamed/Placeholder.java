/*
 * Empty final subclass adding nothing to ComposableLambdas.
 */
package unnamed;

public final class Placeholder extends ComposableLambdas {}
