package unnamed;

import dramerex.z11;
import dramerex.z11$a;

public final class ContextualBuilder extends z11$a {
    public ContextualBuilder(z11 adUnitId) {
        super(adUnitId);
    }
}
