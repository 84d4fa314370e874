/*
 * Empty ComposableLambdas subclass; all of its behaviour is inherited.
 */
package unnamed;

public final class FallbackEox
        extends ComposableLambdas
{
}
