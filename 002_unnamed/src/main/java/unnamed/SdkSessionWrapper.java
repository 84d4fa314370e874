package unnamed;

import dramerex.z11$a;

public final class SdkSessionWrapper extends z11$a {

    public SdkSessionWrapper(dramerex.z11 owner) {
        super(owner);
    }
}
