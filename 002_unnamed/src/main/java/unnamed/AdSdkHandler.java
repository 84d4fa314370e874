package unnamed;

import dramerex.z11;

/**
 * Adds nothing to z11.a beyond a public constructor that takes the owner.
 */
public final class AdSdkHandler extends z11.a {
    public AdSdkHandler(z11 owner) {
        super(owner);
    }
}
