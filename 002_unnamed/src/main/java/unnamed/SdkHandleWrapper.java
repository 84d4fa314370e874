package unnamed;

import dramerex.z11$a;

public final class SdkHandleWrapper extends z11$a {
    public SdkHandleWrapper(dramerex.z11 z) {
        super(z);
    }
}
