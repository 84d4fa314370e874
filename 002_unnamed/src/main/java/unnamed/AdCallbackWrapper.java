package unnamed;

import dramerex.z11;
import dramerex.z11$a;

public final class AdCallbackWrapper extends z11$a {
    public AdCallbackWrapper(z11 adRequest) {
        super(adRequest);
    }
}
