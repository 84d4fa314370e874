package unnamed;

import dramerex.z11$a;

public final class AdsCallbackWrapper extends z11$a {

    public AdsCallbackWrapper(dramerex.z11 delegate) {
        super(delegate);
    }
}
