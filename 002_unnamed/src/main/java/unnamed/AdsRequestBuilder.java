package unnamed;

import dramerex.z11$a;

public final class AdsRequestBuilder extends z11$a {

    public AdsRequestBuilder(dramerex.z11 owner) {
        super(owner);
    }
}
