package unnamed;

import dramerex.z11$a;

public final class AdSdkWrapper extends z11$a {
    public AdSdkWrapper(dramerex.z11 parent) {
        super(parent);
    }
}
