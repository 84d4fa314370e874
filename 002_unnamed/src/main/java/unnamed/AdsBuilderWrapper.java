package unnamed;

import dramerex.z11$a;

/**
 * Adds nothing; it only passes the enclosing instance to the superclass constructor.
 */
public final class AdsBuilderWrapper extends z11$a {
    public AdsBuilderWrapper(dramerex.z11 outer) {
        super(outer);
    }
}
