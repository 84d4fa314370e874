/*
 * Single-method callback whose onEvent receives another Listener3 as its argument.
 */
package unnamed;

public interface Listener3
{
    void onEvent(final Listener3 transitionListener);
}
