/*
 * Concrete subclass of z11$a that passes its owner to the superclass constructor and adds no
 * behavior.
 */
package unnamed;

import dramerex.z11$a;

public final class AdsAdapterWrapper extends z11$a {

    public AdsAdapterWrapper(dramerex.z11 owner) {
        super(owner);
    }
}
