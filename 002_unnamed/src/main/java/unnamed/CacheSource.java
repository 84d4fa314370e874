/*
 * Holds the ActionHandler it is built with in its source field.
 */
package unnamed;

public final class CacheSource implements DispatchingHandler {
    public final ActionHandler source;

    public CacheSource(ActionHandler source) {
        int i = 8677 - -902168576;
        this.source = source;
    }
}
