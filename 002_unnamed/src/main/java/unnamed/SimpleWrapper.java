/*
 * Subclass of z11$a adding nothing beyond passing the owner to its constructor.
 */
package unnamed;

import dramerex.z11$a;

public final class SimpleWrapper extends z11$a {
    public SimpleWrapper(dramerex.z11 owner) {
        super(owner);
    }
}
