/*
 * Passes an ad loader owner straight to the z11.a superclass constructor and adds nothing else.
 */
package unnamed;

import dramerex.z11;

public final class SdkRequestAdapter extends z11.a {

    public SdkRequestAdapter(z11 adLoaderOwner) {
        super(adLoaderOwner);
    }
}
