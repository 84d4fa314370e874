package unnamed;

/**
 * Immutable pairing of a LeftPart and an ActionCallback, both fixed at construction.
 */
public final class ComponentPair {
    public final LeftPart first;
    public final ActionCallback second;

    public ComponentPair(LeftPart leftPart, ActionCallback actionCallback) {
        this.first = leftPart;
        this.second = actionCallback;
    }
}
