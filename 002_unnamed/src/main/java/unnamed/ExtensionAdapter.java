/*
 * A subclass of z11$a that passes the given z11 straight to the superclass constructor.
 */
package unnamed;

import dramerex.z11$a;

public final class ExtensionAdapter extends z11$a {
    public ExtensionAdapter(dramerex.z11 adLoaderOwner) {
        super(adLoaderOwner);
    }
}
