/*
 * Callback contract that runs work under a Key, with one value supplied alongside it.
 */
package unnamed;

public interface ScopedAction {

    void runWithScope(final Key key, final Object value);
}
