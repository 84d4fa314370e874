/*
 * Concrete subclass of z11$a that only hands its owner to the superclass.
 */
package unnamed;

import dramerex.z11;
import dramerex.z11$a;

public final class SdkAdWrapper extends z11$a {

    public SdkAdWrapper(z11 owner) {
        super(owner);
    }
}
