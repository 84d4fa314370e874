/*
 * Passes an ad loader owner straight to the z11.a superclass constructor and adds nothing else.
 */
package unnamed;

import dramerex.z11;

public final class SdkConfigAdapter extends z11.a {

    public SdkConfigAdapter(z11 adLoaderOwner) {
        super(adLoaderOwner);
    }
}
