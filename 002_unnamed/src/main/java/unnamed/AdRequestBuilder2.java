package unnamed;

import dramerex.z11$a;

public final class AdRequestBuilder2 extends z11$a {
    public AdRequestBuilder2(dramerex.z11 owner) {
        super(owner);
    }
}
