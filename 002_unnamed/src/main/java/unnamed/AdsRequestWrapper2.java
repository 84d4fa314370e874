package unnamed;

import dramerex.z11$a;

public final class AdsRequestWrapper2 extends z11$a {
    public AdsRequestWrapper2(dramerex.z11 parent) {
        super(parent);
    }
}
